/*
 * Draws a downloaded image as one layer of a Lottie animation. The constructor sizes the layer
 * from the ad data, then reuses a cached file or downloads one, and on Android P and later decodes
 * it with ImageDecoder. applyDrawable adds the ImageView to the Lottie view's parent, moved far
 * off-screen, so that it is attached to a window and animated drawables run. draw() lays the
 * ImageView out at the layer size and paints it straight into the layer canvas, while a 40 ms
 * ticker invalidates the Lottie view so new animation frames appear. Attach listeners on both
 * views start and stop this cycle.
 */
package com.lorradex.adview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.lorradex.digest.RandomFactory;
import com.lorradex.jh.LottieAnimationView;
import com.lorradex.jh.u;
import com.lorradex.jh.xs;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.utils.FileCache;
import com.lorradex.utils.ScreenUtils;

import java.io.File;
import java.io.IOException;

import unnamed.MediaCompatUtils;

@ClassMetadata(version = {0, 1, 920, 39})
public class CoverMediaView extends CoverBase {

    // Layer size in pixels. A value of -1 means setup stopped early, and draw() then paints
    // nothing.
    public float width = -1, height = -1;
    public LottieAnimationView lottieView;
    public ImageView imageView;
    public Drawable decodedDrawable;

    public CoverMediaView(u adInfo, AdParams adParams, Context context) {
        super(adInfo, adParams);
        if (adData == null || adInfo == null) {
            return;
        }
        LottieAnimationView lottieAnimationView = adInfo.ne();
        if (lottieAnimationView == null) {
            return;
        }
        lottieView = lottieAnimationView;
        // Sizes are the ad data's values times the density, truncated, e.g. 100 × 2.75 gives 275.
        float scale = ScreenUtils.getDensity();

        width = (int) (adData.getWidth() * scale);
        height = (int) (adData.getHeight() * scale);
        xs imageInfo = adInfo.ar();
        String imageUrl = imageInfo != null ? imageInfo.yb(adData.getMaterialId()) : null;
        // Without an image URL, imageView stays null, so no listeners or loading are set up and
        // draw() returns early.
        if (TextUtils.isEmpty(imageUrl)) return;

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Attaching starts an animated drawable and the ticker; detaching stops both, so nothing
        // keeps invalidating after the view leaves the window.
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (imageView == view) startDecodedAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (imageView == view) {
                    stopTicker();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && MediaCompatUtils.isAnimatedImageDrawable(decodedDrawable)) {
                        MediaCompatUtils.asAnimatedImageDrawable(decodedDrawable).stop();
                    }
                }
            }
        });

        lottieView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (lottieView == view) {
                    // When isAvailable() is false, the drawable is applied in a posted task;
                    // otherwise the listener removes itself, so later attaches do nothing.
                    if (!isAvailable()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                applyDrawable();
                            }
                        });
                    } else {
                        lottieView.removeOnAttachStateChangeListener(this);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (lottieView == view) {
                    // Detaching the Lottie view also takes the off-screen ImageView out of its
                    // parent. If that parent is attached, this runs the ImageView's own detach
                    // handling above.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ViewParent parent = imageView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(imageView);
                            }
                        }
                    });
                }
            }
        });
        loadImage(imageUrl, context);
    }

    // Called through handler or post(), not directly. The ImageView is removed from any old parent
    // first because addView rejects a view that already has one. If the Lottie view has no
    // ViewGroup parent, the ImageView stays detached.
    private void applyDrawable() {
        if (decodedDrawable == null) return;

        ViewParent parent = imageView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(imageView);
        }

        parent = lottieView.getParent();
        if (parent instanceof ViewGroup) {
            // 移到屏幕外，只通过图层的 canvas 绘制
            imageView.setTranslationX(Integer.MAX_VALUE);
            imageView.setImageDrawable(decodedDrawable);
            ((ViewGroup) parent).addView(imageView);
        }
    }

    // Main-looper handler shared by the ticker and the decode callback. stopTicker clears
    // everything queued on it, including a pending applyDrawable.
    public final Handler handler = new Handler(Looper.getMainLooper());

    private void startTicker() {
        stopTicker();
        if (lottieView == null) return;
        handler.postDelayed(frameTicker, 40);
    }

    // Reposts itself every 40 ms (25 times a second) until stopTicker runs, whether or not it
    // invalidated this time.
    public final Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            if (lottieView != null && lottieView.tn()) {
                lottieView.invalidate();
            }
            handler.postDelayed(this, 40);
        }
    };

    private void stopTicker() {
        handler.removeCallbacksAndMessages(null);
    }

    // Acts only on Android P and later with an animated drawable that is not already running: the
    // drawable is set to repeat forever and started, and the ticker begins.
    private void startDecodedAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Drawable drawable = decodedDrawable;
            if (MediaCompatUtils.isAnimatedImageDrawable(drawable)) {
                if (!MediaCompatUtils.asAnimatedImageDrawable(drawable).isRunning()) {
                    MediaCompatUtils.asAnimatedImageDrawable(decodedDrawable).setRepeatCount(ValueAnimator.INFINITE);
                    MediaCompatUtils.asAnimatedImageDrawable(decodedDrawable).start();
                    startTicker();
                }
            }
        }
    }

    // Stops the previous animated drawable before replacing it. Decoding runs on the calling
    // thread and the result is applied through the main handler. On an IOException,
    // decodedDrawable is left as it was and nothing is applied; below Android P nothing is decoded
    // and the ImageView stays empty.
    private void decodeFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Drawable drawable = decodedDrawable;
                if (MediaCompatUtils.isAnimatedImageDrawable(drawable)) {
                    MediaCompatUtils.asAnimatedImageDrawable(drawable).stop();
                }
                decodedDrawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CoverMediaView.this.applyDrawable();
                    }
                });
            } catch (IOException ignored) {
            }
        }
    }

    private void loadImage(String url, Context context) {
        String dir = FileCache.getCacheDir(context);
        // The cache file name is derived from the URL, so an image fetched before is decoded
        // straight from disk with no new download.
        String name = RandomFactory.hashName(url);
        File file = new File(dir, name);
        if (file.exists()) {
            decodeFile(file);
        } else {
            FileCache.download(url, context, new FileCache.Callback<File>() {
                @Override
                public void onResult(File data) {
                    CoverMediaView.this.decodeFile(data);
                }
            });
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int frame) {
        // Nothing is drawn until the constructor has set both a size and an ImageView.
        if (width <= 0 || imageView == null) return;
        canvas.save();
        canvas.concat(matrix);
        setFrame(frame);
        float alpha = getAlpha();
        int intWidth = (int) width;
        int intHeight = (int) height;
        layoutView(imageView, intWidth, intHeight);
        imageView.setAlpha(alpha);
        // View.draw does not apply the view's translation, which only a parent applies when
        // drawing its children, so the image renders at the layer origin. The clip keeps
        // CENTER_CROP overflow inside the layer bounds.
        canvas.clipRect(0, 0, width, height);
        imageView.draw(canvas);
        canvas.restore();
    }

    // Measuring with EXACTLY specs makes the measured size equal the layer size. The final layout
    // gives the ImageView those bounds, which it uses to scale its drawable.
    private static void layoutView(View view, int intWidth, int intHeight) {
        view.layout(0, 0, intWidth, intHeight);
        view.measure(View.MeasureSpec.makeMeasureSpec(intWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(intHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

}
