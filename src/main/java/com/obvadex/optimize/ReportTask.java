/*
 * Single callback that receives a batch of package statistics.
 */
package com.obvadex.optimize;

import java.util.List;

/** 统计的上报去处（由接入方给出）。 */
public interface ReportTask {
    void report(List<PackageStatistic> statistics);
}
