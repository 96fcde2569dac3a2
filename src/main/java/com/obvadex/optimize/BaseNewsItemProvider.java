/*
 * Base for one row style of the news list: subclasses inflate the row in createView and fill it in
 * bindData, and getView keeps the result so bindData can reach it through rootView.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 资讯列表一种样式的行：getView 建行（rootView），bindData 填一条数据。
 */
public abstract class BaseNewsItemProvider {
    public final Activity activity;
    /**
     * This is null until getView has run once.
     */
    public View rootView;

    public BaseNewsItemProvider(Activity activity) {
        this.activity = activity;
    }

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void bindData(Object dataBean);

    /** Makes the row and keeps it as rootView. */
    public View getView(ViewGroup parent) {
        rootView = createView(LayoutInflater.from(activity), parent);
        return rootView;
    }

    /** null shows as empty. */
    public void setText(TextView textView, String text) {
        // A null text becomes "", so the view never keeps a stale value from an earlier bind.
        textView.setText(text == null ? "" : text);
    }
}
