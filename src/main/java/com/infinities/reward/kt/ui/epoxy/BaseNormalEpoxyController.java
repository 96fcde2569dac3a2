package com.infinities.reward.kt.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;

/**
 * 列表页的 Epoxy 控制器基类：模型在主线程上建、比对（Epoxy 的默认做法），子类只写 buildModels()。
 */
public abstract class BaseNormalEpoxyController extends EpoxyController {
}
