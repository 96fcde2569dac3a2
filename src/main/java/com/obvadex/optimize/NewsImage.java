/*
 * Holds one news image's url in a plain public field.
 */
package com.obvadex.optimize;

/**
 * 资讯的一张图。
 */
public class NewsImage {
    public String url;
}
