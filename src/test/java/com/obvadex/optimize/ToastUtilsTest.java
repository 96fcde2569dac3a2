/*
 * Checks ToastUtils: empty text or a null context shows nothing, and later calls reuse one static
 * toast, updating its text and duration.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void oneSharedToastShowsTheLatestTextAndIgnoresEmptyText() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the shared static toast so the first real call here has to create it.
        ToastUtils.toast = null;
        ToastUtils.showToast(app, "");
        ToastUtils.showToast(null, "x");
        assertNull(ShadowToast.getLatestToast());

        ToastUtils.showToast(app, "已经到头了");
        Toast first = ShadowToast.getLatestToast();
        ToastUtils.showToastWithDuration(app, "复制成功", Toast.LENGTH_SHORT);
        // The second call reuses the same Toast object rather than making a new one.
        assertSame(first, ToastUtils.toast);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());
    }
}
