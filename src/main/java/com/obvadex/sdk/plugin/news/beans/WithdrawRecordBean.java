/*
 * Holds one withdrawal as three display strings, joined unparsed into a row.
 */
package com.obvadex.sdk.plugin.news.beans;

/**
 * 一笔提现（/xtasks/deposit/list）：金额（元）、状态说明、时间。
 */
public class WithdrawRecordBean {
    public String money;
    public String status;
    public String time;
}
