// Stand-in for the IAB OM SDK's device volume monitor under the name OmidManager uses.
package ads;

public final class VolumeMonitor {
    private static final VolumeMonitor instance = new VolumeMonitor();

    public VolumeObserver observer;

    public static VolumeMonitor getInstance() {
        return instance;
    }
}
