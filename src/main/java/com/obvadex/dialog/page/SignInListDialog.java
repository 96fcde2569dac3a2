/*
 * Shows the daily sign-in dialog. initView finds the views, wires the close and sign buttons, and
 * at once asks the sign query endpoint for the current state. The sign button posts to the sign-in
 * endpoint. Both requests go through request, which skips the cache and hands the returned
 * SignBean to show, and show rebuilds the day row and the button state. A successful sign-in also
 * toasts. A failure only toasts the error message and leaves the views as they were.
 */
package com.obvadex.dialog.page;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.R;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.ApiUrls;
import com.obvadex.optimize.HttpCallback;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.ObservableRequest;
import com.obvadex.optimize.ToastUtils;
import com.synevia.main.signin.model.SignBean;

/**
 * 每日签到列表：连续签到天数，一周里每天的金币（已签的标 "已签到"），"立即签到" 签今天，签过后按钮变为
 * "今日已签到"。数据是签到查询 / 签到接口回的 SignBean。
 */
public class SignInListDialog extends AbstractFragmentDialog<ViewDataBinding> {

    private TextView tvDays;
    private LinearLayout llDays;
    private TextView tvSign;

    /**
     * Adds the dialog with commitAllowingStateLoss, so a call after the activity has saved its
     * state does not throw, though the add may be lost if the state is restored.
     */
    public static void showDialog(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(new SignInListDialog(), "signInList").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_in_list;
    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public void initView() {
        View root = getView();
        tvDays = root.findViewById(R.id.tv_sign_days);
        llDays = root.findViewById(R.id.ll_sign_days);
        tvSign = root.findViewById(R.id.tv_sign_btn);
        root.findViewById(R.id.iv_sign_close).setOnClickListener(v -> disMissDialog());
        tvSign.setOnClickListener(v -> request(HttpManager.post(ApiUrls.signInUrl), true));
        // Loads the state once when the dialog opens; passing false keeps the success toast off
        // for this query.
        request(HttpManager.get(ApiUrls.signQueryUrl), false);
    }

    /**
     * sign is true only for the sign-in post, so only that path toasts on success; both paths
     * redraw through show.
     */
    private void request(ObservableRequest<?> request, boolean sign) {
        request.cacheMode(CacheMode.NO_CACHE).execute(new HttpCallback<SignBean>() {
            @Override
            public void onSuccess(SignBean bean) {
                if (sign) {
                    ToastUtils.showToast(getActivity(), "签到成功");
                }
                show(bean);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showToast(getActivity(), e.getMessage());
            }
        });
    }

    private void show(SignBean bean) {
        // The reply can arrive after the dialog's view is gone; with no view, no bean or no title,
        // nothing is drawn.
        if (getView() == null || bean == null || bean.sign_title == null) {
            return;
        }
        tvDays.setText("已连续签到" + bean.sign_title.days + "天");
        // Cleared first so each reply, from the query or from signing, replaces the row rather
        // than adding a second set of days.
        llDays.removeAllViews();
        if (bean.sign_body != null) {
            for (SignBean.SignBodyBean day : bean.sign_body) {
                TextView item = new TextView(getActivity());
                item.setGravity(Gravity.CENTER);
                item.setText(day.title + "\n" + (day.status == 1 ? "已签到" : day.score + "金币"));
                item.setSelected(day.status == 1);
                // Width 0 with weight 1 gives each day an equal share of the row; for example,
                // seven days each take a seventh.
                llDays.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // is_sign 1 means today is signed; the button then shows the signed text and is disabled,
        // so it takes no more taps.
        boolean signed = bean.sign_title.is_sign == 1;
        tvSign.setText(signed ? "今日已签到" : "立即签到");
        tvSign.setEnabled(!signed);
    }
}
