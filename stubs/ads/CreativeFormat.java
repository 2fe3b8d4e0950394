// Stand-in for the ad SDK's creative format (its OMID name) under the name OmidManager uses.
package ads;

public final class CreativeFormat {
    public final String value;

    public CreativeFormat(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
