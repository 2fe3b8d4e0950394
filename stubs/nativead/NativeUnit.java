// Stand-in for the ad SDK's NativeAd: only its loaded-listener type is used; no native ad ever loads here.
package nativead;

public abstract class NativeUnit {
    public interface LoadedListener {
    }
}
