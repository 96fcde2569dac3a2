/*
 * Drives a newbie-guide overlay on a plain Activity. show() builds one guide page that highlights
 * a button and inflates simple_list_item_1, so that layout's text1 view marks whether the overlay
 * is attached. Listener and highlight callbacks append to events, the one log that every assertion
 * compares in full. tap() sends raw down and up events to the decor view, so touches pass through
 * the overlay the way a user's would. The label with a show count of 1 means a second show under
 * the same label is expected to attach nothing.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideControllerTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private Button button;

    private GuideHelper show(String label) {
        NewbieBuilder builder = NewbieGuide.with(activity);
        builder.setLabel(label);
        // One showing per label; the second show("p11") in the test relies on this.
        builder.setShowCounts(1);
        builder.setAutoShow(false);
        HighlightConfig.Builder options = new HighlightConfig.Builder();
        // Logs whether the view handed to the listener is the highlighted button itself.
        options.setOnClickListener(v -> events.add("highlight " + (v == button)));
        GuideBuilder page = GuideBuilder.create();
        page.addHighLight(button, HighLight.Shape.ROUND_RECTANGLE, 5, 5, options.build());
        page.setLayoutRes(android.R.layout.simple_list_item_1);
        builder.addGuidePage(page);
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(GuideHelper helper) {
                events.add("removed");
            }

            @Override
            public void onShowed(GuideHelper helper) {
                events.add("showed");
            }
        });
        GuideHelper helper = builder.show();
        // Idling runs whatever showing posted to the main looper, so the overlay is attached and
        // onShowed has fired before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    private void tap(float x, float y) {
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Down and up use the same point and timestamp, so together they form a single tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void labelledGuideShowsOnceAndTapsReachHighlightOrRemoveIt() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        button = new Button(activity);
        content.addView(button, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(content);

        show("p11");
        assertNotNull(activity.findViewById(android.R.id.text1));
        assertEquals(List.of("showed"), events);

        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Taps the centre of the 200x100 button: its window position plus half its width and half
        // its height.
        tap(at[0] + 100, at[1] + 50);
        assertEquals(List.of("showed", "highlight true"), events);
        assertNotNull(activity.findViewById(android.R.id.text1));

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A point centred horizontally and 10 px above the bottom lies outside the button, which
        // sits at the top-left of the content. That tap lands on the overlay and removes it.
        tap(decor.getWidth() / 2f, decor.getHeight() - 10);
        assertNull(activity.findViewById(android.R.id.text1));
        assertEquals(List.of("showed", "highlight true", "removed"), events);

        // The label's single showing is used up, so neither showed nor removed is logged and the
        // list stays at three entries.
        show("p11").hide();
        assertNull(activity.findViewById(android.R.id.text1));
        assertEquals(3, events.size());
    }
}
