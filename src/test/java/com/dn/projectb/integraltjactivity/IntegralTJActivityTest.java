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

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** I16: a task that needs a screenshot is refused without one; with it, text and photo are submitted. */
    @Test
    public void submitIsRefusedWithoutThePhotoThenSendsTextAndPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IntegralWall.DeepProgress taken = new IntegralWall.DeepProgress();
        taken.userId = backend.user().id;
        taken.taskId = 201;
        taken.taskStatus = 1;
        backend.state().integralWall.deepProgress.add(taken);
        File shot = new File(app.getFilesDir(), "DCIM/shot1.png");
        shot.getParentFile().mkdirs();
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        Files.write(shot.toPath(), png);
        FakeMediaStore.IMAGES.clear();
        FakeMediaStore.IMAGES.add(shot);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Uri picked = Uri.parse("content://media/external/images/media/0");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));

        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouteProvider.getInstance().build("/IntegralTj/integraltjpager").withInt("taskId", 201).withInt("imgNum", 1).navigation(from);
        IntegralTJActivity page = Robolectric.buildActivity(IntegralTJActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("[提交任务, 取消, 提交]", Screen.of(page).toString());
        page.mDataBinding.etMain.setText("13800000001");

        Screen.click(page, "提交");
        FakeBackend.await(() -> "请上传1张截图".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(backend.state().integralWall.submissions.isEmpty());

        page.mDataBinding.ivPhotoOne.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        FakeBackend.await(() -> page.map.get("1") != null);
        Screen.click(page, "提交");
        FakeBackend.await(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        IntegralWall.Submission submission = backend.state().integralWall.submissions.get(0);
        assertEquals("13800000001", submission.text);
        assertEquals(List.of("shot1.png:" + page.map.get("1").length()), submission.files);
        assertEquals(2, taken.taskStatus);
    }
}
