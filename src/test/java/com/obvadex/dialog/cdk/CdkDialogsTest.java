/*
 * Checks the SendRewardsDialog as its showDialog opens it on a bare activity. The third argument
 * selects the newcomer or first-exchange variant, and both are read back through the dialog's data
 * binding. The helpers wait on the fragment tag and pull out the span-coloured part of a text.
 */
package com.obvadex.dialog.cdk;

import static com.zalsabex.cdk.CdkScreens.await;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The CDK dialogs as their showDialog calls open them. */
@RunWith(RobolectricTestRunner.class)
public class CdkDialogsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // MMKV is initialised before the activity and any dialog exist.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * Polls until a fragment with the tag is added, then returns it cast unchecked to whatever
     * type the caller assigns. A wrong type fails at the caller's assignment.
     */
    private <T> T shown(String tag) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the text under the first ForegroundColorSpan. It fails if the text is not Spanned or
     * carries no such span.
     */
    private static String highlighted(TextView view) {
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void rewardsDialogForNewcomerAndForFirstExchange() throws Exception {
        // The arguments are the diamond count, the host and a mode, where 0 gives the newcomer
        // variant.
        SendRewardsDialog.showDialog(50, activity, 0);
        SendRewardsDialog newcomer = shown("noviceReward");
        assertEquals("新手福利", newcomer.dataBinding.tvSignInTitle.getText().toString());
        assertEquals("免费赠送您50钻石", newcomer.dataBinding.tvContent.getText().toString());
        assertEquals("CDKey", highlighted(newcomer.dataBinding.tvContentTwo));
        newcomer.dataBinding.ivBtn.performClick();
        // The button closes the dialog. Waiting for the tag to go means the second showDialog is
        // not looking at the first fragment.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("noviceReward") == null);

        // Mode 1 gives the first-exchange variant. Its second line carries the amount, and that
        // amount is what gets highlighted.
        SendRewardsDialog.showDialog(30, activity, 1);
        SendRewardsDialog bonus = shown("noviceReward");
        assertEquals("兑换奖励", bonus.dataBinding.tvSignInTitle.getText().toString());
        assertEquals("恭喜您首次成功兑换", bonus.dataBinding.tvContent.getText().toString());
        assertEquals("额外赠送您30钻石", bonus.dataBinding.tvContentTwo.getText().toString());
        assertEquals("30", highlighted(bonus.dataBinding.tvContentTwo));
    }
}
