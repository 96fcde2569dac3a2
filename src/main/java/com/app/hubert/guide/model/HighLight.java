package com.app.hubert.guide.model;

/**
 * 高亮区域（NewbieGuide 的 HighLight）。
 */
public interface HighLight {

    /** 高亮区域的形状 */
    enum Shape {
        ROUND_RECTANGLE
    }
}
