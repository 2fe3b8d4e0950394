// Stand-in for the expression evaluator of the play-services-measurement script interpreter under the name the merged code uses.
package script;

public interface ValueResolver {
    /** Evaluates an expression to its value. */
    JsValue evaluate(JsValue expression);

    /** The same evaluation, under the name the method-call code uses. */
    default JsValue resolve(JsValue expression) {
        return evaluate(expression);
    }
}
