// Stand-in for the measurement SDK's flag definitions under the name OmidManager uses.
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlag flag = new MeasurementFlag("measurement.sdk_info", "");

    private MeasurementFlags() {}
}
