// Stand-in for Lottie's JsonEncodingException under the name OmidManager uses.
package json;

import java.io.IOException;

public final class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
