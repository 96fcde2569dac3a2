/*
 * Checks the ViewGroup.getItemView extension: inflating the platform's one-line list row against a
 * FrameLayout gives a TextView that already carries FrameLayout layout params but has no parent,
 * and the FrameLayout stays empty, so the caller still decides where the row goes.
 */
package com.obvadex.optimize

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ViewGroup.getItemView. */
@RunWith(RobolectricTestRunner::class)
class KotlinViewCopiesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test fun itemViewIsInflatedWithParentParamsButNotAttached() {
        val parent = FrameLayout(context)
        val item = parent.getItemView(android.R.layout.simple_list_item_1)
        assertTrue(item is TextView)
        assertTrue(item.layoutParams is FrameLayout.LayoutParams)
        assertNull(item.parent)
        assertEquals(0, parent.childCount)
    }
}
