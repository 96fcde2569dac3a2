/*
 * Paged Epoxy list in which items holds every row loaded so far and buildModels turns each row
 * into a model through buildItemModel. Binding the last row asks the subclass for page + 1. The
 * loading flag then blocks further requests until setAfterData delivers that page, which appends
 * the rows, advances page and rebuilds.
 */
package com.infinities.reward.kt.ui.epoxy;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表的 Epoxy 控制器基类：setInitData 换上第一页，setAfterData 接上后一页，每项由子类的
 * buildItemModel 建模型。最后一行显示出来时，若还能加载（setCanLoad）且页面在前台，就向子类要下一页
 * loadAfterData(page)，一次只要一页。
 */
public abstract class BasePageingEpoxyController<T> extends EpoxyController {

    private final LifecycleOwner owner;
    private final List<T> items = new ArrayList<>();
    /**
     * False by default, so no page after the first is requested until setCanLoad(true) is called.
     */
    private boolean canLoad;
    /**
     * True from a next-page request until setAfterData, setInitData or refreshData. It stops a new
     * request each time the last row is bound again.
     */
    private boolean loading;
    /** the last page shown, from 1 */
    private int page;

    public BasePageingEpoxyController(LifecycleOwner owner) {
        this.owner = owner;
        setFilterDuplicates(true);
    }

    /** 要第 page 页，结果交给 setAfterData。 */
    public abstract void loadAfterData(int page);

    /** 要第 page 页之前的一页；这里的列表只向后翻，不会要。 */
    public abstract void loadBeforeData(int page);

    /** refreshData() 从头重新加载时调用。 */
    public abstract void loadInitData();

    public abstract EpoxyModel<?> buildItemModel(int position, T item);

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    /** Shows list as page 1. */
    public void setInitData(List<T> list) {
        page = 0;
        submitList(null);
        setAfterData(list);
    }

    public void setAfterData(List<T> list) {
        items.addAll(list);
        // Counts a page even when the list is empty. After setInitData page is 1, the last row
        // asks for 2, and delivering page 2 makes page 2.
        page++;
        loading = false;
        requestModelBuild();
    }

    /** Shows list alone (null: nothing). */
    public void submitList(@Nullable List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        requestModelBuild();
    }

    /** Starts over: the next page asked for is page 1 again. */
    public void refreshData() {
        page = 0;
        loading = false;
        loadInitData();
    }

    @Override
    protected void buildModels() {
        for (int i = 0; i < items.size(); i++) {
            buildItemModel(i, items.get(i)).addTo(this);
        }
    }

    @Override
    protected void onModelBound(EpoxyViewHolder holder, EpoxyModel<?> boundModel, int position,
            @Nullable EpoxyModel<?> previouslyBoundModel) {
        // Only a bind of the last row while the owner is at least STARTED sends a request. A bind
        // in the background is skipped and waits for a later bind of that row.
        if (position == items.size() - 1 && canLoad && !loading
                && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            loading = true;
            loadAfterData(page + 1);
        }
    }
}
