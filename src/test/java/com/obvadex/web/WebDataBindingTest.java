/*
 * Checks that the generated data-binding mapper refuses a view whose tag names a different layout,
 * and that its exception message names the layout that was asked for.
 */
package com.obvadex.web;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void theMapperRefusesAViewTaggedForAnotherLayout() {
        View view = inflater.inflate(R.layout.web_animation_layout, null);
        // Replaces the inflated root's tag with another layout's tag, so the mapper's tag check
        // sees a mismatch.
        view.setTag("layout/web_collect_card_dialog_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.web_animation_layout);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("web_animation_layout"));
        }
    }
}
