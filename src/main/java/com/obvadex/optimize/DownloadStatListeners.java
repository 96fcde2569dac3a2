/*
 * Builds StageListener instances that record per-package statistics for the stages of an update
 * pipeline. On each callback a listener fetches the Pair input the chain holds for
 * PatchInterceptor or FullPackageInterceptor. It then uses the channel of the pair's UpdatePackage
 * to find the PackageStatistic in the registry entry for the stage's statistic key. Into that
 * record it writes a success flag, an uptime-based end time and, on failure, the exception
 * message. forPatchTasks instead hands the whole registry entry to StatisticReporter. All writes
 * mutate shared objects in StatisticRegistry, so one channel's record is filled in by several
 * listeners across stages.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;

public class DownloadStatListeners {

    /**
     * Records the check fields for the package from the PatchInterceptor input. A stage error or a
     * chain error marks the check failed with the message. Success is written only at chain end,
     * because onStageEnd here does nothing beyond super.
     */
    public static StageListener forCleanTasks() {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                // The raw Pair is unpacked by casting: second to UpdatePackage, and first to Uri
                // where it is read. If the chain stored other types for this interceptor, the cast
                // throws inside the callback.
                Pair pair = chain.getStageInput(PatchInterceptor.class);
                // The lookup goes by the stage's statistic key, then by package channel. The
                // returned object is changed in place, not replaced, so later listeners see these
                // values.
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.checkSuccess = false;
                // End times come from SystemClock.uptimeMillis, milliseconds since boot not
                // counting deep sleep, so they compare only with other uptime values. For example,
                // a start of 1000 and an end of 1450 mean 450 ms.
                packageStatisticModel.checkEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.checkError = e.getMessage();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);
            }

            @Override
            public <T> void onChainError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onChainError(chain, request, e);
                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.checkSuccess = false;
                packageStatisticModel.checkEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.checkError = e.getMessage();
            }

            @Override
            public <T> void onChainEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onChainEnd(chain, request);
                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // When a stage error is followed by chain end, this later callback sets
                // checkSuccess to true but leaves checkError as the error callback wrote it.
                packageStatisticModel.checkSuccess = true;
                packageStatisticModel.checkEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Follows the same pattern as forCleanTasks but reads the FullPackageInterceptor input and
     * writes the verify fields: failure from a stage or the chain, success only at chain end.
     */
    public static StageListener forInstallTasks() {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.verifySuccess = false;
                packageStatisticModel.verifyEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.verifyError = e.getMessage();
            }

            @Override
            public <T> void onChainError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onChainError(chain, request, e);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.verifySuccess = false;
                packageStatisticModel.verifyEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.verifyError = e.getMessage();
            }

            @Override
            public <T> void onChainEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onChainEnd(chain, request);
                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.verifySuccess = true;
                packageStatisticModel.verifyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Writes the check fields at stage level from the PatchInterceptor input, with no chain
     * callbacks. It shares those fields with forCleanTasks, so if both are attached for one
     * channel, the last callback to run decides the values.
     */
    public static StageListener forCheckTasks() {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.checkSuccess = false;
                packageStatisticModel.checkError = e.getMessage();
                packageStatisticModel.checkEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);
                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.checkSuccess = true;
                packageStatisticModel.checkEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Stage-level counterpart of forInstallTasks: it writes the verify fields from the
     * FullPackageInterceptor input on stage error and stage end. It shares those fields with
     * forInstallTasks.
     */
    public static StageListener forVerifyTasks() {
        return new StageListener() {
            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.verifySuccess = false;
                packageStatisticModel.verifyEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.verifyError = e.getMessage();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.verifySuccess = true;
                packageStatisticModel.verifyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Writes the unzip fields from the FullPackageInterceptor input: failure with the message on
     * stage error, success on stage end.
     */
    public static StageListener forUnzipTasks() {
        return new StageListener() {
            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.unzipSuccess = false;
                packageStatisticModel.unzipEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.unzipError = e.getMessage();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.unzipSuccess = true;
                packageStatisticModel.unzipEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Reads the PatchInterceptor input. The end time goes to preloadEndTime, but success and error
     * go to syncSuccess and syncError, the same fields forSyncTasks writes. For one channel,
     * whichever of the two stages reports later leaves its outcome there.
     */
    public static StageListener forPreloadTasks() {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.syncSuccess = false;
                packageStatisticModel.preloadEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.syncError = e.getMessage();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.syncSuccess = true;
                packageStatisticModel.preloadEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Writes syncSuccess, syncEndTime and syncError from the PatchInterceptor input, on stage
     * error and stage end.
     */
    public static StageListener forSyncTasks() {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.syncSuccess = false;
                packageStatisticModel.syncEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.syncError = e.getMessage();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.syncSuccess = true;
                packageStatisticModel.syncEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Writes the config fields from the PatchInterceptor input, on stage error and stage end.
     */
    public static StageListener forConfigTasks() {
        return new StageListener() {
            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.configSuccess = false;
                packageStatisticModel.configEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.configError = e.getMessage();
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.configSuccess = true;
                packageStatisticModel.configEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Tracks the full-package download stage from the FullPackageInterceptor input. The context is
     * captured only to read the network type when the stage starts.
     */
    public static StageListener forPackageTasks(final Context context) {
        return new StageListener() {
            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // The pair's first element is the download Uri. Its string form is stored with the
                // message so the failed address is kept.
                String uri = ((Uri) pair.first).toString();
                packageStatisticModel.fullDownloadSuccess = false;
                packageStatisticModel.fullDownloadEndTime = SystemClock.uptimeMillis();
                // Each error callback appends a record instead of overwriting, so repeated
                // failures leave one record each. fullDownloadSuccess reflects only the latest
                // callback.
                packageStatisticModel.fullDownloadFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, e.getMessage()));
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.fullDownloadSuccess = true;
                packageStatisticModel.fullDownloadEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStageStart(PipelineChain<T> chain, PipelineStage request) {
                super.onStageStart(chain, request);

                Pair pair = chain.getStageInput(FullPackageInterceptor.class);
                UpdatePackage updatePackage = (UpdatePackage) pair.second;
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(updatePackage.getChannel());
                // The start callback fills in the URL, network type, start time, full package id
                // and channel. The download duration is fullDownloadEndTime minus
                // fullDownloadStartTime, both uptime values.
                packageStatisticModel.fullDownloadUrl = ((Uri) pair.first).toString();
                packageStatisticModel.networkType = NetworkTypeHelper.getNetworkType(context);
                packageStatisticModel.fullDownloadStartTime = SystemClock.uptimeMillis();
                packageStatisticModel.fullPackageId = updatePackage.getFullPackage().getId();
                packageStatisticModel.channel = updatePackage.getChannel();
                // accessKey and groupName are copied only when non-empty, so an empty value leaves
                // whatever the record already held.
                if (!TextUtils.isEmpty(updatePackage.getAccessKey())) {
                    packageStatisticModel.accessKey = updatePackage.getAccessKey();
                }
                if (!TextUtils.isEmpty(updatePackage.getGroupName())) {
                    packageStatisticModel.groupName = updatePackage.getGroupName();
                }
            }
        };
    }

    /**
     * Patch counterpart of forPackageTasks: it reads the PatchInterceptor input and writes the
     * patchDownload fields, appending one fail record per error callback.
     */
    public static StageListener forDownloadTasks(final Context context) {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                String uri = ((Uri) pair.first).toString();
                packageStatisticModel.patchDownloadSuccess = false;
                packageStatisticModel.patchDownloadEndTime = SystemClock.uptimeMillis();
                packageStatisticModel.patchDownloadFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, e.getMessage()));
            }

            @Override
            public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onStageEnd(chain, request);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                packageStatisticModel.patchDownloadSuccess = true;
                packageStatisticModel.patchDownloadEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStageStart(PipelineChain<T> chain, PipelineStage request) {
                super.onStageStart(chain, request);

                Pair pair = chain.getStageInput(PatchInterceptor.class);
                UpdatePackage updatePackage = (UpdatePackage) pair.second;
                PackageStatistic packageStatisticModel = StatisticRegistry.get(request.getStatisticKey()).getPackageStatistic(updatePackage.getChannel());
                packageStatisticModel.patchDownloadUrl = ((Uri) pair.first).toString();
                packageStatisticModel.networkType = NetworkTypeHelper.getNetworkType(context);
                packageStatisticModel.patchDownloadStartTime = SystemClock.uptimeMillis();
                // The start callback reads both the patch id and the full package id. A null from
                // getPatch or getFullPackage would throw here before channel is set.
                packageStatisticModel.patchId = updatePackage.getPatch().getId();
                packageStatisticModel.fullPackageId = updatePackage.getFullPackage().getId();
                packageStatisticModel.channel = updatePackage.getChannel();
            }
        };
    }

    /**
     * Writes no fields. After a stage error, a chain error or chain end, it passes the registry
     * entry for the statistic key to StatisticReporter with the given task. The report therefore
     * holds whatever the other listeners have written by then.
     */
    public static StageListener forPatchTasks(final ReportTask task) {
        return new StageListener() {

            @Override
            public <T> void onStageError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onStageError(chain, request, e);
                StatisticReporter.report(task, StatisticRegistry.get(request.getStatisticKey()));
            }

            @Override
            public <T> void onChainError(PipelineChain<T> chain, PipelineStage request, Throwable e) {
                super.onChainError(chain, request, e);
                StatisticReporter.report(task, StatisticRegistry.get(request.getStatisticKey()));
            }

            @Override
            public <T> void onChainEnd(PipelineChain<T> chain, PipelineStage request) {
                super.onChainEnd(chain, request);
                StatisticReporter.report(task, StatisticRegistry.get(request.getStatisticKey()));
            }
        };
    }
}
