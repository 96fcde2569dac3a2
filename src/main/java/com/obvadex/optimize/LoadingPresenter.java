package com.obvadex.optimize;

/**
 * Presenter type of {@link LoadingView}.
 */
public class LoadingPresenter {
}
