/*
 * Draws text with an outline. onDraw first paints the text layout in stroke style with a fixed
 * color, then restores the paint and lets the normal draw fill the text on top, so only the part
 * of the stroke outside the glyphs stays visible.
 */
package com.obvadex.integral.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字：先用描边色画一遍字的轮廓，再照常画字。
 */
public class StrokeTextView extends AppCompatTextView {

    private final int strokeColor = Color.parseColor("#E65100");
    private final float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp in pixels; for example, 6 px on a screen of density 3.
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // Moves to where the text area starts, so the outline lines up with the fill drawn by
            // super.onDraw.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // The paint is shared with the normal draw that follows; without restoring it, the
            // text would come out as an outline in the stroke color.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
