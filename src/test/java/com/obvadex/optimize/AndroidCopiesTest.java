/*
 * Robolectric tests for assorted Android helpers: reading channel info from an APK signing block,
 * reusing an already downloaded file, stage listeners that fill per-channel download statistics,
 * an ImageView target, binding an AppBarLayout offset to a refresh layout, and the video player
 * manager's back, pause and release routing. Each test builds its own inputs, with files taken
 * from the TemporaryFolder rule.
 */
package com.obvadex.optimize;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.request.transition.Transition;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.google.android.material.appbar.AppBarLayout;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidCopiesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a minimal file: an APK signing block holding one ID-value pair whose value is JSON,
     * then a ZIP end-of-central-directory record pointing just past the block.
     */
    @Test
    public void channelIsReadFromTheApkSigningBlock() throws IOException {
        byte[] value = "{\"channel\":\"huawei\",\"k\":\"v\"}".getBytes(StandardCharsets.UTF_8);
        // The block size counts everything after the leading size field: an 8-byte pair length,
        // 4-byte ID and the value (12 + value), plus the repeated size and 16-byte magic (24);
        // with a 28-byte value that is 64.
        long size = 12 + value.length + 24;
        // Total length is the block, its leading 8-byte size and the 22-byte end record: 64 + 8 +
        // 22 = 94 bytes.
        ByteBuffer apk = ByteBuffer.allocate((int) size + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(size).put("APK Sig Block 42".getBytes());
        int centralDir = apk.position();
        // End record: the ZIP signature, 8 zero bytes for disk numbers and entry counts, a zero
        // central directory size, the central directory offset (72 here) and a zero comment
        // length.
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDir).putShort((short) 0);
        File file = tmp.newFile();
        Files.write(file.toPath(), apk.array());
        ChannelInfo info = ChannelInfoReader.readChannelInfo(file);
        assertEquals("huawei", info.channel);
        assertEquals(Collections.singletonMap("k", "v"), info.extraInfo);
        // An empty file has no end record, so the reader returns null.
        assertNull(ChannelInfoReader.readChannelInfo(tmp.newFile()));
    }

    /**
     * The downloader helper needs a context held first; snapshots sent through MessageSnapshotFlow
     * are collected into got.
     */
    @Test
    public void existingFileIsReusedThroughASnapshot() throws Exception {
        FileDownloadHelper.holdContext(RuntimeEnvironment.getApplication());
        List<MessageSnapshot> got = new ArrayList<>();
        MessageSnapshotFlow.getImpl().setReceiver(got::add);
        File existing = tmp.newFile();
        assertTrue(DownloadFileChecker.checkExistingFile(7, existing.getPath(), false, true));
        // An existing file makes the check return true and send a snapshot marking the file as
        // reused.
        assertTrue(got.get(0).isReusedDownloadedFile());
        assertFalse(DownloadFileChecker.checkExistingFile(7, existing.getPath() + ".new", false, true));
    }

    /**
     * Both stage inputs share package c1 with full package 11; the stage's name, "stats", is the
     * key under which StatisticRegistry keeps the statistics checked below.
     */
    @Test
    public void stageListenersFillTheChannelStatistic() {
        UpdatePackage pkg = new UpdatePackage();
        pkg.channel = "c1";
        pkg.fullPackage = new UpdatePackage.Package(11);
        PipelineChain<Object> chain = new PipelineChain<>();
        chain.setStageInput(PatchInterceptor.class, new Pair<>(Uri.parse("https://cdn.test/patch"), pkg));
        chain.setStageInput(FullPackageInterceptor.class, new Pair<>(Uri.parse("https://cdn.test/full"), pkg));
        PipelineStage stage = () -> "stats";

        DownloadStatListeners.forCleanTasks().onChainError(chain, stage, new IOException("bad"));
        DownloadStatListeners.forConfigTasks().onStageEnd(chain, stage);
        StageListener full = DownloadStatListeners.forPackageTasks(RuntimeEnvironment.getApplication());
        full.onStageStart(chain, stage);
        full.onStageError(chain, stage, new IOException("404"));
        List<List<PackageStatistic>> reports = new ArrayList<>();
        DownloadStatListeners.forPatchTasks(reports::add).onChainEnd(chain, stage);

        // All four listeners write into the same statistic for channel c1.
        PackageStatistic s = StatisticRegistry.get("stats").getPackageStatistic("c1");
        assertFalse(s.checkSuccess);
        assertEquals("bad", s.checkError);
        // The clean-task error sets the check fields, and the config stage end sets configSuccess
        // with an end time.
        assertTrue(s.configSuccess && s.configEndTime > 0);
        // The full download URL comes from the FullPackageInterceptor input, and the stage error
        // adds one failure record.
        assertEquals("https://cdn.test/full", s.fullDownloadUrl);
        assertEquals(1, s.fullDownloadFailRecords.size());
        // The patch listener's chain end reports a list holding that same statistic.
        assertEquals(Collections.singletonList(s), reports.get(0));
    }

    /**
     * The casts pick between the two onResourceReady overloads; with a null Transition the
     * resource is set directly.
     */
    @Test
    public void imageTargetShowsPlaceholderErrorAndResource() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewTarget<Drawable> target = new ImageViewTarget<Drawable>(view) {
            @Override public void setResource(Drawable resource) {
                view.setImageDrawable(resource);
            }
        };
        Drawable placeholder = new ColorDrawable(1), error = new ColorDrawable(2), image = new ColorDrawable(3);
        target.onLoadStarted(placeholder);
        assertSame(placeholder, view.getDrawable());
        target.onLoadFailed(error);
        assertSame(error, view.getDrawable());
        target.onResourceReady(image, (Transition<Drawable>) null);
        assertSame(image, view.getDrawable());
        // When the animation returns true, setResource is not called, so the view keeps what the
        // animation set.
        target.onResourceReady(image, (ResourceAnimation<Drawable>) (r, t) -> {
            t.setDrawable(placeholder); // an animation that shows the resource itself
            return true;
        });
        assertSame(placeholder, view.getDrawable());
    }

    /**
     * The header is 100 px high and scrolls with the content, so the bar has a scroll range once
     * laid out.
     */
    @Test
    public void appBarOffsetReachesTheListener() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout content = new CoordinatorLayout(activity);
        AppBarLayout bar = new AppBarLayout(activity);
        AppBarLayout.LayoutParams header = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        header.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(activity), header);
        content.addView(bar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(content);
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        List<String> updates = new ArrayList<>();
        AppBarOffsetBinder.bindAppBarOffset(content, RefreshHost.of(refresh), (top, bottom) -> updates.add(top + "," + bottom));
        // Binding turns off nested scrolling on the refresh layout.
        assertFalse(refresh.isNestedScrollingEnabled());
        content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 400, 800);
        // Laying out the page fires the offset listener; the last update is checked as
        // "true,false".
        assertEquals("true,false", updates.get(updates.size() - 1));
    }

    /**
     * With no view carrying fullScreenId the manager reports back as unhandled.
     */
    @Test
    public void videoManagerHandsBackPauseAndReleaseToThePlayers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(VideoPlayerManager.handleBackPressed(activity));
        FrameLayout fullScreen = new FrameLayout(activity);
        fullScreen.setId(VideoPlayerManager.fullScreenId);
        activity.setContentView(fullScreen);
        List<String> calls = new ArrayList<>();
        GSYMediaPlayerListener player = new GSYMediaPlayerListener() {
            public void onCompletion() { calls.add("completion"); }
            public void onBackFullscreen() { calls.add("back"); }
            public void onVideoPause() { calls.add("pause"); }
        };
        VideoPlayerManager.getInstance().setListener(player);
        VideoPlayerManager.getInstance().setLastListener(player);
        assertTrue(VideoPlayerManager.handleBackPressed(activity));
        VideoPlayerManager.pauseVideo();
        VideoPlayerManager.releaseVideo();
        // The same player is set as both listener and last listener, yet back, pause and release
        // each appear exactly once, in call order.
        assertEquals(Arrays.asList("back", "pause", "completion"), calls);
    }
}
