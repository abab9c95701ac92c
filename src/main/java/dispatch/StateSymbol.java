/*
 * Equal only to itself; prints its name in angle brackets, so "x" prints as "<x>".
 */
package dispatch;

/** A named marker value. */
public final class StateSymbol {
    public final String symbol;

    public StateSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
