// Stand-in for the ad SDK's initialisation-complete listener (OnInitializationCompleteListener).
package sdkinit;

public interface InitListener {
    void onInitialized();
}
