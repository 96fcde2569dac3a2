/*
 * Shows the lazily loaded list screen. It wires an IntegralListController, which builds the list
 * rows, to an IntegralListViewModel, and reacts to results the view model reports through
 * ViewCallback. initView runs from onViewCreated: it creates the controller, attaches its adapter
 * to the RecyclerView and links controller and view model to each other. The first visible pass
 * reloads the active task, and every onResume reloads both the active task and the task list.
 * loadFinish dispatches on the result's type. A countdown subscription held in disposable feeds
 * the video row's remaining time and switches video showing back on when it ends.
 */
package com.obvadex.module.integral.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.RxDisposable;
import com.obvadex.optimize.RxObservable;
import com.obvadex.optimize.RxObserver;
import com.obvadex.optimize.RxSchedulers;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.module.integral.list.bean.IntegralActiveDto;
import com.obvadex.module.integral.list.bean.IntegralReward;
import com.obvadex.module.integral.list.bean.OperateDto;
import com.obvadex.module.integral.list.controller.IntegralListController;
import com.obvadex.module.integral.list.databinding.IntegralFragmentLayout2Binding;
import com.obvadex.module.integral.list.dialog.GetActiveDialog;
import com.obvadex.module.integral.list.viewmodel.IntegralListViewModel;

import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path so it can be created by route string.
 */
@Route(path = "/IntegralList/integrallist")
public class IntegralListFragment extends MvvmLazyLiveDataFragment<IntegralFragmentLayout2Binding, IntegralListViewModel>
        implements IntegralListViewModel.ViewCallback {

    public IntegralListController controller;

    @Override
    public int getLayoutId() {
        return R.layout.integral_fragment_layout2;
    }

    /**
     * Subscription of the running countdown; a new countdown overwrites it, and onDestroy disposes
     * whichever is current.
     */
    public RxDisposable disposable;
    /**
     * Ticks counted by the running countdown, reset to zero when it reaches its target.
     */
    public long elapsedSeconds;
    /**
     * Set when a String result arrives and cleared by the first IntegralDto that starts a
     * countdown, so one String starts at most one countdown.
     */
    public boolean needVideoData;

    public void initView() {

        controller = new IntegralListController();
        controller.setActivity(getActivity());
        controller.setCallBack(this);
        controller.setNoTitle(true);
        controller.setTagIndex(1);

        mDataBinding.rv.setAdapter(controller.getAdapter());
        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataBinding.rv.setNestedScrollingEnabled(false);

        // When mViewModel is null none of this linking happens, so the controller keeps a null
        // view model and its rows get a null vm.
        if (mViewModel != null) {
            mViewModel.initViewModel(getActivity());
            mViewModel.setCallBack(this);
            mViewModel.setController(controller);
            // The link runs both ways: the view model can drive the controller, and the controller
            // hands the view model to every row as vm.
            controller.setViewModel(mViewModel);
            // Paired with ARouteHelper.unBind in onDestroy.
            ARouteHelper.bind(mViewModel);
        }
        initListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    public final void initListener() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ARouteHelper.unBind(mViewModel);
        // Disposing stops the interval so no tick reaches the controller or view model after the
        // fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadActiveTask();
    }

    @Override
    public void showGetRewardDialog(boolean result) {

    }

    @Override
    public void loadFinish(Object obj) {
        // A null result is ignored.
        if (obj == null) {
            return;
        }
        if (obj instanceof IntegralReward) {
            loadActiveTask();
            loadTaskList();
            GetActiveDialog.showDialog(((IntegralReward) obj).reward, getActivity());
        } else if (obj instanceof String) {
            // The flag makes the next IntegralDto handled here start the video countdown once the
            // reloads report back.
            needVideoData = true;
            loadActiveTask();
            loadTaskList();
        } else if (obj instanceof OperateDto) {
            RouteProvider.getInstance()
                    .build("/IntegralDetail/integraldetailpager")
                    .withInt("taskId", ((OperateDto) obj).taskId)
                    .navigation();
        } else {
            if (obj instanceof IntegralDto) {
                integralDto = (IntegralDto) obj;
                // The progress bar is hidden once list data has arrived.
                mDataBinding.pb.setVisibility(View.GONE);
                controller.setData(integralDto);
                IntegralDto.VideoTask videoTask = integralDto.videoTask;
                // For example, finishCount 2, total 5 and needVideoData true start a countdown of
                // videoTask.countdown seconds and disable video. Clearing the flag stops later
                // refreshes from starting another countdown. With finishCount equal to total, no
                // countdown runs and the flag stays set.
                if (videoTask.finishCount < videoTask.total && needVideoData) {
                    startCountdown(videoTask.countdown);
                    mViewModel.setCouldShowVideo(false);
                    needVideoData = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadActiveTask();
        loadTaskList();
    }

    public final void loadTaskList() {
        // Active-task results arrive through this live data, and the controller rebuilds on each
        // one. The observer of an earlier call is replaced, so each result rebuilds it once.
        mViewModel.getMutaLiveData().removeObservers(this);
        mViewModel.getMutaLiveData().observe(this, new Observer<IntegralActiveDto>() {
            @Override
            public void onChanged(IntegralActiveDto integralActiveDto) {
                controller.setIntegralActiveDto(integralActiveDto);
            }
        });
        // Requests the task list; only the active-task observer is attached here.
        mViewModel.getTaskList();
    }

    /**
     * Last IntegralDto passed to loadFinish.
     */
    public IntegralDto integralDto = null;

    public void loadActiveTask() {
        mViewModel.loadIntegralActiveTask("active");
    }

    /**
     * Ticks once a second on the main thread. elapsedSeconds counts elapsed ticks and the row shows
     * seconds - elapsedSeconds. For example, with seconds=30 the first tick shows 29 and the
     * thirtieth shows 0, re-enables video and stops the ticks.
     */
    public void startCountdown(final long seconds) {
        // interval emits its first value after one second, not at once, so the row first shows
        // seconds - 1.
        RxObservable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread()).subscribe(new RxObserver<Long>() {
            @Override
            public void onSubscribe(@NonNull RxDisposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long result) {
                elapsedSeconds++;
                controller.setTime(seconds - elapsedSeconds);
                if (elapsedSeconds >= seconds) {
                    // elapsedSeconds is a field, so it is reset before stopping; the next countdown
                    // then starts from zero.
                    elapsedSeconds = 0;
                    mViewModel.setCouldShowVideo(true);
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }

            // Errors and completion are ignored; the countdown only ends by disposal in onNext or
            // onDestroy.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Loads a reward video through AdMidController, and once that callback fires, requests the
     * video through AdStartActivity with these fixed arguments.
     */
    @Override
    public void loadVideoAd() {
        AdMidController.getInstance().loadRewardVideo(getBaseActivity(),
                () -> AdStartActivity.onRequestVideo(getBaseActivity(), 33, 0, 0, ""));
    }

}
