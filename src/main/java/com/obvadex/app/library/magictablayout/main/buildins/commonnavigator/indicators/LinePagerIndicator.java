/*
 * Line indicator driven by CommonNavigator. It reads the shared list of title bounds, and each
 * onPageScrolled recomputes the line between the current and next title and redraws it along the
 * bottom edge.
 */
package com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.obvadex.optimize.PagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * 标题底部的直线指示器，滚动时左端按 startInterpolator、右端按 endInterpolator 移到下一个标题。
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    /** 线和标题一样宽 */
    public static final int MODE_MATCH_EDGE = 0;
    /** 线宽取 lineWidth，居中于标题 */
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_EXACTLY makes the line follow the title edges.
     */
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors;
    private List<Rect> mTitleBounds;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Default height of 3 dp, converted to pixels.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mLineRect stays zero-sized until the first onPageScrolled, so nothing shows before then.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds == null || mTitleBounds.isEmpty()) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        Rect current = mTitleBounds.get(Math.min(position, last));
        // The last title is its own next, so scrolling past it keeps the line still.
        Rect next = mTitleBounds.get(Math.min(position + 1, last));
        if (mColors != null && !mColors.isEmpty()) {
            // Without colors the Paint keeps its current color. The index is clamped to the last
            // title before the modulo.
            mPaint.setColor(mColors.get(Math.min(position, last) % mColors.size()));
        }
        float currentLeft = current.left;
        float currentRight = current.right;
        float nextLeft = next.left;
        float nextRight = next.right;
        if (mMode == MODE_EXACTLY) {
            currentLeft = current.exactCenterX() - mLineWidth / 2;
            currentRight = current.exactCenterX() + mLineWidth / 2;
            nextLeft = next.exactCenterX() - mLineWidth / 2;
            nextRight = next.exactCenterX() + mLineWidth / 2;
        }
        // Each end moves at its own interpolated rate. In edge mode with titles [0,100] and
        // [100,220], offset 0.5 and linear interpolators, the line is [50,160]. In exact mode with
        // width 40 the ends go from [30,70] to [140,180], giving [85,125].
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(positionOffset);
        // The line sits against the bottom of the view and is mLineHeight tall.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Setters neither recompute nor redraw; a change appears at the next onPageScrolled.
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /** 第 i 个标题用 colors[i % colors.length] */
    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array as a fixed-size list.
        mColors = Arrays.asList(colors);
    }
}
