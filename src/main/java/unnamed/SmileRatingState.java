/*
 * Draws a row of faces and turns a tap into a rating. onSizeChanged splits the width into equal
 * slots, one Smiley per slot. onDraw paints every face with its eyes, mouth and name, and draws
 * the selected one as a coloured disc that grows with fraction. onTouchEvent calls pick only for a
 * tap that starts and ends on the same face, and pick stores the choice in pendingSmile, runs
 * valueAnimator and tells the listener. SmileAnimatorListener's end handler moves pendingSmile
 * into selectedSmile.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.HashMap;

/**
 * A row of five smiley faces (from a frown to a laugh) with their names underneath; a tap picks
 * one, grows and colours it, and tells the listener. The owner sets every field after
 * construction (AppInfoActivity does it field by field), so nothing is drawn before that.
 */
public final class SmileRatingState extends View {

    /** The choice of a face: its index, and whether it was already the selected one. */
    public interface OnSmileySelectionListener {
        void onSmileySelected(int smile, boolean reselected);
    }

    /** Where one face sits. */
    public static final class Smiley {
        public final float x;
        public final float y;
        public final float radius;

        public Smiley(float x, float y, float radius) {
            this.x = x;
            this.y = y;
            this.radius = radius;
        }
    }

    public int[] smileIds;
    public int placeholderColor;
    public int normalColor;
    public int selectedColor;
    public int faceColor;
    public int textSelectedColor;
    public int textNonSelectedColor;
    public int lineColor;
    public String[] names;
    /**
     * The array must be created with one slot per face before the first layout. onSizeChanged
     * fills the entries, and onDraw draws nothing while they are still null.
     */
    public Smiley[] smileys;
    public HashMap<Integer, PointF> smileyPoints;
    public boolean showLine;
    /**
     * Radius factor of the unselected faces. The selected face ignores it and uses a factor from
     * 1.0 to 1.2 instead.
     */
    public float placeholderScale;
    public Paint facePaint;
    public Paint backgroundPaint;
    public FaceShape faceShape;
    public Path smilePath;
    public Paint placeholderPaint;
    public Paint lineStrokePaint;
    public Paint lineFillPaint;
    public ValueAnimator valueAnimator;
    public FloatEvaluator floatEvaluator;
    public ArgbEvaluator colorEvaluator;
    public OvershootInterpolator overshootInterpolator;
    public Matrix scaleMatrix;
    public RectF faceRect;
    public RectF eyeRect;
    public Path eyePath;
    public Paint textPaint;
    public int selectedSmile;
    public int previousSmile;
    /**
     * The face picked by a tap while its animation runs, or -1 when no face is waiting.
     */
    public int pendingSmile;
    /**
     * The face under the finger at ACTION_DOWN, or -1 outside a gesture.
     */
    public int touchedSmile;
    public boolean clicked;
    public OnSmileySelectionListener ratingListener;
    /**
     * Animation progress: 0 at a new pick and 1 when settled. Only the selected face's size and
     * colour depend on it.
     */
    public float fraction;
    public boolean indicatorEnabled;
    public boolean scrolling;
    public TouchSlopTracker touchTracker;

    public SmileRatingState(Context context) {
        super(context);
    }

