/*
 * Holds two lists of strings, one of text lines and one of images. Nothing ties their lengths
 * together, so pairing them by index needs a bounds check.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * 轮播文字和商品图片
 */
public class BlindBoxNotifyBean extends BaseCustomViewModel {
    public List<String> textList;

    public List<String> imgList;

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getTextList() {
        return textList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
    }
}
