/*
 * Fills each mall_cdk_exchange_key_item row by writing that row's String, unchanged, into
 * tv_cdk_key; the items are plain strings, so nothing else is bound.
 */
package com.zalsabex.cdk.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;

/**
 * 兑换成功弹窗里的 CDKey 列表，每行一个 key。
 */
public class CDKExchangeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Activity activity;

    public CDKExchangeAdapter(Activity activity) {
        super(R.layout.mall_cdk_exchange_key_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_cdk_key, item);
    }
}
