/*
 * Turns a panic-buy data object into header text. The setter swaps the watched object and
 * schedules a redraw. The redraw runs after the dirty flag is set and copies two values into text
 * views under a null check.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.optimize.BR;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.PanicBuyBean;

/**
 * Shows the session name and the countdown text; local field 0 observes panicBuyBean, so every
 * countdown tick redraws them.
 */
public class MallContentItemHeadLayoutBindingImpl extends MallContentItemHeadLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_skin, 1);
        sViewsWithIds.put(R.id.tv_countdown, 2);
        sViewsWithIds.put(R.id.tv_session, 3);
        sViewsWithIds.put(R.id.tv_user_quota, 4);
    }

    /**
     * Starts true so the first scheduled bind runs.
     */
    public boolean mDirty = true;

    public MallContentItemHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MallContentItemHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        setRootTag(root);
        // Requests a first bind; with no data yet it writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        // Only schedules the bind, so repeated ticks before a frame collapse into one redraw.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.panicBuyBean == variableId) {
            setPanicBuyBean((PanicBuyBean) variable);
            return true;
        }
        // Unknown ids return false, so callers can tell the layout has no such variable.
        return false;
    }

    @Override
    public void setPanicBuyBean(@Nullable PanicBuyBean panicBuyBean) {
        // Moves the listener from the old object to the new one; null only removes it.
        updateRegistration(0, panicBuyBean);
        this.mPanicBuyBean = panicBuyBean;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Every property counts, not just the countdown. Returning true lets the library schedule
        // the rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a tick during binding re-dirties the header and is drawn on the
            // next pass.
            mDirty = false;
        }
        // Read once into a local, so a setter call cannot swap the object between the null check
        // and the reads.
        PanicBuyBean bean = mPanicBuyBean;
        // With null data both texts keep their previous values; they are not cleared.
        if (bean != null) {
            PanicBuyBean.CurrentSessionInfo session = bean.getCurrentSessionInfo();
            // A missing session info sets null, which a TextView shows as empty.
            tvSession.setText(session == null ? null : session.getSession());
            // Shown exactly as the bean returns it; no formatting is done here.
            tvCountdown.setText(bean.getCountdownTime());
        }
    }
}
