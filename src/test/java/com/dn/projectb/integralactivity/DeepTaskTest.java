/*
 * Drives the integral-wall task detail page against a StandInBackend rule that holds the server
 * state. open starts IntegralDetailActivity the way the router does: it navigates from a throwaway
 * activity, rebuilds the recorded intent and waits for the detail to load. setStatus adds a
 * progress row for the current user, and each test calls it before open so the page loads in that
 * state. The tests read visible texts through Screen, click by text, and check toasts, dialogs,
 * started intents and backend state. The last test pages the gallery through FakeMediaStore.
 */
package com.dn.projectb.integralactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import backend.IntegralWall;

import com.dn.projectb.integralactivity.dto.AlbumDto;
import com.dn.projectb.integralactivity.viewmodel.IntegralDetailViewModel;
import com.dn.projectb.integraltjactivity.IntegralTJActivity;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.synevia.main.ui.Screen;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeepTaskTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The detail page of taskId as the router starts it. */
    private FragmentActivity open(int taskId) throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Robolectric records the activity the router starts instead of launching it, so its
        // intent is taken from the application shadow and built by hand.
        RouteProvider.getInstance().build("/IntegralDetail/integraldetailpager").withInt("taskId", taskId).navigation(from);
        Intent intent = shadowOf(app).getNextStartedActivity();
        IntegralDetailActivity page = Robolectric.buildActivity(IntegralDetailActivity.class, intent).setup().get();
        // Loading is asynchronous; detail stays null until the backend has answered.
        FakeBackend.await(() -> page.detail != null);
        return page;
    }

    private void setStatus(int taskId, int status, String reason) {
        IntegralWall.DeepProgress p = new IntegralWall.DeepProgress();
        p.userId = backend.user().id;
        p.taskId = taskId;
        p.taskStatus = status;
        p.reason = reason;
        backend.state().integralWall.deepProgress.add(p);
    }

    /** The detail shows the task; taking it leads to the submit page; its app downloads and installs. */
    @Test
    public void detailTakesTheTaskOpensTheSubmitPageAndDownloadsTheApp() throws Exception {
        FragmentActivity page = open(201);
        // Before the task is taken, the last button reads 领取任务.
        assertEquals("[注册并绑定手机, +300, 下载应用，用手机号注册，截图个人页提交, 如何提交？, 下载应用, 领取任务]", Screen.of(page).toString());

        Screen.click(page, "领取任务");
        FakeBackend.await(() -> Screen.of(page).contains("提交任务"));
        // After one take, the first deep task's count in backend state must be 19.
        assertEquals(19, backend.state().integralWall.deepTasks.get(0).count);
        Screen.click(page, "提交任务");
        Intent submit = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegralTJActivity.class.getName(), submit.getComponent().getClassName());
        // The default of -1 for imgNum proves that the page really passed the value 1.
        assertEquals("201 1", submit.getIntExtra("taskId", 0) + " " + submit.getIntExtra("imgNum", -1));

        Screen.click(page, "下载应用");
        assertEquals("下载中。。。", ShadowToast.getTextOfLatestToast());
        // The toast shows at once, but the install intent comes only after the download ends, so
        // the test waits for it before checking its APK MIME type and the saved file under
        // files/apk.
        FakeBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertTrue(new File(app.getFilesDir(), "apk/com.example.deep.bank.apk").length() > 0);
    }

    /** In review, the button only says so. */
    @Test
    public void taskInReviewOnlyTellsTheUserToWait() throws Exception {
        setStatus(201, 2, null);
        FragmentActivity page = open(201);
        // For a task in review the button shows 审核中, and clicking it only raises a toast.
        Screen.click(page, "审核中");
        assertEquals("审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    /** A refused task shows why in the failure dialog, which closes on ×. */
    @Test
    public void refusedTaskShowsTheReason() throws Exception {
        setStatus(202, 3, "截图不清晰");
        FragmentActivity page = open(202);
        Screen.click(page, "未通过");
        // Idling the main looper lets the failure dialog appear before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.of(page).containsAll(List.of("未通过原因", "截图不清晰")));
        Screen.click(page, "×");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.of(page).contains("截图不清晰"));
    }

    /** The submit instructions: photo 1 opens the image picker, 取消 closes. */
    @Test
    public void submitInstructionsOpenThePicker() throws Exception {
        FragmentActivity page = open(202);
        Screen.click(page, "如何提交？");
        shadowOf(Looper.getMainLooper()).idle();
        // The photo slot belongs to the dialog's views, not the activity's, so it is found through
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_photo_one).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", picker.getAction() + " " + picker.getType());
        Screen.click(page, "取消");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.of(page).contains("取消"));
    }

    /** The gallery comes a page of 20 at a time, newest first. */
    @Test
    public void galleryPagesNewestFirst() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // IMAGES is static and kept between tests, so it is emptied before the 25 files are added.
        FakeMediaStore.IMAGES.clear();
        for (int i = 0; i < 25; i++) {
            FakeMediaStore.IMAGES.add(new File("/storage/emulated/0/DCIM/" + i + ".png"));
        }
        AlbumDto[] page = {null};
        // Page 1 at 20 per page is offset 20. FakeMediaStore then starts at index 25-1-20 = 4 and
        // walks down to 0, giving five paths with 4.png first.
        new IntegralDetailViewModel().getAlbums(201, 1).observeForever(a -> page[0] = a);
        FakeBackend.await(() -> page[0] != null);
        assertEquals(5, page[0].albums.size());
        assertEquals("/storage/emulated/0/DCIM/4.png", page[0].albums.get(0));
    }
}
