/*
 * Drives the search screen from query to exit. A keyword with spaces around it should list the
 * matching skin as the first row, and a query with no match should show the empty-data view. The
 * banner container should then show its one text, and the back button should finish the activity.
 * MallStage is opened with try-with-resources, so it is closed however the test ends.
 */
package com.zalsabex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalsabex.mall.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchListsMatchingSkinsAndBackCloses() throws Exception {
        try (MallStage stage = new MallStage()) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            // The keyword has spaces on both sides, yet the matching row is still expected.
            search.viewDataBinding.etSearchText.setText(" 星辰 ");
            search.viewDataBinding.tvSearchBtn.performClick();
            MallStage.await(() -> MallStage.texts(search.fragment.getView()).contains("星辰之子"));
            // The first row's texts in order: name, price 800, exchanged count, then the button
            // label.
            assertEquals(List.of("星辰之子", "800", "已兑换0件", "获取金币"),
                    MallStage.texts(MallStage.row(search.fragment.binding.recyclerViewContent, 0)));

            search.viewDataBinding.etSearchText.setText("无此皮肤");
            search.viewDataBinding.tvSearchBtn.performClick();
            MallStage.await(() -> search.fragment.binding.nullDataInclude.getVisibility() == View.VISIBLE);

            MallStage.await(() -> MallStage.texts(search.viewDataBinding.rlAdContainer).equals(List.of("banner广告 95722")));
            search.viewDataBinding.ivBack.performClick();
            assertTrue(search.isFinishing());
        }
    }
}
