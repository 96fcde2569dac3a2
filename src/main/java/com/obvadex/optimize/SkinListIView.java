package com.obvadex.optimize;

/**
 * {@link MallView} under the name the favourites grid implements.
 */
public interface SkinListIView extends MallView {
}
