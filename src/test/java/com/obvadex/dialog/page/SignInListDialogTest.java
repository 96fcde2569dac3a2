package com.obvadex.dialog.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvadex.dialog.R;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.StandInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInListDialogTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** S13: the week's days are listed; signing today adds the first day's coins and closes the button. */
    @Test
    public void signTodayFromTheList() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignInListDialog.showDialog(activity);
        activity.getSupportFragmentManager().executePendingTransactions();
        View root = ((SignInListDialog) activity.getSupportFragmentManager().findFragmentByTag("signInList")).getView();
        LinearLayout days = root.findViewById(R.id.ll_sign_days);
        FakeBackend.await(() -> days.getChildCount() == 7);
        assertEquals("第1天\n10金币", ((TextView) days.getChildAt(0)).getText().toString());

        int before = backend.user().score;
        TextView button = root.findViewById(R.id.tv_sign_btn);
        button.performClick();
        FakeBackend.await(() -> "今日已签到".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        assertEquals("第1天\n已签到", ((TextView) days.getChildAt(0)).getText().toString());
        assertEquals("已连续签到1天", ((TextView) root.findViewById(R.id.tv_sign_days)).getText().toString());
        assertEquals(before + 10, backend.user().score);
    }
}
