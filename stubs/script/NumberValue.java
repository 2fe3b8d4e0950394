// Stand-in for a number of the play-services-measurement script interpreter under the name the merged code uses.
package script;

public final class NumberValue implements JsValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Boolean toBoolean() {
        return !Double.isNaN(value) && value != 0.0;
    }

    @Override
    public String asString() {
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
