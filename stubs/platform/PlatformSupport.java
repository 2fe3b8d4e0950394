// Stand-in for kotlin-stdlib's platform implementations (kotlin.internal.PlatformImplementations.addSuppressed) under the name the merged code uses.
package platform;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
