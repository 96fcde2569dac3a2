/*
 * A text view built in code with the prominent dialog text colour and selectable text; setTextCode
 * only forwards the code to setText.
 */
package com.zalsabex.cdk.customize;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalsabex.mall.R;

/**
 * 兑换记录里的一个 CDKey，可长按选中复制。
 */
public class InvitationCodeItem extends AppCompatTextView {

    public InvitationCodeItem(Context context) {
        super(context);
        setTextColor(ContextCompat.getColor(context, R.color.dialog_prominent_text));
        setTextIsSelectable(true);
    }

    public void setTextCode(String code) {
        setText(code);
    }
}
