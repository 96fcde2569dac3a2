package com.obvadex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvadex.web.databinding.WebCollectCardDialogBinding;
import com.obvadex.web.databinding.WebCollectCardDialogBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void theCollectCardDialogLayoutInflatesIntoItsBindingWithTheIncludedAnimation() {
        WebCollectCardDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.web_collect_card_dialog, null, false);

        assertTrue(binding instanceof WebCollectCardDialogBindingImpl);
        assertSame(binding.llDivOne, binding.getRoot());
        assertEquals(R.id.iv_empty, binding.ivEmpty.getId());
        assertSame(binding.llDivOne, binding.webAnimationInclude.getRoot().getParent());
        assertEquals(R.id.transform_ani_big_icon, binding.webAnimationInclude.transformAniBigIcon.getId());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void theMapperRefusesAViewTaggedForAnotherLayout() {
        View view = inflater.inflate(R.layout.web_animation_layout, null);
        view.setTag("layout/web_collect_card_dialog_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.web_animation_layout);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("web_animation_layout"));
        }
    }
}
