package com.xianwan.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for the XianWan (闲玩) offer-wall SDK, which cannot be had here. The app reaches
 * it only through its own XwHelper, so this entry class and its method names are the stand-in's own.
 * <p>
 * {@link #open} shows the offer wall over the activity: a plain page titled "闲玩" naming the user it
 * was opened for, closed by "关闭". The last user it was opened for is kept in {@link #lastUserId}.
 */
public final class XianWanSdk {

    /** The user id the wall was last opened for; null before the first open. */
    public static String lastUserId;

    private XianWanSdk() {
    }

    public static Dialog open(Activity activity, String userId) {
        lastUserId = userId;
        Dialog dialog = new Dialog(activity);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setBackgroundColor(Color.WHITE);
        page.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText("闲玩");
        page.addView(title);
        TextView user = new TextView(activity);
        user.setText("试玩赚钱 · 用户 " + userId);
        page.addView(user);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        page.addView(close);
        dialog.setContentView(page);
        dialog.show();
        return dialog;
    }
}
