// Stand-in for the ad SDK's impression trigger (its OMID name) under the name OmidManager uses.
package ads;

public final class ImpressionTrigger {
    public final String value;

    public ImpressionTrigger(String value) {
        this.value = value;
    }
}
