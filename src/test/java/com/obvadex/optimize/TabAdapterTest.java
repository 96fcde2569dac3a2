/*
 * Checks that the bottom tab strip and the main pager stay in step, in both directions. setUp
 * builds a vertical layout with a ViewPager over three text-only fragments and a MagicIndicator
 * whose CommonNavigator uses a TabAdapter with icons, red-point flags and a selection listener. It
 * then binds the indicator to the pager, selects page 2 and drains the main looper. The test turns
 * the pager once by tapping a title and once by calling setCurrentItem directly. Each time it
 * checks the logged selections, which title's first child is selected, and whether the red point
 * is shown.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.app.library.magictablayout.adapter.MainPagerAdapter;
import com.obvadex.app.library.magictablayout.main.MagicIndicator;
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.CommonNavigator;
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bottom tabs bound to the main pager, set up the way MainActivity does it. */
@RunWith(RobolectricTestRunner.class)
public class TabAdapterTest {
    private FragmentActivity activity;
    private ViewPager pager;
    private MagicIndicator mt;
    /**
     * Filled in setUp in title order, so index i of fragments, titles and the icon list all
     * describe the same page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>(Arrays.asList("活跃", "商城", "礼包"));
    /**
     * Every index handed to the tab select listener, in order; the test compares the whole list,
     * so an extra or repeated callback would fail it.
     */
    private final List<Integer> switches = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        mt = new MagicIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The pager takes all the height left over (height 0, weight 1) and the indicator a fixed
        // 120 px below it, both at full width.
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(mt, new LinearLayout.LayoutParams(-1, 120));
        activity.setContentView(root);

        for (String t : titles) {
            fragments.add(Page.of(t));
        }
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mainPagerAdapter.setFragments(fragments);
        pager.setAdapter(mainPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        TabAdapter tabAdapter = new TabAdapter(titles, pager, new ArrayList<>(Arrays.asList(
                R.drawable.selector_navigation_view_discovery_tab,
                R.drawable.selector_navigation_view_home_tab,
                R.drawable.selector_navigation_view_collect_tab)));
        // Only the first two tabs start with a red point; the test expects the first tab's point
        // to be shown until that tab is tapped.
        tabAdapter.setRedPoints(new ArrayList<>(Arrays.asList(true, true, false)));
        tabAdapter.setTabSelectListener(switches::add);
        commonNavigator.setAdapter(tabAdapter);
        mt.setNavigator(commonNavigator);
        // The pager's current item is set only after binding, so switching to page 2 is the first
        // selection the listener records.
        ViewPagerHelper.bind(mt, pager);
        pager.setCurrentItem(2);
        pager.setOffscreenPageLimit(5);
        // Runs the queued main-thread work so layout and the selection callbacks have finished
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingATitleTurnsThePageAndSwipingMovesTheSelection() {
        // So far the only selection is the setCurrentItem(2) from setUp.
        assertEquals(Arrays.asList(2), switches);
        assertTrue(title("礼包").getChildAt(0).isSelected());
        assertFalse(title("活跃").getChildAt(0).isSelected());
        // The first tab has not been selected yet, so its red point is still visible.
        assertEquals(View.VISIBLE, title("活跃").findViewById(R.id.v_red_point).getVisibility());

        title("活跃").performClick();
        assertEquals(0, pager.getCurrentItem());
        // The tap both turns the pager to 0 and reports 0 to the listener, once.
        assertEquals(Arrays.asList(2, 0), switches);
        assertTrue(title("活跃").getChildAt(0).isSelected());
        assertFalse(title("礼包").getChildAt(0).isSelected());
        // Selecting a tab hides its red point.
        assertEquals(View.GONE, title("活跃").findViewById(R.id.v_red_point).getVisibility());

        pager.setCurrentItem(1, false); // the pager turns without a tap, as after a swipe
        // A pager change with no tap is still reported, appending 1, and moves the selected state
        // to the second title.
        assertEquals(Arrays.asList(2, 0, 1), switches);
        assertTrue(title("商城").getChildAt(0).isSelected());
        assertFalse(title("活跃").getChildAt(0).isSelected());
    }

    /**
     * Finds the first view under the indicator whose text matches, then climbs its parents to the
     * enclosing title view. If the text is absent, found.get(0) throws; if no CommonPagerTitleView
     * encloses the match, the climb runs off the top of the tree and fails.
     */
    private CommonPagerTitleView title(String text) {
        ArrayList<View> found = new ArrayList<>();
        mt.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!(v instanceof CommonPagerTitleView)) {
            v = (View) v.getParent();
        }
        return (CommonPagerTitleView) v;
    }

    /**
     * Public, static and built through a no-argument constructor, as the fragment manager needs to
     * recreate it; the text travels in the arguments bundle.
     */
    public static class Page extends Fragment {
        static Page of(String text) {
            Page page = new Page();
            Bundle args = new Bundle();
            args.putString("text", text);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            // of() always sets the arguments, so requireArguments does not throw here.
            view.setText(requireArguments().getString("text"));
            return view;
        }
    }
}
