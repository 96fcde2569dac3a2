/*
 * A confirmation dialog asking whether to spend a number of coins (金币) on a named item. showDialog
 * sets the fields through chained setters before adding the dialog under the tag exchangeDialog,
 * and initView reads them when the view is built. The caller's listener handles the confirm
 * button, while this class handles closing, cancelling and the ad area's close button. A static
 * timestamp shared by all instances debounces that last button.
 */
package com.zalsabex.mall.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonExchangeSkinDialogBinding;

/**
 * @description :兑换对话框
 */
public class MallSkinExchange extends BaseAdDialog<CommonExchangeSkinDialogBinding> {

    public FragmentActivity mActivity;//关联的上下文
    public String mContent;//显示的内容
    public View.OnClickListener mOnClickListener;//兑换按钮点击事件
    public int mType;//兑换类型
    public int mId;
    public int mReward;//兑换需要的金币数值

    //双击快速点击的防御
    public static long lastClickTime;
    public final static int CLICK_TIME = 1000;

    /**
     * This timestamp belongs to this class alone, separate from the other dialogs. A click less
     * than 1000 ms after the last accepted one returns true and does not move the mark. For
     * example, after a click accepted at t=0, a tap at 999 is rejected and a tap at 1000 is
     * accepted.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < CLICK_TIME) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 点击商品统一弹窗
     *
     * @param context：FragmentActivity
     * @param onClickListener：点击按钮监听
     */
    public static MallSkinExchange showDialog(int type, int reward, int id, String content, FragmentActivity context, View.OnClickListener onClickListener) {
        // The setters run before the add, so initView sees every value.
        MallSkinExchange dialog = new MallSkinExchange()
                .setContent(content)
                .setType(type)
                .setId(id)
                .setReward(reward)
                .setOnClickListener(onClickListener)
                .setContext(context);
        // The commit is asynchronous and tolerates an already-saved activity state, in which case
        // the add may not survive a restore.
        context.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "exchangeDialog")
                .commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_exchange_skin_dialog;
    }

    @Override
    public void initView() {
        // The close icon dismisses first and then calls loadInterstitial.
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
            loadInterstitial();
        });
        //设置按钮监听
        if (mOnClickListener != null) {
            // No dismiss is added to this button here; the caller's listener is the only action.
            dataBinding.ivBtn.setOnClickListener(mOnClickListener);
        }

        dataBinding.tvCancel.setOnClickListener(v -> disMissDialog());

        // With reward 200 and content X, this reads 是否使用200金币兑换, a line break, then 《X》. A null
        // content prints as null.
        String text = "是否使用" + mReward + "金币兑换\n《" + mContent + "》";
        dataBinding.tvContent.setText(text);

        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
        dataBinding.adDivClose.setOnClickListener(v -> {
            // The debounce drops repeat taps; an accepted tap clears the ad container and hides
            // this close button.
            if (isFastClick()) return;
            if (dataBinding.rlAdDiv != null) {
                dataBinding.rlAdDiv.removeAllViews();
            }
            dataBinding.adDivClose.setVisibility(View.GONE);
        });
    }

    public MallSkinExchange setContent(String content) {
        mContent = content;
        return this;
    }

    public MallSkinExchange setType(int type) {
        mType = type;
        return this;
    }

    public MallSkinExchange setId(int id) {
        mId = id;
        return this;
    }

    public MallSkinExchange setReward(int mReward) {
        this.mReward = mReward;
        return this;
    }

    public MallSkinExchange setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public MallSkinExchange setContext(FragmentActivity context) {
        mActivity = context;
        return this;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
