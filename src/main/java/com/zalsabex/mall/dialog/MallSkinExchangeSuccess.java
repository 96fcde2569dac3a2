/*
 * A dialog announcing that the named item was obtained. showDialog sets the content, type and
 * activity through chained setters, then adds the dialog under the tag successDialog. When the
 * view is built, initView writes the message, wires the close icon and passes the ad containers to
 * loadTemeplate.
 */
package com.zalsabex.mall.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallExchangeSuccessDialogBinding;

/**
 * @description :兑换成功对话框
 */
public class MallSkinExchangeSuccess extends BaseAdDialog<MallExchangeSuccessDialogBinding> {

    public FragmentActivity mActivity;//关联的上下文
    public String mContent;//显示的内容
    public int mType;//兑换类型

    /**
     * 兑换成功弹窗
     */
    public static void showDialog(int type, String content, FragmentActivity context) {
        // Unlike the exchange dialogs, this method returns nothing, so the caller keeps no
        // reference to the instance.
        MallSkinExchangeSuccess dialog = new MallSkinExchangeSuccess()
                .setContent(content)
                .setType(type)
                .setContext(context);
        // The commit is asynchronous and allows state loss, so the dialog may not survive a
        // restore if the activity has already saved its state.
        context.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "successDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_exchange_success_dialog;
    }

    @Override
    public void initView() {
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
            loadInterstitial();
        });

        // With content X, this reads 恭喜您成功获得, a line break, then 《X》. A null content shows as
        // null.
        String text = "恭喜您成功获得\n《" + mContent + "》";
        dataBinding.tvContent.setText(text);

        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

    public MallSkinExchangeSuccess setContent(String content) {
        mContent = content;
        return this;
    }

    public MallSkinExchangeSuccess setType(int type) {
        mType = type;
        return this;
    }

    public MallSkinExchangeSuccess setContext(FragmentActivity context) {
        mActivity = context;
        return this;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
