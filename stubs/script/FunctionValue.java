// Stand-in for a callable value of the play-services-measurement script interpreter under the name the merged code uses.
package script;

import java.util.List;

public abstract class FunctionValue implements JsValue {
    /** Calls the function with the given argument expressions, resolved through resolver. */
    public abstract JsValue call(ValueResolver resolver, List args);

    @Override
    public Boolean toBoolean() {
        return true;
    }

    @Override
    public String asString() {
        return "function";
    }
}
