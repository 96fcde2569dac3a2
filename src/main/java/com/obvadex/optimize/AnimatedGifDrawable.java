/*
 * Plays a raw GIF resource as a Drawable. The constructor reads and decodes the whole file, shows
 * the first frame and starts a loop on a main-thread Handler. Each step advances the decoder,
 * redraws and schedules itself after the new frame's delay. A step that starts on the last frame
 * counts a loop; once loopCount loops are done, it stops there and calls the listener. Every post
 * carries this drawable as its token, so stop can remove them all.
 */
package com.obvadex.optimize;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 播放一个 GIF 资源的 Drawable（帧由 Glide 的 GIF 解码器解出），建好就开始播放。
 * setLoopCount(n) 播 n 遍后停在最后一帧并告诉 AnimationListener；0 是一直播。GifAnimDrawable 是它的别名。
 */
public class AnimatedGifDrawable extends Drawable implements Animatable {

    /** 播完一遍。 */
    public interface AnimationListener {
        void onAnimationCompleted(int loopNumber);
    }

    private final StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Runnable nextFrame = this::nextFrame;
    private Bitmap frame;
    /**
     * Number of loops to play; 0 or less plays forever.
     */
    private int loopCount;
    /**
     * Loops finished so far. It is never reset, so it keeps counting across stop and start.
     */
    private int loops;
    private boolean running;
    private AnimationListener listener;

    public AnimatedGifDrawable(Resources resources, int id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The decoder takes a byte array, so the whole resource is copied into memory first.
        // try-with-resources closes the stream even if a read fails.
        try (InputStream in = resources.openRawResource(id)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // A failed decode or a GIF with no frames throws instead of leaving a drawable with
        // nothing to show.
        if (decoder.read(bytes.toByteArray()) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("not a GIF: " + resources.getResourceName(id));
        }
        // Moves the decoder onto the first frame so that getNextFrame renders it before the first
        // timed step.
        decoder.advance();
        frame = decoder.getNextFrame();
        start();
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    private void nextFrame() {
        if (!running) {
            return;
        }
        // Example with 3 frames and loopCount 2: steps move 0→1→2. The step on frame 2 counts loop
        // 1 and moves on. The next step that starts on frame 2 counts loop 2, stops, passes 1 to
        // the listener and leaves the last frame drawn.
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loops++;
            if (loopCount > 0 && loops >= loopCount) {
                running = false;
                if (listener != null) {
                    listener.onAnimationCompleted(loops - 1);
                }
                return;
            }
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        // The delay is the one for the frame just shown. Posting with this as the token lets stop
        // cancel it.
        handler.postAtTime(nextFrame, this, SystemClock.uptimeMillis() + decoder.getNextDelay());
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            // The running guard keeps repeated start calls from queuing a second loop.
            handler.postAtTime(nextFrame, this, SystemClock.uptimeMillis() + decoder.getNextDelay());
        }
    }

    @Override
    public void stop() {
        running = false;
        // Removes every pending step posted with this drawable as its token.
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the current frame's pixels are.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Allocates a fresh bitmap or array for each request. The release methods do nothing, so used
     * buffers are left to the garbage collector.
     */
    private static final class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
