/*
 * Lite builder that starts from the default SignalMessage; the FutureUtils argument only selects
 * this constructor.
 */
package app.util;

public final class SignalMessageBuilder extends LiteBuilder {
    public SignalMessageBuilder(FutureUtils marker) {
        super(SignalMessage.defaultInstance());
    }
}
