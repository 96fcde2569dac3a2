/*
 * Shows the result popup for one lottery draw. The static showDialog builds the dialog through
 * chained setters, stores the drawn prize item, and adds the dialog to the activity's fragment
 * manager. When the base dialog calls initView, refreshView fills the cost label, icon and prize
 * text from the stored item, and then the buttons are wired. Closing dismisses the dialog and then
 * requests an interstitial ad. The "again" button first passes the stored spend type back through
 * AgainCallback and then dismisses. The item must be set before the dialog is shown, since
 * initView reads mLotteryData only once.
 */
package com.obvadex.lucklottery.view.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ImageOptions;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.lucklottery.R;
import com.obvadex.lucklottery.bean.LuckLotteryBean.LotteryListDTO;
import com.obvadex.lucklottery.databinding.LuckLotteryDialogBinding;

public class LuckLotteryDialog extends BaseAdDialog<LuckLotteryDialogBinding> {

    //再抽一次的回调
    public AgainCallback mCallBack;

    public void setmLotteryData(LotteryListDTO mLotteryData) {
        this.mLotteryData = mLotteryData;
    }

    //主体数据
    public LotteryListDTO mLotteryData;
    //下一次
    public int mNextConsume;
    /**
     * Handed back unchanged to AgainCallback.onAgain; showDialog copies it from the item's
     * getmLotterySpendType.
     */
    public int mLotterySpendType;

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.luck_lottery_dialog;
    }


    @Override
    public void initView() {
        refreshView(mLotteryData);
        initListener();
        openCloseBtnDelay(dataBinding.luckLotteryClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.luckLotteryClose);
    }

    private void initListener() {
        if (dataBinding == null) {
            return;
        }
        dataBinding.luckLotteryClose.setOnClickListener(v -> {
            disMissDialog();
            loadInterstitial();
        });
        dataBinding.luckLotteryAgainBtn.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The spend type reaches the caller before dismissal, so the caller can start the
                // next draw with the same way of paying.
                mCallBack.onAgain(mLotterySpendType);
            }
            disMissDialog();
        });
    }

    /**
     * viewById 数据绑定
     */
    private void refreshView(LotteryListDTO mLotteryData) {
        // Null data, or null or empty attributes, leaves every view at its layout default,
        // including the cost label's visibility.
        if (mLotteryData == null) {
            return;
        }
        String attributes = mLotteryData.getAttributes();
        if (attributes == null || attributes.isEmpty()) {
            return;
        }

        if (dataBinding == null) {
            return;
        }
        int consumeNum = mLotteryData.getConsume();
        // A cost of 0 hides the label with INVISIBLE, so it still takes its space; a cost of 50
        // shows "消耗50金币".
        if (consumeNum != 0) {
            dataBinding.luckLotteryNextNum.setVisibility(View.VISIBLE);
            dataBinding.luckLotteryNextNum.setText("消耗" + consumeNum + "金币");
        } else {
            dataBinding.luckLotteryNextNum.setVisibility(View.INVISIBLE);
        }


        String logo = mLotteryData.getLogo();
        ImageOptions options = ImageOptions.defaultOptions();
        ImageLoader.with(this).load(logo)
                .apply(options)
                .into(dataBinding.luckLotteryDialogIcon);


        // attributes picks the prize text. Skin and CDKey prizes read their nested info objects.
        // Coin, activity and diamond prizes append getRewardNum and a unit. The draw-again and
        // no-prize branches, and any unmatched value, leave the prize text unchanged.
        if (attributes.equals("皮肤")) {
            dataBinding.luckLotteryNum.setText("获得" + mLotteryData.getSkinInfo().getSkin());
        } else if (attributes.equals("金币")) {
            dataBinding.luckLotteryNum.setText("获得" + mLotteryData.getRewardNum() + "金币");
        } else if (attributes.equals("活跃")) {
            dataBinding.luckLotteryNum.setText("获得" + mLotteryData.getRewardNum() + "活跃值");
        } else if (attributes.equals("再来一次")) {

        } else if (attributes.equals("钻石")) {
            dataBinding.luckLotteryNum.setText("获得" + mLotteryData.getRewardNum() + "钻石");
        } else if (attributes.equals("未抽中")) {


        } else if (attributes.equals("CDKey")) {
            dataBinding.luckLotteryNum.setText("获得" + mLotteryData.getCdkInfo().getCdkName());
        }
    }

    /**
     * 再抽一次的回调
     */
    public interface AgainCallback {
        /**
         * Receives the value that was set through setmLotterySpendType.
         */
        void onAgain(int lotterySpendType);
    }


    /**
     * 设置点击抽一次的回调事件
     */
    public LuckLotteryDialog setCallback(AgainCallback callBack) {
        this.mCallBack = callBack;
        return this;
    }


    //设置 lottery Type
    public LuckLotteryDialog setmLotterySpendType(int mLotterySpendType) {
        this.mLotterySpendType = mLotterySpendType;
        return this;
    }

    //设置下一次需要消耗金币数量
    public LuckLotteryDialog setmNextConsume(int mNextConsumer) {
        this.mNextConsume = mNextConsumer;
        return this;
    }

    /**
     * 定义展示函数
     */
    public static void showDialog(FragmentActivity activity, LotteryListDTO lotteryListDTO, AgainCallback mCallBack) {
        // Each setter returns this so the chain works; setmLotteryData returns void, so it is
        // called on its own line.
        LuckLotteryDialog dialog = new LuckLotteryDialog()
                .setmLotterySpendType(lotteryListDTO.getmLotterySpendType())
                .setmNextConsume(lotteryListDTO.getConsume())
                .setCallback(mCallBack);
        dialog.setmLotteryData(lotteryListDTO);
        // With a null activity the dialog is built but never shown.
        if (activity != null) {
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, but the dialog is not kept if that state is later restored.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "LuckLotteryDialog")
                    .commitAllowingStateLoss();
        }
    }
}
