package com.obvadex.optimize;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * BRVAH 的 {@link LoadMoreModule} 的另一个名字：实现它的适配器才有 getLoadMoreModule()。
 */
public interface ItemGuideCallback extends LoadMoreModule {
}
