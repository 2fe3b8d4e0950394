// Stand-in for ConstraintLayout's ConstraintAnchor (margin and solver variable) under the name OmidManager uses.
package widgets;

public final class ConstraintAnchor {
    public int margin;
    public Object solverVariable;
}
