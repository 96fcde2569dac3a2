/*
 * Shared behaviour of a refresh footer whose subclass creates the title, arrow and progress views
 * and the drawables kept in the protected fields. The layout hands over its kernel in
 * onInitialized. onReleased and onStartAnimator show the progress view and spin it, and onFinish
 * stops and hides it and returns how long to linger. The colour setters and setSpinnerStyle return
 * self() so calls can be chained on the subclass type.
 */
package com.scwang.smart.refresh.classics;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.optimize.RefreshFooterView;
import com.scwang.smart.drawable.PaintDrawable;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Base of SmartRefreshLayout's classic footer (refresh-footer-classics 2.0.5) as the app calls it:
 * the served ClassicsFooter fills in the title, arrow and progress views and their drawables; this
 * base turns the progress while loading, hides it when done, colours the parts and sets the
 * spinner style. It is a {@link RefreshFooterView}, the app's name for
 * the footer it sets.
 */
public abstract class ClassicsAbstract<T extends ClassicsAbstract<?>> extends SimpleComponent implements RefreshFooterView {

    /**
     * mTitleText and mProgressView are used without null checks, so a subclass must assign them
     * before the layout calls these methods or a colour is set.
     */
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected RefreshKernel mRefreshKernel;
    protected PaintDrawable mArrowDrawable;
    protected PaintDrawable mProgressDrawable;
    /** 完成后停留的毫秒数 */
    protected int mFinishDuration = 500;

    public ClassicsAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translate is the default style until setSpinnerStyle replaces it.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        // The unchecked cast holds only when a subclass names itself as T, as in X extends
        // ClassicsAbstract<X>.
        return (T) this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The visibility check keeps a second call, such as onReleased followed by
        // onStartAnimator, from restarting a spin already running.
        if (mProgressView.getVisibility() != VISIBLE) {
            mProgressView.setVisibility(VISIBLE);
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // Without an animatable drawable the view is rotated 36000 degrees over 100000 ms,
                // one turn per second for 100 turns.
                mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        } else {
            // Animating to 0 with no duration snaps the angle back, so the next start again has
            // the full 36000 degrees to cover.
            mProgressView.animate().rotation(0).setDuration(0);
        }
        mProgressView.setVisibility(GONE);
        // 500 ms unless a subclass changes mFinishDuration.
        return mFinishDuration;
    }

    /** colors[0] 背景色，colors[1] 文字与图标色 */
    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array changes nothing; a single colour sets only the background.
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        // The kernel is null before onInitialized, so a colour set earlier only reaches this
        // view's own background.
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, color);
        }
        return self();
    }

    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        // The drawables are null-checked because a subclass may leave either unset; the title text
        // is not.
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
        }
        return self();
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return self();
    }
}
