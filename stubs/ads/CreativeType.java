// Stand-in for the IAB OM SDK's CreativeType under the name OmidManager uses.
package ads;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
