// Stand-in for a merged library helper that starts a StringBuilder with a text under the name OmidManager uses.
package android.support.v4.media;

public final class c_2 {
    private c_2() {}

    public static StringBuilder c(String start) {
        return new StringBuilder(start);
    }
}
