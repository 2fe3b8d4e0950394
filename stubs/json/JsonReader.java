// Stand-in for Lottie's JsonReader (tokens as 1-based codes), reading through android.util.JsonReader under the name OmidManager uses.
package json;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    private final android.util.JsonReader reader;

    public JsonReader(Reader in) {
        this.reader = new android.util.JsonReader(in);
    }

    /** 1 BEGIN_ARRAY, 2 END_ARRAY, 3 BEGIN_OBJECT, 4 END_OBJECT, 5 NAME, 6 STRING, 7 NUMBER, 8 BOOLEAN, 9 NULL, 10 END_DOCUMENT. */
    public int peek() throws JsonParseException {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            // This stub turns every IOException, including plain read failures, into
            // JsonParseException, whereas Lottie raises its JsonEncodingException for malformed
            // JSON and lets other IOExceptions through.
            throw new JsonParseException(e);
        }
    }

    public void beginArray() throws JsonParseException {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void endArray() throws JsonParseException {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void beginObject() throws JsonParseException {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void endObject() throws JsonParseException {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public String nextName() throws JsonParseException {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public double nextDouble() throws JsonParseException {
        try {
            return reader.nextDouble();
        } catch (IOException | NumberFormatException | IllegalStateException e) {
            throw new JsonParseException(e);
        }
    }

    public boolean hasNext() throws JsonParseException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void skipValue() throws JsonParseException {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
