package com.obvadex.optimize;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * SmartRefreshLayout's SpinnerStyle for a list footer, under the app's name: LOAD_MORE moves the
 * footer up with the list (Translate).
 */
public class FooterStyle {
    public static final SpinnerStyle LOAD_MORE = SpinnerStyle.Translate;
}
