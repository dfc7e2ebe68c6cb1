/*
 * Keeps a list of CloudPoint objects, rotates them in place by angles given in degrees, projects
 * each onto the screen with a perspective divide, and re-sorts the list. setRotation caches the
 * sines and cosines that projectPoints reads, so it must run first. updateRotation does both steps
 * when either angle exceeds 0.1. interpolate separately writes a linearly interpolated
 * start-to-end position into the tail of a point's color array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class RotatingPointCloud {

    /**
     * RGBA components in the 0..1 range.
     */
    public static final float[] GOLD_RGBA = new float[]{0.886f, 0.725f, 0.188f, 1.0f};
    public static final float[] GRAY_RGBA = new float[]{0.3f, 0.3f, 0.3f, 1.0f};

    public ArrayList points;

    public float rotationX;
    public float rotationY;

    public int viewDistance;
    public float cosYaw;
    public float sinYaw;
    public float cosPitch;
    public float sinPitch;
    public float sinZ;
    public float cosZ;

    // 開始/終了位置
    public float[] startPosition; // px, py, pz
    public float[] endPosition;
    public int startFrame;
    public int endFrame;

    public final void interpolate(CloudPoint p) {
        // p.frameは現在のフレーム番号
        float t;
        // An empty frame range would divide by zero, so t is pinned to 1 and the point takes
        // endPosition. t is not clamped: with startFrame 0, endFrame 10 and frame 15, t is 1.5.
        if (startFrame == endFrame) {
            t = 1f;
        } else {
            t = (p.frame - (float) startFrame) / (endFrame - (float) startFrame);
        }

        // 線形補間
        float px = startPosition[0] * (1 - t) + endPosition[0] * t;
        float py = startPosition[1] * (1 - t) + endPosition[1] * t;
        float pz = startPosition[2] * (1 - t) + endPosition[2] * t;
        // Writes the slots in the order 1, x, y, z into the last four entries, so p.color must
        // hold at least four elements.
        float p0 = 1f;

        float[] rgba = new float[4];
        rgba[0] = p0;
        rgba[1] = px;
        rgba[2] = py;
        rgba[3] = pz;

        // p.colorの末尾4要素に補間値を書き込む
        System.arraycopy(rgba, 0, p.color, p.color.length - 4, 4);
    }

    public final void setRotation(float xAngle, float yAngle) {
        // Multiplying by pi/180 converts degrees to radians, so 90 becomes about 1.5708.
        double radX = xAngle * 0.017453292519943295d;
        double radY = yAngle * 0.017453292519943295d;
        // The Z angle is fixed at 0, so sinZ is 0, cosZ is 1, and the Z step of projectPoints
        // leaves x and y unchanged.
        float rotationZ = (float) 0.0d;

        this.sinYaw = (float) Math.sin(radX);
        this.cosYaw = (float) Math.cos(radX);
        this.sinPitch = (float) Math.sin(radY);
        this.cosPitch = (float) Math.cos(radY);
        this.sinZ = (float) Math.sin(rotationZ);
        this.cosZ = (float) Math.cos(rotationZ);
    }

    public final void updateRotation() {
        if (Math.abs(rotationX) > 0.1 || Math.abs(rotationY) > 0.1) {
            setRotation(rotationX, rotationY);
            projectPoints();
        }
    }

    public final void projectPoints() {
        ArrayList arrayList = this.points;
        int size = arrayList.size();
        // Coordinates are overwritten, so each call rotates again from the previous result. The
        // perspective scale is 2d / (2d + z) with d = viewDistance; for example, d 100 and z 50
        // give 200 / 250 = 0.8, and color[0] receives half of that.
        for (int i = 0; i < size; i++) {
            float x = ((CloudPoint) arrayList.get(i)).x;
            float y = ((CloudPoint) arrayList.get(i)).y;
            float z = ((CloudPoint) arrayList.get(i)).z;

            // X軸回転
            float yNew = (y * this.cosYaw) - (z * this.sinYaw);
            float zNew = (z * this.cosYaw) + (y * this.sinYaw);

            // Y軸回転
            float xNew = (zNew * this.sinPitch) + (x * this.cosPitch);
            float zNew2 = (zNew * this.cosPitch) - (x * this.sinPitch);

            // Z軸回転
            float xNew2 = (xNew * this.cosZ) - (this.sinZ * yNew);
            float yNew2 = (yNew * this.cosZ) + (xNew * this.sinZ);

            // 座標更新
            ((CloudPoint) arrayList.get(i)).x = xNew2;
            ((CloudPoint) arrayList.get(i)).y = yNew2;
            ((CloudPoint) arrayList.get(i)).z = zNew2;

            // 投影係数
            float scale = ((this.viewDistance * 2) / 1.0f) / ((this.viewDistance * 2) + zNew2);
            ((CloudPoint) arrayList.get(i)).screenX = (int) (xNew2 * scale);
            ((CloudPoint) arrayList.get(i)).screenY = (int) (yNew2 * scale);

            ((CloudPoint) arrayList.get(i)).scale = scale;
            ((CloudPoint) arrayList.get(i)).color[0] = scale / 2.0f;
        }

        Collections.sort(arrayList, new IndexedComparator(28));
    }
}
