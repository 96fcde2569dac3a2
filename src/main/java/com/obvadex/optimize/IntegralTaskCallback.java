/*
 * Receives the welfare page's integral task result as an IntegralTaskBean.
 */
package com.obvadex.optimize;

import com.zalsabex.welfare.bean.IntegralTaskBean;

/**
 * 福利页收到积分墙检测结果（WelFareViewModel.getIntegralData）时的回调。
 */
public interface IntegralTaskCallback {

    void onTaskBeanChanged(IntegralTaskBean bean);
}
