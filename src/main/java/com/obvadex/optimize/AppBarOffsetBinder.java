/*
 * Connects the scroll offset of an AppBarLayout inside a CoordinatorLayout to a refresh layout's
 * coordinator listener. The listener then learns whether the app bar is fully expanded or fully
 * collapsed.
 */
package com.obvadex.optimize;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class AppBarOffsetBinder {
    public static void bindAppBarOffset(View content, RefreshHost refreshHost, CoordinatorLayoutListener listener) {
        try {
            if (content instanceof CoordinatorLayout) {
                // Nested scrolling on the refresh layout is turned off only when the content is a
                // CoordinatorLayout; other content is left untouched.
                refreshHost.getLayout().setNestedScrollEnabled(false);
                ViewGroup group = (ViewGroup) content;
                // Children are scanned from last to first, and a listener is added to every
                // AppBarLayout found, not just the first one.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View view = group.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // verticalOffset is 0 when fully expanded and falls toward minus
                                // the total scroll range as the bar collapses. For example, with a
                                // range of 200, offset 0 gives (true, false) and offset -200 gives
                                // (false, true).
                                listener.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any throwable is printed and swallowed, so a failure leaves the listener unbound
            // without reaching the caller.
            throwable.printStackTrace();
        }
    }
}
