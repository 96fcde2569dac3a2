package com.dn.projectb.integraltjactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.IntegralWall;

import com.dn.projectb.integralactivity.FakeMediaStore;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.synevia.main.ui.Screen;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegralTJActivityTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Base64 image bytes written to both screenshot files and served for both media URIs.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** A task that needs two screenshots is refused with none or one; the retry with both sends text and each photo once. */
    @Test
    public void submitIsRefusedWithOnePhotoThenSendsTextAndEachPhotoOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IntegralWall.DeepProgress taken = new IntegralWall.DeepProgress();
        taken.userId = backend.user().id;
        taken.taskId = 201;
        // Status 1 marks the row as taken; after a successful submit the same object is expected
        // to read 2.
        taken.taskStatus = 1;
        backend.state().integralWall.deepProgress.add(taken);
        // The first deep task is raised to need two images, matching the imgNum passed to the
        // page.
        backend.state().integralWall.deepTasks.get(0).imgNum = 2;
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        FakeMediaStore.IMAGES.clear();
        for (String name : new String[]{"shot1.png", "shot2.png"}) {
            File shot = new File(app.getFilesDir(), "DCIM/" + name);
            shot.getParentFile().mkdirs();
            Files.write(shot.toPath(), png);
            // The index is the list size before the add, so shot1 is media/0 and shot2 is media/1;
            // this is why pick subtracts one from its key.
            Uri uri = Uri.parse("content://media/external/images/media/" + FakeMediaStore.IMAGES.size());
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
            FakeMediaStore.IMAGES.add(shot);
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");

        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouteProvider.getInstance().build("/IntegralTj/integraltjpager").withInt("taskId", 201).withInt("imgNum", 2).navigation(from);
        IntegralTJActivity page = Robolectric.buildActivity(IntegralTJActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("[提交任务, 取消, 提交]", Screen.of(page).toString());
        // This text comes back as the stored submission's text.
        page.mDataBinding.etMain.setText("13800000001");

        Screen.click(page, "提交");
        // With no photo, the refusal toast is checked at once, with no wait.
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        pick(page, page.mDataBinding.ivPhotoOne, "1");
        Screen.click(page, "提交");
        // With one of two photos the refusal arrives asynchronously, so the test waits for it; the
        // page stays open and nothing is stored.
        FakeBackend.await(() -> "请上传2张截图".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(backend.state().integralWall.submissions.isEmpty());

        pick(page, page.mDataBinding.ivPhotoTwo, "2");
        Screen.click(page, "提交");
        // Only the third submit, with both slots filled, finishes the page.
        FakeBackend.await(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        IntegralWall.Submission submission = backend.state().integralWall.submissions.get(0);
        assertEquals("13800000001", submission.text);
        // Each file appears exactly once as name:length, where the length comes from what the page
        // holds under that slot's key.
        assertEquals(List.of("shot1.png:" + page.map.get("1").length(), "shot2.png:" + page.map.get("2").length()), submission.files);
        assertEquals(2, taken.taskStatus);
    }

    /** Taps a photo slot and picks MediaStore image key - 1 for it; waits till the page holds it under key. */
    private static void pick(IntegralTJActivity page, View slot, String key) throws InterruptedException {
        slot.performClick();
        // The slot click starts ACTION_PICK for a result, and the test answers it as if the user
        // chose that image.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/" + (Integer.parseInt(key) - 1));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked image reaches the page's map asynchronously, so pick returns only once the
        // key is present.
        FakeBackend.await(() -> page.map.get(key) != null);
    }
}
