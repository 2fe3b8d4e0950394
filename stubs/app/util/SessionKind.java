// Stand-in for the OM SDK's CreativeType (what kind of ad a session measures) as the Google Mobile Ads SDK passes it, under the name the merged code uses.
package app.util;

public enum SessionKind {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video"),
    AUDIO("audio");

    public final String creativeType;

    SessionKind(String creativeType) {
        this.creativeType = creativeType;
    }

    @Override
    public String toString() {
        return creativeType;
    }
}
