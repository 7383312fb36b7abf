// Stand-in for GeckoLib's GeoBone: a named bone of a loaded geo model, with its tracked world matrix.
package software.bernie.geckolib.cache.object;

import org.joml.Matrix4f;

/**
 * A bone here holds no cubes, no children and no animated rotation, position or scale. GeckoLib's
 * GeoBone carries all of these and animations change them.
 */
public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final float pivotX;
    private final float pivotY;
    private final float pivotZ;
    private boolean trackingMatrices;
    private final Matrix4f worldSpaceMatrix = new Matrix4f();

    public GeoBone(GeoBone parent, String name, float pivotX, float pivotY, float pivotZ) {
        this.parent = parent;
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }

    public String getName() {
        return this.name;
    }

    public GeoBone getParent() {
        return this.parent;
    }

    /** The pivot in model pixels (1/16 block). */
    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getPivotZ() {
        return this.pivotZ;
    }

    public void setTrackingMatrices(boolean trackingMatrices) {
        this.trackingMatrices = trackingMatrices;
    }

    public boolean isTrackingMatrices() {
        return this.trackingMatrices;
    }

    public Matrix4f getWorldSpaceMatrix() {
        return this.worldSpaceMatrix;
    }

    public void setWorldSpaceMatrix(Matrix4f matrix) {
        this.worldSpaceMatrix.set(matrix);
    }
}
