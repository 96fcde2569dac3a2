/*
 * Mutable record of one channel's resource-package run: identity fields, then a success flag, end
 * time and error text for each stage, then URL, timing and failure records for the full and the
 * patch download. It has no behaviour; its public fields are set directly, and ReportTask.report
 * takes a list of these records.
 */
package com.obvadex.optimize;

import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;

import java.util.ArrayList;
import java.util.List;

/** 一个渠道的资源包各阶段结果（Gecko 的 PackageStatisticModel）。时间为 uptime 毫秒。 */
public class PackageStatistic {
    public String channel;
    public String accessKey;
    public String groupName;
    public int networkType;
    public long fullPackageId;
    public long patchId;

    public boolean checkSuccess;
    public long checkEndTime;
    public String checkError;
    public boolean verifySuccess;
    public long verifyEndTime;
    public String verifyError;
    public boolean unzipSuccess;
    public long unzipEndTime;
    public String unzipError;
    public long preloadEndTime;
    public boolean syncSuccess;
    public long syncEndTime;
    public String syncError;
    public boolean configSuccess;
    public long configEndTime;
    public String configError;

    public String fullDownloadUrl;
    public boolean fullDownloadSuccess;
    public long fullDownloadStartTime;
    public long fullDownloadEndTime;
    /**
     * Final and created empty, so failures are appended, not swapped in; an empty list means no
     * failed full download was recorded. The patch list below works the same way.
     */
    public final List<StatisticModel.PackageStatisticModel.DownloadFailRecords> fullDownloadFailRecords = new ArrayList<>();
    public String patchDownloadUrl;
    public boolean patchDownloadSuccess;
    public long patchDownloadStartTime;
    public long patchDownloadEndTime;
    public final List<StatisticModel.PackageStatisticModel.DownloadFailRecords> patchDownloadFailRecords = new ArrayList<>();
}
