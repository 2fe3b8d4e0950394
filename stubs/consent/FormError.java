// Stand-in for the User Messaging Platform's FormError (com.google.android.ump.FormError) under the name the merged code uses.
package consent;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
