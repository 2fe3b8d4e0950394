// Stand-in for a value of the Google Analytics for Firebase (play-services-measurement) script interpreter under the name the merged code uses.
package script;

public interface JsValue {
    JsValue TRUE = new Bool(true);
    JsValue FALSE = new Bool(false);

    /** The value's truth, as the script's boolean conversion gives it. */
    Boolean toBoolean();

    /** The value as script text. */
    String asString();

    final class Bool implements JsValue {
        public final boolean value;

        Bool(boolean value) {
            this.value = value;
        }

        @Override
        public Boolean toBoolean() {
            return value;
        }

        @Override
        public String asString() {
            return String.valueOf(value);
        }
    }
}
