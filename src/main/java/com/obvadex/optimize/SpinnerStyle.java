package com.obvadex.optimize;

/**
 * SmartRefreshLayout's SpinnerStyle constants under the app's short names (in the library's
 * order: a Translate, b Scale, c FixedBehind, d FixedFront, e MatchLayout); only d is used.
 */
public class SpinnerStyle {
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle d =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;
}
