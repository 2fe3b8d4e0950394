// Stand-in for the measurement SDK's flag provider (no server: each flag holds its default) under the name OmidManager uses.
package flags;

import measurement.MeasurementFlag;
import measurement.MeasurementFlags;

public final class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    public Value get() {
        return new Value(MeasurementFlags.flag);
    }

    public static final class Value {
        private final MeasurementFlag flag;

        Value(MeasurementFlag flag) {
            this.flag = flag;
        }

        public Object value() {
            return flag.defaultValue;
        }
    }
}
