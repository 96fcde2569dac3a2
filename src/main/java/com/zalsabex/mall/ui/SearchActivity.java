/*
 * Search screen that hosts a ContentFragment and forwards the typed query to it. Both the search
 * button and the keyboard's unspecified editor action trim the text, pass it to the fragment with
 * setGameName, switch the fragment to its recommend view and hide the soft keyboard. The status
 * and navigation bar styling is applied before the base activity's onCreate, and a banner sized to
 * the screen width is requested into the ad container.
 */
package com.zalsabex.mall.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.obvadex.optimize.AdViewHelper;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.optimize.SizeUtils;
import com.obvadex.optimize.SystemBarHelper;
import com.obvadex.adhelperpool.activity.PmMvvmBaseActivity;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallActivitySearchBinding;
import com.zalsabex.mall.viewModel.SearchViewModel;

public class SearchActivity extends PmMvvmBaseActivity<MallActivitySearchBinding, SearchViewModel> {
    /**
     * Created in initView and shared by both search handlers, which assume it is already set.
     */
    public ContentFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.mall_activity_search;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public SearchViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bar colours and dark mode are set before super.onCreate, so they take effect ahead of
        // the base class's own setup.
        SystemBarHelper barHelper = SystemBarHelper.with(this);
        barHelper.primaryColor(R.color.search_title_color);
        barHelper.secondaryColor(R.color.search_title_color);
        barHelper.primaryDarkMode(true);
        barHelper.secondaryDarkMode(true);
        barHelper.apply();
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        fragment = new ContentFragment(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_fragment_container, fragment);
        // Committing while allowing state loss avoids an exception if state was already saved, at
        // the cost that the fragment swap may not survive restoration.
        transaction.commitAllowingStateLoss();

        viewDataBinding.tvSearchBtn.setOnClickListener(v -> {
            // The text is trimmed first, so a query of "  skin " reaches the fragment as "skin".
            fragment.setGameName(viewDataBinding.etSearchText.getText().toString().trim());
            fragment.switchToRecommend();
            // peekDecorView returns null if the window has no decor view yet; in that case hiding
            // the keyboard is skipped.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        viewDataBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        setRequestAdView();
        viewDataBinding.etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_UNSPECIFIED triggers a search; other editor actions fall through
                // untouched.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        fragment.setGameName(viewDataBinding.etSearchText.getText().toString().trim());
                        fragment.switchToRecommend();
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Returning false lets the editor's default handling of the action carry
                        // on after the search starts.
                        return false;
                }
                return false;
            }
        });
    }

    public void setRequestAdView(){
        // The banner height is a sixth of this converted width; the cast to int comes before the
        // division, so 361.5 becomes 361 and then 60.
        float width = SizeUtils.convert(this, ScreenUtils.getScreenWidth(this));

        // 请求广告
        AdViewHelper.getInstance().loadAd("95722", viewDataBinding.rlAdContainer, (int) width,  (int) width / 6);
    }
    @Override
    public void loadRewardVideo() {

    }
}
