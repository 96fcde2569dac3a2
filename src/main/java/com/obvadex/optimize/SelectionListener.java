package com.obvadex.optimize;

/**
 * 选中状态及进出状态监听接口。
 */
public interface SelectionListener {

    /**
     * 某一节点被选中
     */
    void onSelected(int index, int totalCount);

    /**
     * 某一节点被取消选中
     */
    void onDeselected(int index, int totalCount);

    /**
     * Counterpart of onEnter for the same index and tab count.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
