package com.obvadex.common.contract;

/**
 * 弹窗带的抽奖结果。只是 BaseAdDialog 一个字段的类型：没有代码读写它的内容。
 */
public class DrawedBean {
}
