package com.obvadex.lib.common.base;

/**
 * A view of the MVP pattern, bound to its presenter type P.
 */
public interface IView<P> {
}
