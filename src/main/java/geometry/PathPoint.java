/*
 * Defines a 2D point that is read and written as doubles, with a double-precision subclass and a
 * float-precision subclass. equals and hashCode work on the double values whatever the subclass,
 * so a DoublePoint and a FloatPoint that hold the same values are equal.
 */
package geometry;

public abstract class PathPoint implements Cloneable {
    public abstract double getX();

    public abstract double getY();

    public abstract void setLocation(double x, double y);

    /**
     * Keeps full double precision; setLocation stores the values unchanged.
     */
    public static final class DoublePoint extends PathPoint {
        public double x;
        public double y;

        public DoublePoint() {
        }

        @Override
        public final double getX() {
            return x;
        }

        @Override
        public final double getY() {
            return y;
        }

        @Override
        public final void setLocation(double x, double y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final String toString() {
            return DoublePoint.class.getName() +
                    "[x=" + x +
                    ",y=" + y +
                    "]";
        }
    }

    public static final class FloatPoint extends PathPoint {
        public float x;
        public float y;

        public FloatPoint() {
        }

        public FloatPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final double getX() {
            return x;
        }

        @Override
        public final double getY() {
            return y;
        }

        @Override
        public final void setLocation(double x, double y) {
            // Narrows to float, so the value read back may differ: after setLocation(0.1, 0), getX
            // returns 0.1f widened, not 0.1.
            this.x = (float) x;
            this.y = (float) y;
        }

        @Override
        public final String toString() {
            return FloatPoint.class.getName() +
                    "[x=" + x +
                    ",y=" + y +
                    "]";
        }
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy of the coordinates; InternalError cannot occur because the class is
            // Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;

        if (!(obj instanceof PathPoint)) return false;

        var pathPoint = (PathPoint) obj;
        // Compared as doubles: FloatPoint(0.1f, 0) and a DoublePoint set to (0.1, 0) are not
        // equal, since 0.1f widens to a slightly different double.
        return getX() == pathPoint.getX() &&
                getY() == pathPoint.getY();
    }

    @Override
    public final int hashCode() {
        // Hashes the double bit patterns whatever the subclass, which keeps the hash consistent
        // with the cross-subclass equals; -0.0 hashes as 0.0, which equals it. The point (0, 0)
        // hashes to 31 * 31 = 961.
        double x = getX() + 0.0;
        double y = getY() + 0.0;
        long xBits = Double.doubleToLongBits(x);
        long yBits = Double.doubleToLongBits(y);
        return 31 * (31 * (1) +
                (int) (xBits ^ (xBits >>> 32))) +
                (int) (yBits ^ (yBits >>> 32));
    }
}
