// Stand-in for a method-call expression of the play-services-measurement script interpreter under the name the merged code uses.
package script;

public final class MethodCall implements JsValue {
    /** The name of the method called. */
    public final String name;

    public MethodCall(String name) {
        this.name = name;
    }

    @Override
    public Boolean toBoolean() {
        return true;
    }

    @Override
    public String asString() {
        return name;
    }
}
