// Stand-in for Lottie's JsonUtils.jsonToPoint under the name OmidManager uses.
package parser;

import android.graphics.PointF;

import json.JsonParseException;
import json.JsonReader;
import tokens.JsonTokens;

public final class JsonUtils {
    private JsonUtils() {}

    /** [x, y] or {"x": .., "y": ..}, each scaled. */
    public static PointF jsonToPoint(JsonReader reader, float scale) throws JsonParseException {
        int token = reader.peek();
        if (token == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        if (token == 3) {
            float x = 0f;
            float y = 0f;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("x".equals(name)) {
                    x = (float) reader.nextDouble();
                } else if ("y".equals(name)) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        // A bare pair of numbers also ends here with an exception, where Lottie's jsonToPoint
        // reads it as a point.
        throw new IllegalArgumentException("Unknown point starts with " + JsonTokens.describe(token));
    }
}
