/*
 * show() reads and bumps the per-label count in SharedPreferences, then adds page 0 to the
 * DecorView. next() replaces the layer with the following page, or calls remove() after the last
 * page. Only one GuideLayout is attached at a time, tracked by layout and pageIndex. remove() sets
 * layout back to null, so later calls do nothing. The listener hears onShowed after the first page
 * is added and onRemoved when the layer goes. Because these calls add and remove views, they
 * belong on the UI thread.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 显示中的新手引导：盖在 Activity 的 DecorView 上的一层暗色背景，挖出高亮区域，上面是该页的布局。
 * 点击高亮区域交给其回调；点击别处或布局中登记的控件时进入下一页，最后一页时移除引导层。
 */
public class GuideController {

    /** 各标签已显示次数的存储 */
    static final String PREFS = "newbie_guide";
    /**
     * An ARGB colour: alpha 0xB3 (179 of 255, about 70% opaque) over black.
     */
    static final int BACKGROUND = 0xB3000000;

    private final GuideBuilder builder;
    /**
     * Null before the first page and after remove(). remove() takes null to mean there is nothing
     * to do.
     */
    private GuideLayout layout;
    private int pageIndex;

    GuideController(GuideBuilder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The label is the preference key. A label never shown reads as 0.
        int shown = prefs.getInt(builder.label, 0);
        // With showCounts 1 the first call sees 0 and shows. The second sees 1 and returns before
        // touching any view, so layout stays null.
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        // The count goes up when the guide is shown, not when it is finished. apply() writes in
        // the background.
        prefs.edit().putInt(builder.label, shown + 1).apply();
        showPage(0);
        // Called only after page 0 is attached, so the listener can already call remove().
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage(int index) {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        // Drops the previous page's layer so the DecorView never holds two.
        if (layout != null) {
            decor.removeView(layout);
        }
        pageIndex = index;
        // The page is looked up by index, so a missing index throws here.
        layout = new GuideLayout(builder.activity, builder.pages.get(index));
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown while a layout pass runs (a list binding its first row), the layer would wait for the
        // next pass to be laid out: ask for one.
        decor.post(decor::requestLayout);
    }

    /**
     * With 3 pages, next() at index 2 finds 3 < 3 false and removes the layer instead of showing a
     * page.
     */
    private void next() {
        if (pageIndex + 1 < builder.pages.size()) {
            showPage(pageIndex + 1);
        } else {
            remove();
        }
    }

    /** 移除引导层；未显示或已移除时什么也不做 */
    public void remove() {
        // Makes a second remove(), or dismiss() after the last page, a no-op, so onRemoved fires
        // at most once per show.
        if (layout == null) {
            return;
        }
        ((ViewGroup) layout.getParent()).removeView(layout);
        layout = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    public void dismiss() {
        remove();
    }

    private class GuideLayout extends FrameLayout {

        private final GuidePageConfig page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePageConfig page) {
            super(context);
            this.page = page;
            // FrameLayout skips onDraw by default. Without this line the dark background and its
            // holes would never be painted.
            setWillNotDraw(false);
            paint.setColor(BACKGROUND);
            if (page.layoutRes != 0) {
                // Passing this as the parent, with attachToRoot false, gives the root its
                // FrameLayout layout params before addView attaches it.
                View content = LayoutInflater.from(context).inflate(page.layoutRes, this, false);
                addView(content);
                // Ids not found in the inflated layout are skipped.
                for (int id : page.clickIds) {
                    View view = content.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(v -> next());
                    }
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            // With EVEN_ODD the full rectangle plus each highlight leaves each highlight as an
            // unpainted hole. Where two highlights overlap, the area is covered three times and is
            // painted dark again.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (GuidePageConfig.Highlight highlight : page.highlights) {
                // rectIn is recomputed on every draw, so the hole follows the highlighted view's
                // current position. round serves as both the x and the y radius.
                path.addRoundRect(highlight.rectIn(this), highlight.round, highlight.round, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true for ACTION_DOWN is what makes this view receive the later ACTION_UP.
            // It also keeps touches from reaching the views underneath. Only the up event acts, so
            // one tap counts once.
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            // The first highlight in list order that has a listener and contains the point wins.
            // That click does not advance the page.
            for (GuidePageConfig.Highlight highlight : page.highlights) {
                if (highlight.options != null && highlight.options.onClickListener != null
                        && highlight.rectIn(this).contains(event.getX(), event.getY())) {
                    highlight.options.onClickListener.onClick(highlight.view);
                    return true;
                }
            }
            // A tap anywhere else, including on a highlight without a listener, moves to the next
            // page or ends the guide.
            next();
            return true;
        }
    }
}
