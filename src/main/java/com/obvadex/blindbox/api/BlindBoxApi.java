/*
 * Holds the endpoint addresses of the blind box service as string constants, each built by
 * appending a relative path to one shared base address.
 */
package com.obvadex.blindbox.api;

/**
 * 盲盒所用API
 */
public class BlindBoxApi {
    /**
     * Ends with a slash, so each path below is appended without a leading one. These are
     * compile-time constants, so other classes inline them and must be rebuilt when this value
     * changes.
     */
    public static final String HOME = "https://api.blindbox.example/v10mogul/";
    public static final String BLINDBOX_LIST = HOME + "blindbox/list";
    public static final String BLINDBOX_OPEN = HOME + "blindbox/open";
    public static final String BLINDBOX_RESET = HOME + "blindbox/reset";
    public static final String BLINDBOX_NOTIFY = HOME + "blindbox/notify";
    public static final String RECEIVE = HOME + "receive";
    public static final String GET_REWARD = HOME + "getReward";

    public static final String BLINDBOX_ALTAS = HOME + "blindbox/group/list";

    public static final String BLINDBOX_ALTAS_EXCHANGE = HOME + "blindbox/group/exchange";

    public static final String BLINDBOX_ALTAS_SKIN_LIST = HOME + "blindbox/group/skin/list";

    public static final String BLINDBOX_ALTAS_LOTTERY = HOME + "blindbox/lottery/list";

    public static final String BLINDBOX_ALTAS_RECEIVER = HOME + "blindbox/group/receive";

    public static final String BLINDBOX_ALTAS_OPEN = HOME + "blindbox/lottery/open";

    public static final String BLINDBOX_ALTAS_RESET = HOME + "blindbox/lottery/reset";
}
