package com.obvadex.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import backend.IntegralWall;
import backend.State;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.AnalyticsAgent;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.integral.listener.InstallListener;
import com.obvadex.integral.widget.IntegralCouponRewardDialog;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.integral.widget.IntegralWithdrawNotifyDialog;
import com.obvadex.optimize.DownloadRecordManager;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.InstallMonitor;
import com.obvadex.optimize.IntegralManager;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.sdk.plugin.news.ui.GradeWithdrawActivity;
import com.synevia.main.ui.Screen;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IntegralWallTest {
    /**
     * Each test gets a fresh backend whose state holds the integral wall, deposits and score
     * records read below.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Keeps the controller so a test can pause and resume the host later.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /** An installed app with a launcher page. */
    public static void install(String pkg) {
        // Registers a main activity and a MAIN/LAUNCHER filter with the shadow package manager, so
        // the app appears installed and can be launched. Calling it twice for the same package
        // does not add the activity twice.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Advances the main looper by simulated time, running every task due within that span.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private IntegralWall wall() {
        return backend.state().integralWall;
    }

    /** The provider loads the trials; its dialog shows them once its gif ends; trying one reports it opened. */
    @Test
    public void providerShowsTheGiftDialogAndTryingAnAppReportsItOpened() throws Exception {
        // Only the weather app is installed, and that decides which button each trial gets.
        install("com.example.trial.weather");
        // The arguments follow the service method's signature: the host, null and true.
        ARouteHelper.routeAccessServiceForResult("/provide/integral", "showIntegralDialog", activity, null, true);
        // "×6" appears once the trials are loaded, while the trial names are still hidden behind
        // the opening gif.
        FakeBackend.await(() -> Screen.of(activity).contains("×6"));
        assertFalse(Screen.of(activity).contains("天气通"));
        // 1600 ms lets the gif end so that the list shows.
        idle(1600);
        // The installed app is offered "立即体验", while the app that is not installed gets "安装并体验".
        assertEquals("[×6, 天气通, ×3, 立即体验, 小说阅读, ×3, 安装并体验, 试玩完成即可领取礼券, 请务必允许\"xylpf\"安装应用]",
                Screen.of(activity).toString());

        Screen.click(activity, "立即体验");
        // Trying an installed app launches its package.
        assertEquals("com.example.trial.weather", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        FakeBackend.await(() -> wall().reports.size() == 1);
        // The server receives one report, with status 5, for the app that was opened.
        assertEquals(5, wall().reports.get(0).status);
        // Once the report is done, the manager's task list holds a single entry.
        assertEquals(1, IntegralManager.getInstance().getTaskList().size());

        // A pause and resume makes the dialog refresh. After the gif plays again, the opened app
        // is still listed with its button.
        controller.pause().resume();
        idle(1600);
        assertTrue(Screen.of(activity).containsAll(List.of("天气通", "×3", "立即体验")));
    }

    /** The gift dialog made before the trials are read, as after a restart, closes itself. */
    @Test
    public void giftDialogBeforeTheTrialsAreReadClosesItself() {
        // Reads the manager's private "tasks" LiveData by reflection. Setting it to null mimics a
        // dialog created before any trials are read.
        MutableLiveData<List<IntegralDto.DataBean>> tasks = ReflectionHelpers.getField(IntegralManager.getInstance(), "tasks");
        tasks.setValue(null);
        IntegralGetGiftDialog dialog = new IntegralGetGiftDialog();
        dialog.show(activity.getSupportFragmentManager(), "IntegralGetGiftDialog");
        idle(0);
        // With no task list, the dialog removes itself as soon as it is shown.
        assertFalse(dialog.isAdded());
    }

    /** A coupon of an opened app, when the user may withdraw: taking it leads to the withdraw notice. */
    @Test
    public void takingTheCouponOfAnOpenedAppShowsTheWithdrawNotice() throws Exception {
        IntegralWall.AppProgress opened = new IntegralWall.AppProgress();
        opened.userId = backend.user().id;
        opened.pkg = "com.example.trial.weather";
        // Status 5 on the server matches the bean's status 5, marking the app as opened.
        opened.status = 5;
        wall().progress.add(opened);
        IntegralDto.DataBean bean = new IntegralDto.DataBean();
        bean.pkg = opened.pkg;
        bean.name = "天气通";
        bean.status = 5;
        boolean[] cancelled = {false};
        // The cancel listener records that the coupon dialog closed.
        IntegralCouponRewardDialog dialog = new IntegralCouponRewardDialog().setBean(bean).setCancelListener(() -> cancelled[0] = true);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Waits for the dialog's server check to decide that the user may withdraw, and only then
        // takes the coupon.
        FakeBackend.await(() -> dialog.fitWithdraw);
        idle(1600);
        assertTrue(Screen.of(activity).containsAll(List.of("天气通", "×1", "收下礼券")));

        Screen.click(activity, "收下礼券");
        idle(0);
        assertTrue(cancelled[0]);
        // Taking the coupon closes the coupon dialog and leaves only the withdraw notice on
        // screen.
        assertEquals("[×, 你的礼券已满足提现条件, 去提现]", Screen.of(activity).toString());
    }

    /** 去提现 opens the withdraw page: the user's coins, own withdrawals and coin records, newest first. */
    @Test
    public void withdrawButtonOpensTheWithdrawPage() throws Exception {
        // A deposit belonging to another user, which must not appear in this user's withdraw
        // records.
        State.Deposit other = new State.Deposit();
        other.userId = "10002";
        other.money = "9.00";
        backend.state().deposits.add(other);
        for (String title : new String[]{"阅读资讯", "兑换皮肤"}) {
            State.ScoreRecord record = new State.ScoreRecord();
            record.userId = backend.user().id;
            record.title = title;
            // A positive record shows as "+10" and a negative one as "-200".
            record.score = title.equals("阅读资讯") ? 10 : -200;
            backend.state().scoreRecords.add(record);
        }
        IntegralWithdrawNotifyDialog.showDialog(activity);
        idle(0);
        Screen.click(activity, "去提现");
        idle(0);
        // The notice closes when its button opens the withdraw page.
        assertFalse(Screen.of(activity).contains("去提现"));
        GradeWithdrawActivity page = Robolectric.buildActivity(GradeWithdrawActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Seven texts means the coins line, two headers, two withdrawals and two coin records have
        // all arrived.
        FakeBackend.await(() -> Screen.of(page).size() == 7);
        // The regex drops each trailing token of digits and hyphens together with the following
        // token of digits and colons, so the rows compare without their timestamps. "兑换皮肤" comes
        // before "阅读资讯" because it was added later and the list is newest first. The 9.00 deposit
        // of the other user is absent.
        assertEquals("[我的金币：500, 提现记录, 1.00元  审核中, 0.30元  已到账, 金币记录, 兑换皮肤  -200, 阅读资讯  +10]",
                Screen.of(page).toString().replaceAll("  [-\\d]+ [:\\d]+", ""));
    }

    /** The gold flash shows the amount and closes after 1.5 s. */
    @Test
    public void goldRewardFlashClosesItself() {
        ARouteHelper.routeAccessServiceForResult("/provide/integral", "showGoldRewardDialog", activity, 30);
        idle(0);
        assertTrue(Screen.of(activity).contains("30金币"));
        // After 1500 ms the flash has closed by itself.
        idle(1500);
        assertFalse(Screen.of(activity).contains("30金币"));
    }

    /** A click on a download ad reports status 1 with the ad's names and downloads its app. */
    @Test
    public void adClickBroadcastReportsTheAppAndDownloadsIt() throws Exception {
        // The apk is served by the backend's own server, on its port on the local host.
        String url = "http://127.0.0.1:" + backend.server.port() + "/files/integral-trial.apk";
        // setPackage makes this an explicit broadcast to the app. The metadata JSON carries the
        // package, name and download URL that end up in the report and in the download.
        app.sendBroadcast(new Intent("com.common.adsdk.AD_STATUS").setPackage(app.getPackageName())
                .putExtra("reqId", "r1").putExtra("status", 20).putExtra("adType", 2).putExtra("codeId", "95725")
                .putExtra("metadata", "{\"pkg\":\"com.example.ad.game\",\"name\":\"消消乐\",\"downloadUrl\":\"" + url + "\"}"));
        // Waits for the download to finish, which also means the report has been sent.
        FakeBackend.await(() -> DownloadHelper.isDownloadComplete(url));
        IntegralWall.Report report = wall().reports.get(0);
        // The report carries status 1. Ad type 2 appears as "激励视频", the code id as the ad id, and
        // the material type is 1.
        assertEquals("com.example.ad.game 1 激励视频 95725 1",
                report.pkg + " " + report.status + " " + report.adType + " " + report.adId + " " + report.materialType);
        // The last analytics event records the click with the ad type's name and the code id.
        assertEquals("adClickApp[激励视频, 95725]", AnalyticsAgent.getEvents().get(AnalyticsAgent.getEvents().size() - 1).toString());
        assertTrue(new File(DownloadHelper.getDownloadCompletePath(url)).length() > 0);
        // Nothing was launched, so the click only downloads the app and does not start an install
        // or open a page.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An app installed: its saved apk is deleted and whoever waits for it is told. */
    @Test
    public void packageAddedDeletesTheApkAndTellsTheListener() throws Exception {
        File apk = new File(app.getFilesDir(), "apk/com.example.x.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        // Records the URL, package and file path as a completed download, so the install handler
        // can find this apk from the package name.
        DownloadRecordManager.getInstance().downloadComplete("https://cdn.example/x.apk", "com.example.x", apk.getPath());
        String[] installed = {null};
        InstallMonitor.getInstance().register("com.example.x", new InstallListener() {
            @Override
            public void installComplete(String packageName) {
                installed[0] = packageName;
            }
        });
        // The package name is taken from the "package:" data URI, as it is for system install
        // broadcasts.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.x")));
        // Runs the queued broadcast delivery before the checks below.
        idle(0);
        assertEquals("com.example.x", installed[0]);
        // The saved apk is removed once its package is installed.
        assertFalse(apk.exists());
    }
}
