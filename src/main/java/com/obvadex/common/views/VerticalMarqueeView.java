/*
 * An icon and a ViewFlipper side by side; the flipper takes the remaining width and holds one
 * single-line TextView per line.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 公告栏：左边一个图标，右边的文字一行一行自下而上轮播（每行 3 秒）。
 */
public class VerticalMarqueeView extends LinearLayout {

    public final ImageView iconView;
    public final ViewFlipper flipper;
    /**
     * Applied when setSimpleFunctionData builds rows, so rows that already exist keep their size.
     */
    public int textSize = 14;

    public VerticalMarqueeView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(3000);
        // The incoming row starts one own height below its place and slides up into it.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        // A 400 ms slide within each 3000 ms interval.
        in.setDuration(400);
        // The outgoing row slides up by its own height.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);
        // Zero width with weight 1 gives the flipper all the width left after the icon.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        addView(flipper, params);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /** 文字大小（sp），对之后给出的文字生效。 */
    public void setTextSize(int sp) {
        textSize = sp;
    }

    /** 换上这些行并从第一行开始轮播；多于一行时才滚动。 */
    public void setSimpleFunctionData(List<String> lines) {
        // Stopping and clearing first means repeated calls replace the rows rather than add to
        // them.
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            text.setText(line);
            flipper.addView(text);
        }
        // One line has nothing to flip to; an empty list leaves the flipper blank.
        if (lines.size() > 1) {
            flipper.startFlipping();
        }
    }
}
