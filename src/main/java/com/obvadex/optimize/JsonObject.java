/*
 * Wraps a Gson JsonObject in real; only this package can construct one.
 */
package com.obvadex.optimize;

/**
 * Gson 的 JsonObject。
 */
public final class JsonObject {
    public final com.google.gson.JsonObject real;

    JsonObject(com.google.gson.JsonObject real) {
        this.real = real;
    }
}
