// Stand-in for a merged library counter holding an int under the name OmidManager uses.
package ads;

public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
