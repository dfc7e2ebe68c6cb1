/*
 * Draws a square skip button: a translucent filled circle, a blue arc whose sweep follows progress
 * out of maxProgress, a centred skip label, and optional small hint lines above and below it.
 * Progress comes in through setProgress or setProgressNotInUiThread, or from the inner
 * MyCountDownTimer started by setStartCountDown(true). That timer adds 100 on each 100 ms tick
 * over 3000 ms, then fills the arc and notifies the ProgressFinishListener. A hint must be set
 * before the next draw to appear, because the hint setters do not invalidate the view.
 */
package com.telnovan.huangmei.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.utils.ScreenUtils;

public class CircleProgressView extends View {
    private final Paint paint;
    private final Paint backgroundPaint;
    private final RectF arcBounds;
    private final int sideCount = 2;
    /**
     * The default of 3000 matches the timer's 3000 ms run, so progress reads as elapsed
     * milliseconds.
     */
    private int maxProgress = 3000;
    private int progress = 0;
    //描边的宽度
    private int strokeWidth = 8;

    private final Context context;
    private MyCountDownTimer countDownTimer;
    private ProgressFinishListener finishListener;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcBounds = new RectF();
        paint = new Paint();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置背景的颜色
        backgroundPaint.setColor(Color.parseColor("#80000000"));
        //描边的宽度
        strokeWidth = (int) (2 * ScreenUtils.getDensity(context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int witdth = this.getWidth();
        int height = this.getHeight();
        // A view that is not square draws in its top-left square with side min(width, height); for
        // example, 120x80 draws in 80x80.
        if (witdth != height) {
            int min = Math.min(witdth, height);
            witdth = min;
            height = min;
        }
        paint.setAntiAlias(true);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Insetting by half the stroke keeps the ring inside the view: an 80 px square with a 6 px
        // stroke puts the arc path on 3..77.
        arcBounds.left = strokeWidth / 2;
        arcBounds.top = strokeWidth / 2;
        arcBounds.right = witdth - strokeWidth / 2;
        arcBounds.bottom = height - strokeWidth / 2;

        //绘制背景
        int radius = (witdth / 2);
        canvas.drawCircle(witdth / 2, height / 2, radius, backgroundPaint);

        paint.setColor(Color.rgb(70, 160, 245));

        // The sweep starts at -90 degrees, which is 12 o'clock, and runs clockwise; progress 1500
        // of 3000 gives 180 degrees.
        canvas.drawArc(arcBounds, -90, (float) progress / (float) maxProgress * 360, false, paint);
        paint.setColor(Color.rgb(255, 255, 255));

        paint.setStrokeWidth(2f);

        //画中间的跳过字样
        String mTxtContent = getContext().getString(R.string.skip);
        // The label is a third of the square high, and its baseline sits half a text size below
        // centre, so an 80 px square gives 26 px text on a baseline at 53.
        int textsize = height / 3;
        paint.setTextSize(textsize);
        int measureWidth = (int) paint.measureText(mTxtContent, 0, mTxtContent.length());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(mTxtContent, witdth / 2 - measureWidth / 2, height / 2 + textsize / 2, paint);

        //画上面的文字
        if (!TextUtils.isEmpty(hintTop)) {
            paint.setStrokeWidth(2f);
            String mTxtContent2 = hintTop;
            // Hint text is an eighth of the square high; the top hint's baseline sits near the
            // quarter line and the bottom hint's near the three-quarter line.
            textsize = (int) (height * 1 / 8f);
            paint.setTextSize(textsize);
            paint.setColor(Color.rgb(153, 153, 153));
            measureWidth = (int) paint.measureText(mTxtContent2, 0, mTxtContent2.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTxtContent2, witdth / 2 - measureWidth / 2, height / 4 + textsize / 2, paint);
        }
        //画下面的文字
        if (!TextUtils.isEmpty(hintBottom)) {
            paint.setStrokeWidth(2f);
            String mTxtContent2 = hintBottom;
            // The bottom hint keeps whatever colour the paint holds: grey if a top hint was drawn,
            // otherwise the white used for the label.
            textsize = (int) (height * 1 / 8f);
            paint.setTextSize(textsize);
            measureWidth = (int) paint.measureText(mTxtContent2, 0, mTxtContent2.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTxtContent2, witdth / 2 - measureWidth / 2, height * 3 / 4 + textsize / 2, paint);
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * This calls invalidate, so it belongs on the UI thread; setProgressNotInUiThread uses
     * postInvalidate instead.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }

    /**
     * 非UI线程设置进度
     *
     * @param progress
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    public void setStartCountDown(boolean isStart) {
        // Starting resets the arc to 0 and creates a fresh timer. Stopping cancels the timer and
        // drops it, so neither onFinish nor the listener runs.
        if (isStart) {
            progress = 0;
            countDownTimer = new MyCountDownTimer(3000, 100);
            countDownTimer.start();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

        }
    }

    public void setFinishListener(ProgressFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public String getmTxtHint1() {
        return hintTop;
    }

    public void setmTxtHint1(String mTxtHint1) {
        this.hintTop = mTxtHint1;
    }

    public String getmTxtHint2() {
        return hintBottom;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.hintBottom = mTxtHint2;
    }

    /**
     * A null or empty value skips that hint line in onDraw.
     */
    private String hintTop;
    private String hintBottom;

    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时的总毫秒数
         * @param countDownInterval 表示时间间隔 ,会调用onTick的方法
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Each tick adds 100 to match the 100 ms interval; onFinish then sets the arc to full
            // whatever count the ticks reached.
            CircleProgressView.this.setProgress(CircleProgressView.this.progress + 100);
        }

        @Override
        public void onFinish() {

            CircleProgressView.this.setProgress(CircleProgressView.this.getMaxProgress());
            if (CircleProgressView.this.finishListener != null) {
                CircleProgressView.this.finishListener.onFinish();
            }
        }
    }

    public interface ProgressFinishListener {
        public abstract void onFinish();
    }

}
