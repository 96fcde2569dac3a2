package com.zalsabex.mall.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * 列表第二行的礼包（CDK）入口。
 */
public class CDKBean extends BaseCustomViewModel {
}
