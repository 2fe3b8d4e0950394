// Stand-in for the IAB OM SDK's Owner under the name OmidManager uses.
package ads;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
