// Stand-in for the measurement SDK's flag holder under the name OmidManager uses.
package measurement;

public final class MeasurementFlag {
    public final String key;
    public final Object defaultValue;

    public MeasurementFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
