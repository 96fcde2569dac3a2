/*
 * Builds its three children in code inside a FrameLayout, so they are placed by gravity alone:
 * back at the start, title centered on the whole bar, action at the end. The public final fields
 * let callers style the children directly.
 */
package com.obvadex.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 页面顶部的标题栏：左边返回键（点了关闭所在的 Activity），中间标题，右边可带图标的按钮（设了文字或图标才显示）。
 */
public class BaseTitleBar extends FrameLayout {

    public final ImageView backView;
    public final TextView titleView;
    public final TextView submitView;

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels; at density 3.0 this is 144 px. It sets the back button's square, the
        // bar's minimum height and, divided by 4, the action padding (36 px).
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            // Only an Activity context is finished; if the context is a wrapper around an
            // Activity, the click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        submitView = new TextView(context);
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        submitView.setGravity(Gravity.CENTER_VERTICAL);
        submitView.setPadding(size / 4, 0, size / 4, 0);
        // Stays hidden until setSubmitButtonText or setSubmitIcon gives it content; setting a
        // click listener alone does not show it.
        submitView.setVisibility(GONE);
        addView(submitView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        setMinimumHeight(size);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Takes a color resource id, not a color int; an ARGB value passed here fails the resource
     * lookup.
     */
    public void setTitleTextColor(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** 颜色写作 "#ffffff" */
    public void setTitleTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setTitleBarBackgroundColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitleBarBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    /**
     * With no image set, the back view is an empty square that can still be clicked.
     */
    public void setBackImageView(int drawableRes) {
        backView.setImageResource(drawableRes);
    }

    public void setSubmitButtonText(String text) {
        submitView.setText(text);
        submitView.setVisibility(VISIBLE);
    }

    public void setSubmitTextColor(int colorRes) {
        submitView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** 按钮文字左边的图标，与文字相距 paddingPx 像素。 */
    public void setSubmitIcon(int drawableRes, int paddingPx) {
        // Relative placement puts the icon on the start side, which is the right side in RTL
        // layouts.
        submitView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        submitView.setCompoundDrawablePadding(paddingPx);
        submitView.setVisibility(VISIBLE);
    }

    public void setSubmitOnClick(OnClickListener listener) {
        submitView.setOnClickListener(listener);
    }
}
