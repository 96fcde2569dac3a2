/*
 * A confirmation dialog asking whether to spend a number of 活跃度 on a named item. showDialog fills
 * the fields through chained setters, then adds the dialog to the activity's fragment manager, and
 * initView later reads those fields to build the message and wire the buttons. The caller supplies
 * the confirm button's handler, while this class handles the close icon, the cancel text and the
 * ad area's close button. A class-wide timestamp debounces that ad close button.
 */
package com.zalsabex.mall.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonExchangeSkinDiamondDialogBinding;

/**
 * @description :兑换对话框
 */
public class MallSkinDiamondExchange extends BaseAdDialog<CommonExchangeSkinDiamondDialogBinding> {

    public FragmentActivity mActivity;//关联的上下文
    public String mContent;//显示的内容
    public View.OnClickListener mOnClickListener;//兑换按钮点击事件
    public int mType;//兑换类型
    public int mId;
    public int mReward;//兑换需要的数值

    //双击快速点击的防御
    public static long lastClickTime;
    public final static int CLICK_TIME = 1000;

    /**
     * The timestamp is static, so one value is shared by every instance of this class. Returns
     * true when less than 1000 ms have passed since the last accepted click, and only accepted
     * clicks move the timestamp. For example, after a click accepted at t=0, a tap at 600 is
     * rejected and leaves the mark at 0. A tap at 1000 is accepted, since 1000 is not below 1000,
     * and becomes the new mark.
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
    public static MallSkinDiamondExchange showDialog(int type, int reward, int id, String content, FragmentActivity context, View.OnClickListener onClickListener) {
        // All fields are set before the dialog is added, because initView reads them when the
        // dialog's view is built.
        MallSkinDiamondExchange dialog = new MallSkinDiamondExchange()
                .setContent(content)
                .setType(type)
                .setId(id)
                .setReward(reward)
                .setOnClickListener(onClickListener)
                .setContext(context);
        // commitAllowingStateLoss does not throw if the activity has already saved its state, but
        // the add can then be lost on restore. The commit is asynchronous, so the returned dialog
        // is not yet shown when this method returns.
        context.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "exchangeDialog")
                .commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_exchange_skin_diamond_dialog;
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
            // initView adds no dismiss to this button, so only the given listener runs when it is
            // pressed.
            dataBinding.ivBtn.setOnClickListener(mOnClickListener);
        }

        dataBinding.tvCancel.setOnClickListener(v -> disMissDialog());

        // With reward 50 and content X, this reads 是否使用50活跃度兑换, a line break, then 《X》. A null
        // content shows as the text null.
        String text = "是否使用" + mReward + "活跃度兑换\n《" + mContent + "》";
        dataBinding.tvContent.setText(text);

        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
        dataBinding.adDivClose.setOnClickListener(v -> {
            // Repeat taps within 1000 ms are ignored; an accepted tap removes the ad views and
            // hides this close button.
            if (isFastClick()) return;
            if (dataBinding.rlAdDiv != null) {
                dataBinding.rlAdDiv.removeAllViews();
            }
            dataBinding.adDivClose.setVisibility(View.GONE);
        });
    }

    public MallSkinDiamondExchange setContent(String content) {
        mContent = content;
        return this;
    }

    public MallSkinDiamondExchange setType(int type) {
        mType = type;
        return this;
    }

    public MallSkinDiamondExchange setId(int id) {
        mId = id;
        return this;
    }

    public MallSkinDiamondExchange setReward(int mReward) {
        this.mReward = mReward;
        return this;
    }

    public MallSkinDiamondExchange setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public MallSkinDiamondExchange setContext(FragmentActivity context) {
        mActivity = context;
        return this;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
