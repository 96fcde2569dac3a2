package com.obvadex.optimize;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast
 */

public class ToastUtils {

    /**
     * A single shared Toast, reused so that a new text replaces the one on screen instead of
     * queueing behind it.
     */
    public static Toast toast;

    /**
     * 显示LONG的Toast
     */
    public static void showToast(Context context, String text) {
        showToastWithDuration(context, text, Toast.LENGTH_LONG);
    }


    /**
     * 显示带Duration时间的Toast
     */
    public static void showToastWithDuration(Context context, String text, int duration) {
        try {
            // A null context or empty text shows nothing; exceptions are printed, never thrown.
            if (context == null || TextUtils.isEmpty(text)){
                return;
            }
            if (toast != null) {
                toast.setText(text);
                toast.setDuration(duration);
                toast.show();
            } else {
                // The app context, so the shared toast keeps no screen alive.
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
                // Gravity is set only at creation; a reused toast keeps it.
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
