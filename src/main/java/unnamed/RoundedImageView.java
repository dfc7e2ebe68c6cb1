/*
 * An ImageView that clips its drawing to a rounded rectangle built from bounds and cornerRadius.
 * Callers can set a uniform scale plus a translation as its image matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public final class RoundedImageView extends ImageView {
  public final Matrix matrix = new Matrix();
  public final RectF bounds = new RectF();
  public final Path clipPath = new Path();
  public float cornerRadius;

  public RoundedImageView(BaseActivity roiActivity) {
	super(roiActivity);
  }

  /**
   * m[0] scales both axes, and m[1] and m[2] are the x and y translation; for example, {2, 10, 5}
   * scales by 2 and then shifts by (10, 5). setScale replaces the previous matrix, so earlier
   * calls do not accumulate.
   */
  public void applyScaleAndTranslate(float[] m) {
	float scale = m[0];
	matrix.setScale(scale, scale);
	float translateX = m[1];
	float translateY = m[2];
	matrix.postTranslate(translateX, translateY);

	setImageMatrix(matrix);
  }

  @Override
  public void onDraw(Canvas canvas) {
	Path roundedPath = clipPath;
	roundedPath.reset();
	float radius = cornerRadius;
	roundedPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);

	// The canvas is saved before clipping and restored to that count after drawing, so the clip
	// does not affect anything drawn later.
	int saveCount = canvas.save();
	canvas.clipPath(roundedPath);
	super.onDraw(canvas);
	canvas.restoreToCount(saveCount);
  }
}
