// Stand-in for a play-services-measurement phenotype flag (a static supplier of the flag holder, whose value() reads the flag) under the name the merged code uses. No flag server here: the flag keeps its default.
package script;

import java.util.function.Supplier;

public final class SampleRateSource {
    public static final Supplier<SampleRateSource> supplier = SampleRateSource::new;

    /** The default sample rate: every event is kept. */
    public Object value() {
        return 1.0;
    }
}
