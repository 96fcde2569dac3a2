package com.bykv.vk.openvk.preload.geckox.statistic.model;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's Gecko StatisticModel, which is not served by any registry:
 * only the failed-download record the project's statistics listeners add.
 */
public class StatisticModel {
    public static class PackageStatisticModel {
        /** One failed download attempt: the URI tried and the error message. */
        public static class DownloadFailRecords {
            public final String url;
            public final String reason;

            public DownloadFailRecords(String url, String reason) {
                this.url = url;
                this.reason = reason;
            }
        }
    }
}
