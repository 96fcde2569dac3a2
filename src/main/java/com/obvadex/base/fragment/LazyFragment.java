package com.obvadex.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Lazy visibility for the MVVM fragments. A fragment counts as visible while it is resumed, not
 * hidden, its user visible hint is set (pagers using BEHAVIOR_SET_USER_VISIBLE_HINT clear it on
 * the pages not shown) and its parent, if a LazyFragment, is visible too. Becoming visible calls
 * onFragmentFirstVisible() the first time, then onFragmentResume() and onFragmentVisible();
 * becoming invisible calls onFragmentPause(). When visibility comes with a resume it is dispatched
 * inside super.onResume(), before the subclass's own onResume code.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * True until onFragmentFirstVisible() has been called for the current view.
     */
    public boolean mIsFirstVisible = true;

    private boolean currentVisible = false;

    public abstract int getLayoutId();

    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    /**
     * Called once the view exists, before any visibility callback.
     */
    public void onLazyHook() {
    }

    /**
     * Called the first time each view of the fragment becomes visible: a pager that detaches the
     * page and attaches it again gets a new, empty view to set up and load.
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * Called each time the fragment becomes visible.
     */
    public void onFragmentResume() {
    }

    /**
     * Called each time the fragment becomes visible, after onFragmentResume().
     */
    public void onFragmentVisible() {
    }

    /**
     * Called each time the fragment stops being visible.
     */
    public void onFragmentPause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page may forward onResume() by hand to a fragment it has only just committed (the
        // welfare page does with its favourites grid); before its view exists that call is not a
        // visibility change.
        if (getView() != null && getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        Fragment parent = getParentFragment();
        if (visible && parent instanceof LazyFragment && !((LazyFragment) parent).currentVisible) {
            return;
        }
        if (currentVisible == visible) {
            return;
        }
        currentVisible = visible;
        if (visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            onFragmentVisible();
        } else {
            onFragmentPause();
        }
        // Pages inside this fragment follow it.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof LazyFragment && child.isResumed() && child.getUserVisibleHint() && !child.isHidden()) {
                    ((LazyFragment) child).dispatchVisible(visible);
                }
            }
        }
    }
}
