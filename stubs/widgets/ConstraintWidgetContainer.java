// Stand-in for ConstraintLayout's ConstraintWidgetContainer under the name OmidManager uses.
package widgets;

public class ConstraintWidgetContainer extends ConstraintWidget {
}
