/*
 * Checks the favourites grid against the local backend. It seeds two liked skins, opens the grid
 * through its route, checks the first cell's heart and active figure, then unlikes that skin and
 * waits for the cell to leave the grid and the backend.
 */
package com.zalsabex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.databinding.MallContentGridItemLayoutBinding;
import com.zalsabex.mall.ui.ContentGridFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentGridFragmentTest {

    @Test
    public void favouritesGridShowsTheLikedSkinsAndDropsAnUnlikedOne() throws Exception {
        try (MallStage stage = new MallStage()) {
            stage.user.favourites.addAll(List.of(2, 3));
            ContentGridFragment grid = MallStage.route("/home/collectFragment");
            MallStage.await(() -> MallStage.texts(grid.getView()).containsAll(List.of("海之征途", "沙漠行者")));
            MallContentGridItemLayoutBinding cell = DataBindingUtil.getBinding(MallStage.row(grid.viewDataBinding.recyclerViewContent, 0));
            assertTrue(cell.ivILike.isSelected());
            // The figure 30/20 is the user's 30 active points over the 20 active points set for
            // skin 2 in MallStage.
            assertEquals("30/20", cell.tvSkinActive.getText().toString());

            cell.ivILike.performClick();
            // The cell disappears only after the backend answer arrives. After that, only id 3 is
            // left in the favourites, and skin 3 becomes the first shown text.
            MallStage.await(() -> !MallStage.texts(grid.getView()).contains("海之征途"));
            assertEquals(List.of(3), stage.user.favourites);
            assertEquals(List.of("沙漠行者"), MallStage.texts(grid.getView()).subList(0, 1));
        }
    }
}
