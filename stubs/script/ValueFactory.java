// Stand-in for a play-services-measurement phenotype flag (static factory, create() gives the flag holder, build() reads the flag) under the name the merged code uses. No flag server here: the flag keeps its default, off.
package script;

public final class ValueFactory {
    public static final ValueFactory factory = new ValueFactory();

    public Value create() {
        return new Value();
    }

    public static final class Value {
        public Object build() {
            return Boolean.FALSE;
        }
    }
}
