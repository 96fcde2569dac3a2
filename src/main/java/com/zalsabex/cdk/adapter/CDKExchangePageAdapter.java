/*
 * Binds a list of exchange records, each with a URL and a list of codes, into rows built from a
 * data-binding layout. Each row shows its record and draws one code view for each non-empty code.
 * Tapping either share icon opens the exchange-success dialog with that record's URL and codes.
 * The stored context is cast to FragmentActivity on each tap, so it must be one.
 */
package com.zalsabex.cdk.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.cdk.bean.CDKExchangeBean;
import com.zalsabex.cdk.bean.RecordBean;
import com.zalsabex.cdk.customize.InvitationCodeItem;
import com.zalsabex.cdk.dialog.ExchangeSuccessDialog;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallCdkExchangeRecordItemLayoutBinding;

import java.util.List;

public class CDKExchangePageAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public Context context;

    public CDKExchangePageAdapter(Context context) {
        super(R.layout.mall_cdk_exchange_record_item_layout);
        this.context = context;
    }


    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a binding to the row view once, when the row is created, so convert can fetch
        // it with getBinding. Without it, getBinding gives null and convert leaves the row
        // untouched.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, RecordBean item) {
        if (helper == null || item == null) {
            return;
        }
        MallCdkExchangeRecordItemLayoutBinding itemBinding = helper.getBinding();
        if (itemBinding != null) {
            // Read once and captured by both click listeners and the drawing loop below, so all
            // three use the same list.
            List<String> items = item.getCdKeys();
            itemBinding.setRecordBean(item);
            itemBinding.executePendingBindings();

            itemBinding.ivQq.setOnClickListener(v -> {
                CDKExchangeBean bean = new CDKExchangeBean();
                bean.setUrl(item.getUrl());
                bean.setIsFirstExchange(false);
                bean.setCdKeyList(items);
                ExchangeSuccessDialog.showDialog((FragmentActivity) context, bean);
            });

            // Builds the same bean as the other icon, so both icons open an identical dialog.
            itemBinding.ivWechat.setOnClickListener(v -> {
                CDKExchangeBean bean = new CDKExchangeBean();
                bean.setUrl(item.getUrl());
                bean.setIsFirstExchange(false);
                bean.setCdKeyList(items);
                ExchangeSuccessDialog.showDialog((FragmentActivity) context, bean);
            });

            // The container is emptied first, so a rebound or recycled holder shows only this
            // record's codes.
            itemBinding.rlDivOne.removeAllViews();
            // A null list leaves the container empty after the clear above. Null or blank entries
            // are skipped, so ["A", "", "B"] yields two code views.
            if (items == null) return;
            for (int i = 0; i < items.size(); i++) {
                if (!TextUtils.isEmpty(items.get(i))) {
                    InvitationCodeItem codeInput = new InvitationCodeItem(context);
                    codeInput.setTextCode(items.get(i));
                    itemBinding.rlDivOne.addView(codeInput);
                }
            }
        }
    }


}