    public final void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.ratingListener = listener;
    }

    /** Selects a face without telling the listener. */
    public final void setSelectedSmile(int smile) {
        this.selectedSmile = smile;
        // Dropping the waiting face and setting fraction to 1 shows the new face at once, at full
        // size, without running the animator.
        this.previousSmile = -1;
        this.pendingSmile = -1;
        this.fraction = 1.0F;
        invalidate();
    }

    public final int getSelectedSmile() {
        // A waiting pick counts as selected, so callers see the new face from the moment of the
        // tap.
        return pendingSmile != -1 ? pendingSmile : selectedSmile;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without smileys there is nothing to lay out.
        if (smileys == null) {
            return;
        }
        float slot = w / (float) smileys.length;
        // Example: w = 1000, h = 200 and five faces give slot 200 and radius min(200, 120) * 0.4 =
        // 48. The centres fall at x = 100, 300, 500, 700, 900 and y = 76.
        float radius = Math.min(slot, h * 0.6F) * 0.4F;
        for (int i = 0; i < smileys.length; i++) {
            float x = slot * i + slot / 2.0F;
            float y = h * 0.38F;
            smileys[i] = new Smiley(x, y, radius);
            smileyPoints.put(i, new PointF(x, y));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (smileys == null || smileys.length == 0 || smileys[0] == null) {
            return;
        }
        Smiley first = smileys[0];
        Smiley last = smileys[smileys.length - 1];
        if (showLine) {
            // A 4 px bar joins the first and last centres. It is drawn first, so the faces cover
            // it.
            canvas.drawRect(first.x, first.y - 2.0F, last.x, first.y + 2.0F, lineFillPaint);
        }
        textPaint.setTextSize(first.radius * 0.5F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < smileys.length; i++) {
            Smiley smiley = smileys[i];
            // Compared with getSelectedSmile, so a freshly picked face is drawn as selected from
            // the first animation frame.
            boolean selected = i == getSelectedSmile();
            float radius = smiley.radius * placeholderScale;
            if (selected) {
                // The picked face grows with a slight overshoot and turns from normal to selected colour.
                float grow = floatEvaluator.evaluate(overshootInterpolator.getInterpolation(fraction), 1.0F, 1.2F);
                // OvershootInterpolator goes past 1 before settling. The factor therefore briefly
                // exceeds 1.2 and ends at exactly 1.2 when fraction is 1.
                radius = smiley.radius * grow;
                backgroundPaint.setColor((Integer) colorEvaluator.evaluate(fraction, normalColor, selectedColor));
                canvas.drawCircle(smiley.x, smiley.y, radius, backgroundPaint);
            } else {
                canvas.drawCircle(smiley.x, smiley.y, radius, placeholderPaint);
                canvas.drawCircle(smiley.x, smiley.y, radius, lineStrokePaint);
            }
            // Mood runs evenly from -1 for the first face to 1 for the last: five faces give -1,
            // -0.5, 0, 0.5 and 1.
            float mood = -1.0F + 2.0F * i / (smileys.length - 1);
            eyePath.reset();
            faceShape.eyes(eyePath, eyeRect, smiley.x, smiley.y, radius);
            // One paint serves both eyes and mouth, so its style is switched to fill for the eyes
            // and to stroke for the mouth before each draw.
            facePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(eyePath, facePaint);
            faceShape.mouth(smilePath, smiley.x, smiley.y, radius, mood);
            facePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(smilePath, facePaint);
            if (names != null && i < names.length) {
                textPaint.setColor(selected ? textSelectedColor : textNonSelectedColor);
                // The label offset uses the base radius, not the grown one, so the labels stay put
                // while the selected face grows.
                canvas.drawText(names[i], smiley.x, smiley.y + smiley.radius * 1.2F + textPaint.getTextSize() * 1.2F, textPaint);
            }
        }
    }

    /** The face under x, or -1. */
    public final int smileAt(float x) {
        if (smileys == null || getWidth() == 0) {
            return -1;
        }
        // Uses the same equal slots as onSizeChanged. Width 1000 with five faces maps x = 450 to
        // 2, and x at or beyond the width gives -1.
        int index = (int) (x / (getWidth() / (float) smileys.length));
        return index >= 0 && index < smileys.length ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTracker.lastX = event.getX();
                touchTracker.lastY = event.getY();
                touchTracker.moved = false;
                touchedSmile = smileAt(event.getX());
                clicked = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                touchTracker.trackMove(event.getX(), event.getY());
                scrolling = touchTracker.moved;
                return true;
            case MotionEvent.ACTION_UP: {
                int smile = smileAt(event.getX());
                // A drag is no tap; the face must be the one the finger went down on.
                if (clicked && !touchTracker.moved && smile != -1 && smile == touchedSmile) {
                    pick(smile);
                }
                // These reset whether or not a pick happened, so each gesture starts afresh.
                clicked = false;
                scrolling = false;
                touchedSmile = -1;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                clicked = false;
                scrolling = false;
                touchedSmile = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Picks a face as a tap does: animates the change and tells the listener. */
    public final void pick(int smile) {
        // Checked against the waiting face too. Tapping the face that is still animating in counts
        // as a reselect and does not restart the animation.
        boolean reselected = smile == getSelectedSmile();
        if (!reselected) {
            pendingSmile = smile;
            // fraction starts at 0, so the first draw shows the new face at its ungrown size and
            // normal colour.
            fraction = 0.0F;
            valueAnimator.setFloatValues(0.0F, 1.0F);
            valueAnimator.start();
        }
        if (ratingListener != null) {
            ratingListener.onSmileySelected(smile, reselected);
        }
    }
}
