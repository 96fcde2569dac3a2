package com.obvadex.optimize;

/**
 * 选中状态及进出状态监听接口。
 */
public interface SelectionListener {

    /**
     * 某一节点被选中
     */
    void onSelected(int section, int item);

    /**
     * 某一节点被取消选中
     */
    void onDeselected(int section, int item);

    /**
     * Counterpart of onEnter for the same section and item pair.
     */
    void onLeave(int section, int item, float percent, boolean fromTouch);

    void onEnter(int section, int item, float percent, boolean fromTouch);
}
