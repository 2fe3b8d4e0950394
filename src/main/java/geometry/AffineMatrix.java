/*
 * Holds a 2D affine transform as six doubles, maps points through it and sorts it into bit flags.
 * A point (x, y) becomes (scaleX·x + shearX·y + translateX, shearY·x + scaleY·y + translateY). The
 * state field caches the flags: the no-argument constructor sets 0 for the identity, the copy
 * constructor copies the source's value, and the six-value constructor and concatenate store -1 so
 * getType works them out. Writing the public fields directly leaves state unchanged.
 */
package geometry;

import java.io.Serializable;

import hashing.HashBuilder;

public final class AffineMatrix implements Cloneable, Serializable {
    public double scaleX;
    public double shearY;
    public double shearX;
    public double scaleY;
    public double translateX;
    public double translateY;

    public transient int state;

    public AffineMatrix() {
        state = 0;
        scaleY = 1;
        scaleX = 1;
    }

    public AffineMatrix(double m00, double m10, double m01, double m11, double m02, double m12) {
        state = -1;
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    public AffineMatrix(AffineMatrix matrix) {
        state = matrix.state;
        scaleX = matrix.scaleX;
        shearY = matrix.shearY;
        shearX = matrix.shearX;
        scaleY = matrix.scaleY;
        translateX = matrix.translateX;
        translateY = matrix.translateY;
    }

    public final void concatenate(AffineMatrix matrix) {
        // Computes this × matrix, so matrix is applied to a point first and the old transform
        // after it. Example: if this translates by (5, 0) and matrix scales by 2, the result has
        // scaleX 2, scaleY 2 and translateX 5, so (1, 0) maps to (7, 0).
        double m00 = matrix.scaleX * scaleX + matrix.shearY * shearX;
        double m10 = matrix.scaleX * shearY + matrix.shearY * scaleY;
        double m01 = matrix.shearX * scaleX + matrix.scaleY * shearX;
        double m11 = matrix.shearX * shearY + matrix.scaleY * scaleY;
        double m02 = matrix.translateX * scaleX + matrix.translateY * shearX + translateX;
        double m12 = matrix.translateX * shearY + matrix.translateY * scaleY + translateY;

        var affineMatrix = new AffineMatrix(m00, m10, m01, m11, m02, m12);
        m00 = affineMatrix.scaleX;
        m10 = affineMatrix.shearY;
        m01 = affineMatrix.shearX;
        m11 = affineMatrix.scaleY;
        m02 = affineMatrix.translateX;
        m12 = affineMatrix.translateY;
        // The fields are overwritten only here, after all six sums are done, because each formula
        // reads the old values.
        state = -1;
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    // Returns the transform type as bit flags; 32 when the axes are not perpendicular.
    // The computed value is not stored in state.
    public final int getType() {
        if (state != -1) {
            return state;
        }
        int type = 0;
        // Dot product of the mapped x axis (scaleX, shearY) and the mapped y axis (shearX,
        // scaleY); it must be exactly zero, with no tolerance.
        if (scaleX * shearX + shearY * scaleY != 0) {
            return 32;
        }
        if (translateX != 0 || translateY != 0) {
            type |= 1;
        } else if (scaleX == 1 && scaleY == 1 && shearX == 0 && shearY == 0) {
            return 0;
        }
        if (scaleX * scaleY - shearX * shearY < 0) {
            type |= 0x40;
        }
        // dx and dy are the squared lengths of the mapped unit axes: unequal gives 4, and equal
        // but not 1 gives 2, so scaling by 2 on both axes gives dx = dy = 4 and type 2.
        double dx = scaleX * scaleX + shearY * shearY;
        double dy = shearX * shearX + scaleY * scaleY;
        if (dx != dy) {
            type |= 4;
        } else if (dx != 1.0) {
            type |= 2;
        }
        // Example: a 90-degree turn (scaleX 0, shearY 1, shearX -1, scaleY 0) passes the
        // perpendicular test, has dx = dy = 1 and both diagonals zero, so the type is 8.
        if ((scaleX == 0 && scaleY == 0) || (shearY == 0 && shearX == 0 && (scaleX < 0 || scaleY < 0))) {
            type |= 8;
        } else if (shearX != 0 || shearY != 0) {
            type |= 0x10;
        }
        return type;
    }

    public final void transform(PathPoint[] src, PathPoint[] dst) {
        // Always maps exactly four points from the start of each array, so both arrays need at
        // least four slots or ArrayIndexOutOfBoundsException is thrown.
        for (int count = 4, srcPos = 0, dstPos = 0; --count >= 0; dstPos++) {
            PathPoint pathPoint = src[srcPos++];
            double x = pathPoint.getX();
            double y = pathPoint.getY();
            PathPoint target = dst[dstPos];
            // An empty slot gets a new point with the source's precision; an existing point is
            // reused, and a FloatPoint there rounds the result to float.
            if (target == null) {
                if (pathPoint instanceof PathPoint.DoublePoint) {
                    target = new PathPoint.DoublePoint();
                } else {
                    target = new PathPoint.FloatPoint();
                }
            }
            // x and y were read before this write, so src and dst may be the same array.
            target.setLocation(x * scaleX + y * shearX + translateX, x * shearY + y * scaleY + translateY);
            dst[dstPos] = target;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AffineMatrix)) return false;
        var affineMatrix = (AffineMatrix) obj;
        // Compares only the six values with ==, so state is ignored and 0.0 equals -0.0.
        return scaleX == affineMatrix.scaleX &&
                shearX == affineMatrix.shearX &&
                translateX == affineMatrix.translateX &&
                shearY == affineMatrix.shearY &&
                scaleY == affineMatrix.scaleY &&
                translateY == affineMatrix.translateY;
    }

    @Override
    public final int hashCode() {
        var accumulator = new HashBuilder();
        accumulator.addDouble(scaleX);
        accumulator.addDouble(shearX);
        accumulator.addDouble(translateX);
        accumulator.addDouble(shearY);
        accumulator.addDouble(scaleY);
        accumulator.addDouble(translateY);
        return accumulator.hash;
    }

    @Override
    public final String toString() {
        // Prints the matrix row by row; the identity gives [[1.0, 0.0, 0.0], [0.0, 1.0, 0.0]]
        // after the class name.
        return AffineMatrix.class.getName() +
                "[[" +
                scaleX + ", " + shearX + ", " +
                translateX + "], [" + shearY + ", " +
                scaleY + ", " +
                translateY + "]]";
    }
}
