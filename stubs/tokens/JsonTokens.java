// Stand-in for the names of Lottie's JsonReader.Token values (1-based codes) under the name OmidManager uses.
package tokens;

public final class JsonTokens {
    private static final String[] NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME", "STRING",
            "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private JsonTokens() {}

    public static String describe(int token) {
        return token >= 1 && token <= NAMES.length ? NAMES[token - 1] : "null";
    }
}
