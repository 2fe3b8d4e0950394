// Stand-in for the User Messaging Platform's form-load failure listener (UserMessagingPlatform.OnConsentFormLoadFailureListener) under the name the merged code uses.
package consent;

public interface FormErrorListener {
    void onFormLoadFailure(FormError formError);
}
