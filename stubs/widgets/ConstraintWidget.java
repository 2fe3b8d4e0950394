// Stand-in for ConstraintLayout's ConstraintWidget (position, size, anchors and dimension behaviours) under the name OmidManager uses.
package widgets;

public class ConstraintWidget {
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    /**
     * Behaviours are plain int codes here, where ConstraintLayout holds DimensionBehaviour enum
     * values.
     */
    public int[] dimensionBehaviors = new int[2];
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor();
    public final ConstraintAnchor topAnchor = new ConstraintAnchor();
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor();
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor();
    public final ConstraintAnchor baselineAnchor = new ConstraintAnchor();
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
