// Stand-in for Lottie's ValueParser (here the point parser) under the name OmidManager uses.
package parser;

import json.JsonParseException;
import json.JsonReader;

public interface ValueParser {
    Object readPoint(JsonReader reader, float scale) throws JsonParseException;
}
