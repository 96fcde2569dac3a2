/*
 * Checks the lazy-visibility callbacks of MvvmLazyLiveDataFragment through a Page subclass that
 * records each callback's name in calls. show sets the user-visible hint and then adds the page to
 * the activity's content view with commitNow, so the lifecycle runs synchronously before the
 * assertions. One test changes the hint the way a pager does. The other detaches and re-attaches
 * the page so that its view is made again.
 */
package com.obvadex.base.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.optimize.LiveDataModel;
import com.obvadex.web.R;
import com.obvadex.web.databinding.WebAnimationLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MvvmLazyLiveDataFragmentTest {

    /**
     * Minimal view model that gives the fragment's generic types a concrete ViewModel whose model
     * is a LiveDataModel.
     */
    public static class PageViewModel extends BaseLiveDataViewModel<LiveDataModel> {
        @Override
        public LiveDataModel createModel() {
            return new LiveDataModel();
        }
    }

    public static class Page extends MvvmLazyLiveDataFragment<WebAnimationLayoutBinding, PageViewModel> {
        /**
         * Callback names in the order they ran. "onResume" is added after super.onResume, so any
         * callback the base class makes during its resume comes before it.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.web_animation_layout;
        }

        @Override
        public void onFragmentFirstVisible() {
            calls.add("first visible");
        }

        @Override
        public void onFragmentResume() {
            calls.add("fragment resume");
        }

        @Override
        public void onResume() {
            super.onResume();
            calls.add("onResume");
        }
    }

    private static Page show(ActivityController<FragmentActivity> host, boolean visibleToUser) {
        Page page = new Page();
        // The hint is set before the page is added, so the page already has it when it first
        // resumes.
        page.setUserVisibleHint(visibleToUser);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void aPagerPageHiddenByItsHintWaitsUntilItIsShown() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = show(host, false);
        // Hidden by its hint, the page resumes but is never reported visible.
        assertEquals(Arrays.asList("onResume"), page.calls);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);

        // The first true gives "first visible" and "fragment resume", false records nothing, and
        // the second true gives only another "fragment resume".
        assertEquals(Arrays.asList("onResume", "first visible", "fragment resume", "fragment resume"), page.calls);
    }

    /** A pager that swaps its adapter detaches the page and attaches it again: the new view is set up anew. */
    @Test
    public void aPageWhoseViewIsMadeAgainIsFirstVisibleAgain() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = show(host, true);
        host.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        // After detach and attach the whole sequence repeats, so "first visible" is recorded a
        // second time for the new view.
        assertEquals(Arrays.asList("first visible", "fragment resume", "onResume", "first visible", "fragment resume", "onResume"), page.calls);
    }
}
