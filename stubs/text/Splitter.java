// Stand-in for Guava's Splitter (the separator it splits on) under the name OmidManager uses.
package text;

public final class Splitter {
    public final String separator;

    private Splitter(String separator) {
        this.separator = separator;
    }

    public static Splitter on(String separator) {
        return new Splitter(separator);
    }
}
