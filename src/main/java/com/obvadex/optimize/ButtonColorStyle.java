package com.obvadex.optimize;

/**
 * 按钮颜色风格
 */
public interface ButtonColorStyle {

    /**
     * @return 是否启用渐变
     */
    boolean enableGradient();

    /**
     * @return 是否启用按压变色
     */
    boolean enablePress();

    /**
     * 根据输入的颜色，获取更浅的颜色
     *
     * @param inputColor 输入的颜色
     * @return 更浅的颜色
     */
    int getLighterColor(int inputColor);


    /**
     * 根据输入的颜色，获取按压颜色
     *
     * @param inputColor 输入的颜色
     * @return 按压颜色
     */
    int getPressedColor(int inputColor);
}
