/*
 * Callback the exchange-record page gives its view model for showing a page of records.
 */
package com.obvadex.optimize;

import com.zalsabex.cdk.bean.RecordBean;

import java.util.List;

/**
 * 兑换记录页（CDKExchangeRecordActivity）供 CDKExchangeViewModel 调用的界面。
 */
public interface CDKExchangeView {

    void pageData(List<RecordBean> recordBeans);
}
