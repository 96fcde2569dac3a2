/*
 * Draws a wheel of equal pie cells, one for each entry of the text list except the last, each with
 * its text along the rim and an optional icon, all rotated by angle. startAnim works out how much
 * more clockwise rotation brings the chosen cell's center under the top pointer. It then animates
 * angle there over several decelerating turns. When the spin ends it sets the content description
 * from pointed() and calls the listener. onDraw and the animator share angle, which starts at 0
 * and is kept in [0, 360).
 */
package com.obvadex.lucklottery.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * 大转盘：每个奖品一格（奖品类型文字和图标），指针在正上方。页面在奖品列表后加的一个空项只是占位，
 * 不画成一格。startAnim(index) 转几圈后停在第 index 格，然后通知 OnBigRouletteAnimEndListener；
 * 停下时 contentDescription 为指针下那一格的文字。
 */
public class BigRouletteView extends View {
    /**
     * Full extra turns before stopping; the end value adds TURNS * 360 to the remaining offset, so
     * every spin goes round at least this many times.
     */
    private static final int TURNS = 5;
    /**
     * Length in milliseconds of the whole spin, the extra turns included.
     */
    private static final long DURATION = 4000;

    /**
     * Icon for cell i sits at index i; a missing index or a null entry draws no icon.
     */
    private ArrayList<Bitmap> mIcons = new ArrayList<>();
    /**
     * Read by index in onDraw and onAnimationEnd, so it must hold at least count() + 1 entries
     * while a spin or a draw runs.
     */
    private ArrayList<String> mAttributes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /** 转过的角度（顺时针） */
    private float angle;
    /**
     * May stay null, in which case the end of a spin notifies nobody.
     */
    private OnBigRouletteAnimEndListener listener;

    public BigRouletteView(Context context) {
        this(context, null);
    }

    public BigRouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Given in scaled pixels, so the text follows the user's font size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIcons(ArrayList<Bitmap> icons) {
        // Keeps the caller's list itself, so changes made to it later show on the next redraw.
        mIcons = icons;
        invalidate();
    }

    public void setAttributes(ArrayList<String> attributes) {
        mAttributes = attributes;
        invalidate();
    }

    /** 转盘上的文字（含末尾的占位项） */
    public ArrayList<String> getAttributes() {
        return mAttributes;
    }

    public void setOnBigRouletteEndListener(OnBigRouletteAnimEndListener listener) {
        this.listener = listener;
    }

    /** 格数：去掉末尾的占位项 */
    private int count() {
        // max keeps an empty list at 0 cells instead of -1; a single entry also gives 0, so
        // nothing is drawn and startAnim returns at once.
        return Math.max(0, mAttributes.size() - 1);
    }

    /** 从现在的位置顺时针转 TURNS 圈多，停在第 index 格 */
    public void startAnim(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Angle of one cell in degrees, e.g. 4 cells give 90.
        float sweep = 360f / count;
        // 第 i 格的中心在顶部顺时针 i * sweep 处，转过 angle 后它在 i * sweep + angle
        float rest = ((360 - index * sweep - angle) % 360 + 360) % 360;
        // Starts from the current angle, so a second spin continues from where the wheel stopped;
        // in the example the end value is 30 + 1800 + 240 = 2070.
        ValueAnimator animator = ValueAnimator.ofFloat(angle, angle + TURNS * 360 + rest);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            // Folds the animated value into [0, 360); the final 2070 leaves angle at 270, which
            // pointed() maps back to cell 1.
            angle = (float) a.getAnimatedValue() % 360;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Takes the cell from the final angle rather than from index, so the description
                // matches what is on screen.
                setContentDescription(mAttributes.get(pointed()));
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    /** 指针（正上方）下的那一格 */
    private int pointed() {
        // The top of the wheel lies 360 - angle past cell 0; dividing by sweep and rounding picks
        // the nearest cell center, and the last modulo wraps a result equal to count back to 0.
        // With angle 270 and 4 cells, 90 / 90 gives cell 1.
        float sweep = 360f / count();
        return Math.round(((360 - angle) % 360) / sweep) % count();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Fits the wheel into the smaller side and centers it in the view.
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        canvas.save();
        // One rotation of the canvas turns every cell, text and icon together.
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < count; i++) {
            // 第 i 格以顶部（-90°）顺时针 i * sweep 为中心
            float start = -90 + i * sweep - sweep / 2;
            // Two fill colors alternate, with even cells in the first.
            paint.setColor(i % 2 == 0 ? 0xFFFF8A3D : 0xFFFFB74D);
            // useCenter true closes the arc into a pie slice from the center.
            canvas.drawArc(oval, start, sweep, true, paint);
            canvas.save();
            // Turns the canvas so cell i lies at the top, so the text arc and the icon below are
            // laid out once, for a cell centered at -90 degrees.
            canvas.rotate(i * sweep, cx, cy);
            Path path = new Path();
            // Inset by 0.15 radius, so the text runs at 0.85 radius across the cell's full sweep.
            path.addArc(new RectF(oval.left + radius * 0.15f, oval.top + radius * 0.15f,
                    oval.right - radius * 0.15f, oval.bottom - radius * 0.15f), -90 - sweep / 2, sweep);
            // A vertical offset of one text size puts the glyphs just inside the arc, toward the
            // center; the paint's center alignment places them at the middle of the arc.
            canvas.drawTextOnPath(mAttributes.get(i), path, 0, textPaint.getTextSize(), textPaint);
            Bitmap icon = i < mIcons.size() ? mIcons.get(i) : null;
            if (icon != null) {
                // The icon is a square of side radius / 3 whose center lies 0.6 radius above the
                // wheel center, on the cell's center line.
                float half = radius / 6;
                RectF dst = new RectF(cx - half, cy - radius * 0.6f - half, cx + half, cy - radius * 0.6f + half);
                canvas.drawBitmap(icon, null, dst, null);
            }
            // Undoes the per-cell rotation before the next cell; the restore after the loop undoes
            // the wheel rotation.
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Called after a spin has stopped and the content description has been set.
     */
    public interface OnBigRouletteAnimEndListener {
        void onAnimEnd();
    }
}
