package com.obvadex.base.model;

/**
 * Marker for the listeners a ModelRequest accepts in register(); IModelListener is the one that
 * receives results.
 */
public interface IBaseModelListener {
}
