// Stand-in for ConstraintLayout's solver LinearSystem (only fixed-value equalities) under the name OmidManager uses.
package core;

import widgets.ConstraintAnchor;

/** Holds the value each anchor variable is fixed to. */
public final class LinearSystem {
    public static final class SolverVariable {
        public final ConstraintAnchor anchor;
        public int computedValue;
        public boolean fixed;

        SolverVariable(ConstraintAnchor anchor) {
            this.anchor = anchor;
        }
    }

    public SolverVariable createObjectVariable(ConstraintAnchor anchor) {
        if (anchor.solverVariable instanceof SolverVariable) {
            return (SolverVariable) anchor.solverVariable;
        }
        // Not kept on the anchor, unlike ConstraintLayout's solver.
        return new SolverVariable(anchor);
    }

    public void addEquality(Object variable, int value) {
        SolverVariable solverVariable = (SolverVariable) variable;
        solverVariable.computedValue = value;
        solverVariable.fixed = true;
    }
}
