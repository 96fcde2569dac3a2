package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * 领取图鉴皮肤的结果；页面只等它到达，不读内容
 */
public class AtlasSkinBean extends BaseCustomViewModel {
}
