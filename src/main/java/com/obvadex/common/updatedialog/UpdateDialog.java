/*
 * Shows the update text with two buttons and forwards clicks to an OnClickBottomListener.
 * setUpdataBean and setShowButtons may be called before or after the dialog is created: refresh()
 * does nothing until onCreate has found the views, and onCreate then calls it itself.
 */
package com.obvadex.common.updatedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvadex.common.contract.ApplyUpdataBean;
import com.zalsabex.xylpf.R;

/**
 * 版本更新弹窗：更新说明，"立即更新" 与 "以后再说"。强制更新时没有 "以后再说"，也不能按返回键关掉。
 * 点了更新后调用方用 setUpdataBean(bean)、setShowButtons(false) 把弹窗换成下载中的样子，下载完成再 dismiss。
 */
public class UpdateDialog extends Dialog {
    private final String upgradeInfo;
    /** 服务器给的 force_upgrade 原值 */
    private final int forceUpgrade;
    /**
     * Controls behaviour here: it blocks back-press and outside-touch dismissal and hides the
     * negative button.
     */
    private final boolean isForce;
    private OnClickBottomListener listener;
    private ApplyUpdataBean bean;
    /**
     * Starts true, so the dialog first opens in prompt mode.
     */
    private boolean showButtons = true;

    private TextView tvInfo;
    private TextView tvProgress;
    private View btnPositive;
    private View btnNegative;

    public UpdateDialog(Context context, String upgradeInfo, int forceUpgrade, boolean isForce) {
        super(context);
        this.upgradeInfo = upgradeInfo;
        this.forceUpgrade = forceUpgrade;
        this.isForce = isForce;
        // With isForce true, only code can close the dialog.
        setCancelable(!isForce);
        setCanceledOnTouchOutside(!isForce);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_update_dialog);
        tvInfo = findViewById(R.id.tv_update_info);
        tvProgress = findViewById(R.id.tv_update_progress);
        btnPositive = findViewById(R.id.btn_update_positive);
        btnNegative = findViewById(R.id.btn_update_negative);
        tvInfo.setText(upgradeInfo);
        btnPositive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
        btnNegative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegtiveClick();
            }
        });
        // Applies any state that was set before the views existed.
        refresh();
    }

    /** 设置按钮回调 */
    public UpdateDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }

    /** 要下载的版本 */
    public UpdateDialog setUpdataBean(ApplyUpdataBean bean) {
        this.bean = bean;
        refresh();
        return this;
    }

    /** 是否显示按钮；false 时显示下载中 */
    public UpdateDialog setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
        refresh();
        return this;
    }

    private void refresh() {
        // The views are null before onCreate; the stored flags are applied then.
        if (btnPositive == null) {
            return;
        }
        btnPositive.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        // The negative button needs both prompt mode and a non-forced update.
        btnNegative.setVisibility(showButtons && !isForce ? View.VISIBLE : View.GONE);
        tvProgress.setVisibility(showButtons ? View.GONE : View.VISIBLE);
        if (!showButtons) {
            // Without a bean the text shows no version; with one it includes version_code, for
            // example 12.
            tvProgress.setText(bean == null ? "正在下载…" : "正在下载 " + bean.getVersion_code() + " …");
        }
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
