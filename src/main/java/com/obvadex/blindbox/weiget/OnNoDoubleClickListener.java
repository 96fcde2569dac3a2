/*
 * Passes a click to onNoDoubleClick only if more than offsetTime ms have passed since the last
 * accepted click.
 */
package com.obvadex.blindbox.weiget;

import android.view.View;

/**
 * 防重点击
 */
public class OnNoDoubleClickListener implements View.OnClickListener {
    public long offsetTime = 1500;
    public long lastTimeMillis = 0;
    @Override
    public void onClick(View v) {
        // The test is strictly greater, so a click exactly 1500 ms later is dropped.
        if(System.currentTimeMillis() - lastTimeMillis > offsetTime){
            lastTimeMillis = System.currentTimeMillis();
        }else {
            return;
        }
        onNoDoubleClick(v);
    }

    public void onNoDoubleClick(View view){

    }


}
