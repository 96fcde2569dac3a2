/*
 * Passes the package statistics a registry currently holds straight to a report task, with nothing
 * added or filtered in between.
 */
package com.obvadex.optimize;

/** 把一份统计里各渠道的当前结果交给上报任务。 */
public final class StatisticReporter {
    private StatisticReporter() {
    }

    public static void report(ReportTask task, StatisticRegistry registry) {
        task.report(registry.getPackageStatistics());
    }
}
