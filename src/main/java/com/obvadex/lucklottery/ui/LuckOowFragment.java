/*
 * Shows the task list inside the wheel page. On first visibility it initializes the
 * LuckOowViewModel scoped to the host activity, gives it the binding and builds the RecyclerView
 * adapter once. Each onResume asks the view model for tasks, and showTaskList copies the received
 * list into the adapter.
 */
package com.obvadex.lucklottery.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.LuckOowView;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.lucklottery.R;
import com.obvadex.lucklottery.adapter.LuckOowAdapter;
import com.obvadex.lucklottery.bean.LuckOowBean;
import com.obvadex.lucklottery.databinding.LuckOowFragmentLayoutBinding;
import com.obvadex.lucklottery.viewModel.LuckOowViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖页面中的任务列表 Fragment
 */
public class LuckOowFragment extends MvvmLazyFragment<LuckOowFragmentLayoutBinding, LuckOowViewModel> implements LuckOowView {
    /**
     * Created once in initAdapter; showTaskList drops lists until then.
     */
    public LuckOowAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.luck_oow_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public LuckOowViewModel createViewModel() {
        // Scoped to the host activity, so every fragment of that activity asking for
        // LuckOowViewModel gets the same instance.
        return ViewModelProviders.of(getActivity()).get(LuckOowViewModel.class);
    }

    public final void initView() {
        // An empty observer; observing with this fragment as owner ties the subscription to its
        // lifecycle.
        Observer<LuckOowFragmentLayoutBinding> observer = new Observer<LuckOowFragmentLayoutBinding>() {
            @Override
            public void onChanged(@Nullable LuckOowFragmentLayoutBinding luckOowFragmentLayoutBinding) {
            }
        };
        if (mViewModel != null) {
            mViewModel.getCurrentName().observe(this, observer);
            mViewModel.setDataBinding(mDataBinding);
        }
    }

    /**
     * 加载adapter 更新任务列表
     */
    public final void initAdapter() {
        if (adapter == null) {
            adapter = new LuckOowAdapter(mViewModel);
            mDataBinding.luckLotteryOowRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mDataBinding.luckLotteryOowRv.setHasFixedSize(true);
            mDataBinding.luckLotteryOowRv.setNestedScrollingEnabled(false);
            mDataBinding.luckLotteryOowRv.setAdapter(adapter);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The view model is initialized and given the binding before initView and initAdapter,
        // because the adapter is built with it.
        mViewModel.initModel(getActivity());
        mViewModel.setDataBinding(mDataBinding);
        initView();
        initAdapter();
        ARouteHelper.bind("com.obvadex.lucklottery.viewModel.LuckOowViewModel", mViewModel);
    }

    @Override
    public void showTaskList(List<LuckOowBean.TasksBean> list) {
        // The adapter gets its own copy, so later changes to the caller's list don't reach it.
        List<LuckOowBean.TasksBean> taskLists = new ArrayList<>();
        taskLists.addAll(list);
        if (adapter == null) {
            return;
        }
        adapter.setNewData(taskLists);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            // Refreshes the tasks every time the fragment resumes.
            mViewModel.getTaskList();
        }
    }
}
