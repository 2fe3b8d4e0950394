// Stand-in for the error result of the play-services-measurement script interpreter under the name the merged code uses.
package script;

public final class ErrorValue implements JsValue {
    public final String message;

    public ErrorValue(String message) {
        this.message = message;
    }

    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public String asString() {
        return message;
    }
}
