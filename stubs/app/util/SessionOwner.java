// Stand-in for the OM SDK's Owner (who reports an ad session's events) as the Google Mobile Ads SDK passes it, under the name the merged code uses.
package app.util;

public enum SessionOwner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String owner;

    SessionOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return owner;
    }
}
