package com.obvadex.optimize;

import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBinding;

import java.util.List;

/**
 * CDK 页（CDKFragment）供 CDKViewModel 调用的界面。
 */
public interface CDKView {

    /** 一页礼包：第 1 页替换列表，之后追加 */
    void showSkinList(List<CDKPageBean.SkinListBean> skinListBeans);

    /** 第一行绑定后显示新手引导，高亮在该行 */
    void showDiamondGuide(MallCdkAdapterItemLayoutBinding binding);
}
