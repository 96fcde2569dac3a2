package com.obvadex.list.loop.bean;

/**
 * 查询点击后接口的返回；金币页收到后不做处理。
 */
public class QueryBean {
}
