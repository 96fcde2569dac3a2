/*
 * Shows the exchange success dialog on a bare FragmentActivity with a bean holding two keys and a
 * redeem URL, then checks the dialog step by step. It checks that both keys are listed and that
 * the title colors exactly the word CDKey. It checks that the copy button puts the URL on the
 * clipboard with a toast. It checks that the how-to button starts the tutorial activity, which is
 * then built from that same intent to check its title bar and body.
 */
package com.zalsabex.cdk.dialog;

import static com.zalsabex.cdk.CdkScreens.await;
import static com.zalsabex.cdk.CdkScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;
import com.zalsabex.cdk.bean.CDKExchangeBean;
import com.zalsabex.cdk.ui.CDKeyTutorialsActivity;
import com.zalsabex.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExchangeSuccessDialogTest {

    @Test
    public void showsKeysCopiesTheLinkAndOpensTheHowTo() throws Exception {
        // MMKV is initialized against the Robolectric application before any code that stores
        // through it runs.
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CDKExchangeBean bean = new CDKExchangeBean();
        bean.setUrl("https://cdk.example/redeem");
        bean.setCdKeyList(Arrays.asList("K-1", "K-2"));
        ExchangeSuccessDialog.showDialog(activity, bean);
        // showDialog adds the fragment by a commit, so it appears only once the looper has run;
        // await turns the looper until the tag is found.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("cdkExchange") != null);
        ExchangeSuccessDialog dialog = (ExchangeSuccessDialog) activity.getSupportFragmentManager().findFragmentByTag("cdkExchange");
        // The binding stays null until the dialog's view is made, and two rows are expected, one
        // for each key in the bean.
        await(() -> dialog.dataBinding != null && dialog.dataBinding.exchangeRecyclerView.getChildCount() == 2);
        assertNotNull(text(dialog.getView(), "K-2"));
        Spanned title = (Spanned) dialog.dataBinding.tvSignInQuantity.getText();
        // Takes the first colored span in the title; the check below is that it covers exactly the
        // text CDKey.
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("CDKey", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());

        dialog.dataBinding.includeOne.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://cdk.example/redeem", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        dialog.dataBinding.includeOne.tvAccess.performClick();
        // The click only queues the intent under Robolectric, so the tutorial page is built from
        // it explicitly, which also checks that it opens with what the dialog sent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CDKeyTutorialsActivity.class.getName(), started.getComponent().getClassName());
        CDKeyTutorialsActivity howTo = Robolectric.buildActivity(CDKeyTutorialsActivity.class, started).setup().get();
        assertNotNull(text(howTo.findViewById(R.id.title_bar), "CDKey兑换方法"));
        assertNotNull(howTo.findViewById(R.id.tv_cdk_tutorials));
    }
}
