package com.synevia.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a user sees: the visible texts of a page and the dialogs showing over it; tapping a text. */
public final class Screen {

    private Screen() {
    }

    /** The visible texts of the activity's window, then of each dialog showing. */
    public static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, texts, null);
        }
        return texts;
    }

    /** The visible texts under one view (a page of the main screen). */
    public static List<String> of(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, null);
        return texts;
    }

    /** Taps the visible view showing exactly this text. */
    public static void click(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, new ArrayList<>(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && found.add(v));
        }
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on screen: " + of(activity));
        }
        found.get(0).performClick();
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private interface Visit {
        boolean accept(View view);
    }

    private static void collect(View view, List<String> texts, Visit visit) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (visit != null) {
            visit.accept(view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, visit);
            }
        }
    }
}
