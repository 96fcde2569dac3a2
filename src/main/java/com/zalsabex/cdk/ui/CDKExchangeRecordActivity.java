/*
 * Shows the user's exchange records in a vertical list. On creation, initView styles the title and
 * status bars, asks the view model to create its model, and attaches the list adapter. The model's
 * record request comes back through the view model, which calls pageData via the CDKExchangeView
 * interface. pageData then switches between the empty-state text and the list and hands the
 * records to the adapter.
 */
package com.zalsabex.cdk.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.optimize.CDKExchangeView;
import com.obvadex.optimize.StatusBarHelper;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.zalsabex.cdk.adapter.CDKExchangePageAdapter;
import com.zalsabex.cdk.bean.RecordBean;
import com.zalsabex.cdk.viewModel.CDKExchangeViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallActivityCDKExchangeRecordBinding;

import java.util.List;

/**
 * 兑换记录
 */
public class CDKExchangeRecordActivity extends MvvmBaseActivity<MallActivityCDKExchangeRecordBinding, CDKExchangeViewModel>
    implements CDKExchangeView {

    /**
     * Created at the end of initView and filled by pageData, which reads it without a null check.
     */
    public CDKExchangePageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mall_activity_c_d_k_exchange_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Returns without doing anything if the base class has not yet supplied a view model or
     * binding, so the record request is never sent in that case.
     */
    private void initView() {
        if (viewModel == null || viewDataBinding == null) {
            return;
        }
        // Sends the record request, with this activity as the context.
        viewModel.initModel(this);
        viewDataBinding.titleBar.setTitle("兑换记录");
        viewDataBinding.titleBar.setBackImageView(R.drawable.left_back_white);
        viewDataBinding.titleBar.setTitleTextColor("#ffffff");
        viewDataBinding.titleBar.setTitleBarBackgroundColor("#FF6236FF");
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setStatusBarColor(R.color.theme_slate_blue_deep);
        statusBar.setNavigationBarColor(R.color.white);
        statusBar.setDarkFont(true);
        statusBar.setFitsSystemWindows(true);
        statusBar.apply();
        adapter = new CDKExchangePageAdapter(this);
        viewDataBinding.exchangeRecordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list's size does not depend on its content, and nested scrolling is turned off so it
        // scrolls on its own.
        viewDataBinding.exchangeRecordRecyclerview.setHasFixedSize(true);
        viewDataBinding.exchangeRecordRecyclerview.setNestedScrollingEnabled(false);
        viewDataBinding.exchangeRecordRecyclerview.setAdapter(adapter);
    }


    @Override
    public void pageData(List<RecordBean> recordBeans) {
        if (recordBeans == null) return;
        // An empty list shows tvNoData and hides the list, and a non-empty list does the reverse.
        // The two tests agree because size() is never negative, so exactly one of the two views is
        // visible.
        viewDataBinding.tvNoData.setVisibility(recordBeans.size() == 0 ? View.VISIBLE : View.GONE);
        viewDataBinding.exchangeRecordRecyclerview.setVisibility(recordBeans.size() <= 0 ? View.GONE : View.VISIBLE);
        // Replaces the adapter's whole content, since this page only loads the records once.
        adapter.setNewData(recordBeans);

    }

    @Override
    public CDKExchangeViewModel getViewModel() {
        // The view model is scoped to this activity, so every call for the same owner returns the
        // same instance.
        return ViewModelProviders.of(this).get(CDKExchangeViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
