/*
 * View contract for a LoadingPresenter that can show or hide a loading state.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.base.IView;

public interface LoadingView extends IView<LoadingPresenter> {
    void setLoading(boolean isShow);
}
