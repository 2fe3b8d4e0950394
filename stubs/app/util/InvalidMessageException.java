// Stand-in for protobuf-lite's InvalidProtocolBufferException under the name the merged code uses.
package app.util;

import java.io.IOException;

public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
