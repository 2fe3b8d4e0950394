// Stand-in for the OM SDK's activation state under the name OmidManager uses.
package ads;

public final class OmidState {
    public boolean activated;
}
