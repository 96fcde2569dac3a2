package com.zalsabex.welfare.viewModel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.optimize.IntegralTaskCallback;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.WelfareActionRequest;
import com.zalsabex.welfare.R;
import com.zalsabex.welfare.bean.ActListBean;
import com.zalsabex.welfare.bean.DetectBean;
import com.zalsabex.welfare.bean.ExchangeActionBean;
import com.zalsabex.welfare.bean.IntegralTaskBean;
import com.zalsabex.welfare.bean.UpdAteactiveBean;
import com.zalsabex.welfare.bean.WelfareBean;
import com.zalsabex.welfare.databinding.WelGetAwardDialogBinding;
import com.zalsabex.welfare.databinding.WelOpenBabyDialogBinding;
import com.zalsabex.welfare.databinding.WelfareFragmentLayoutBinding;

import java.util.List;

/**
 * 福利中心：活跃度与金币余额、公告、活跃度与金币互换、每天一次的宝箱、福利任务和积分墙检测，
 * 都经 WelfareActionRequest 请求，结果按类型分到页面上。
 */
public class WelFareViewModel extends MvmBaseViewModel<IntegralTaskCallback, WelfareActionRequest> implements IModelListener {

    /** 宝箱在活跃度任务里的类型 */
    public static final int ACTION_BOX = 4;
    /** addScore 成功时送来的不是结果而是这个地址 */
    private static final String SCORE_ADD_URL = "https://tasks.welfare.example/xtasks/score/add";

    /**
     * 页面每次回到前台时是否重新拉取余额、公告和任务。
     */
    public boolean isRefreshPage = true;
    public Context mContext;
    public WelfareFragmentLayoutBinding mDataBinding;
    public WelfareBean welfareBean;

    @Override
    public void initModel(Context context) {
        mContext = context;
        model = new WelfareActionRequest();
        model.register(this);
        // 记下一次进入福利页（动作类型 3）
        model.httpAddAction();
    }

    public void setDatabinding(WelfareFragmentLayoutBinding binding) {
        mDataBinding = binding;
        mDataBinding.setViewModel(this);
    }

    public void getAction() {
        if (model == null) return;
        model.fetchAction();
        model.fetchNotifications();
        model.fetchTaskList();
    }

    public void getIntegralData() {
        if (model == null) return;
        model.detectIntegralWall();
    }

    /**
     * 今天的宝箱还没开时宝箱一直摇，开过（或还不知道）时停下。
     */
    public void startBoxAnimation() {
        if (mDataBinding == null) return;
        View chest = mDataBinding.includeOne.rlPieceTreasureChest;
        if (welfareBean == null || !welfareBean.isBoxAvailable()) {
            chest.clearAnimation();
            return;
        }
        if (chest.getAnimation() != null) return;
        RotateAnimation shake = new RotateAnimation(-8, 8, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(150);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(Animation.INFINITE);
        chest.startAnimation(shake);
    }

    public void openTheTreasureChestClick() {
        if (model == null) return;
        model.detectActive(ACTION_BOX);
    }

    /**
     * @param type 1 活跃度换金币，2 金币换活跃度
     */
    public void onClickExchange(int type) {
        if (model == null) return;
        model.exchangeUserActive(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinish(ModelRequest request, Object data) {
        if (data instanceof WelfareBean) {
            welfareBean = (WelfareBean) data;
            mDataBinding.setWelfareBean(welfareBean);
            startBoxAnimation();
        } else if (data instanceof List) {
            mDataBinding.setActionList((List<String>) data);
        } else if (data instanceof ActListBean) {
            showTaskList(((ActListBean) data).getList());
        } else if (data instanceof ExchangeActionBean) {
            exchangeResult((ExchangeActionBean) data);
        } else if (data instanceof DetectBean) {
            detectResult((DetectBean) data);
        } else if (data instanceof UpdAteactiveBean) {
            boxOpened((UpdAteactiveBean) data);
        } else if (data instanceof IntegralTaskBean) {
            IntegralTaskBean bean = (IntegralTaskBean) data;
            mDataBinding.setIntegralTaskBean(bean);
            if (getPageView() != null) {
                getPageView().onTaskBeanChanged(bean);
            }
        } else if (SCORE_ADD_URL.equals(data)) {
            // 任务金币已到账：余额和任务重新拉取
            model.fetchAction();
            model.fetchTaskList();
        }
    }

    /**
     * 只有 updateActive 会报失败，提示服务器给的原因。
     */
    @Override
    public void onLoadFail(ModelRequest request, String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void onComplete() {
    }

    private void exchangeResult(ExchangeActionBean bean) {
        if (bean.getStatus() == 17) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.wel_lack_active));
            return;
        }
        if (bean.getStatus() != 0) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.wel_lack_score));
            return;
        }
        if (welfareBean != null) {
            welfareBean.setUserActive(bean.getUserActive());
            welfareBean.setUserScore(bean.getUserScore());
        }
        showAwardDialog(bean.taskId == 1
                ? mContext.getString(R.string.wel_award_score, bean.getScore())
                : mContext.getString(R.string.wel_award_active, bean.getActive()));
    }

    private void detectResult(DetectBean bean) {
        if (!bean.isAvailable()) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.wel_box_opened));
            return;
        }
        WelOpenBabyDialogBinding binding = WelOpenBabyDialogBinding.inflate(LayoutInflater.from(mContext));
        binding.setActive(bean.getActive());
        Dialog dialog = showDialog(binding);
        binding.tvOpen.setOnClickListener(v -> {
            dialog.dismiss();
            model.updateActive(bean.getActive(), bean.getType());
        });
    }

    private void boxOpened(UpdAteactiveBean bean) {
        if (welfareBean != null) {
            welfareBean.setUserActive(bean.getUserActive());
            welfareBean.setBoxAvailable(false);
        }
        startBoxAnimation();
        showAwardDialog(mContext.getString(R.string.wel_award_active, bean.getActive()));
    }

    /**
     * 一行一个任务：名字与金币，未领的可点“领取”（addScore）。
     */
    private void showTaskList(List<ActListBean.ListBean> tasks) {
        mDataBinding.llTaskList.removeAllViews();
        if (tasks == null) return;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (ActListBean.ListBean task : tasks) {
            View row = inflater.inflate(R.layout.wel_task_item_layout, mDataBinding.llTaskList, false);
            ((TextView) row.findViewById(R.id.tv_task_name)).setText(
                    mContext.getString(R.string.wel_task_name, task.getName(), task.getScore()));
            TextView button = row.findViewById(R.id.tv_task_btn);
            boolean taken = task.getGet_status() == 1;
            button.setText(taken ? R.string.wel_task_done : R.string.wel_task_get);
            button.setEnabled(!taken);
            button.setOnClickListener(v -> model.addScore(task.getId()));
            mDataBinding.llTaskList.addView(row);
        }
    }

    public void showAwardDialog(String award) {
        WelGetAwardDialogBinding binding = WelGetAwardDialogBinding.inflate(LayoutInflater.from(mContext));
        binding.setAward(award);
        Dialog dialog = showDialog(binding);
        binding.tvConfirm.setOnClickListener(v -> dialog.dismiss());
    }

    private Dialog showDialog(ViewDataBinding binding) {
        binding.executePendingBindings();
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }
}
