/*
 * Contract for turning a query string into a map of names to values.
 */
package com.obvadex.optimize;

import java.util.Map;

/**
 * 解析参数
 */
public interface ParamParser {
    Map<String, String> parseQuery(String query);
}
