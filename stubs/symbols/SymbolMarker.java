// Stand-in for kotlinx.coroutines' internal Symbol (a named marker object such as CONDITION_FALSE) under the name the merged code uses.
package symbols;

public final class SymbolMarker {
    public final String symbol;
    public final int kind;

    public SymbolMarker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
