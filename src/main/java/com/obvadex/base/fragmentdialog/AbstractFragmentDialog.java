package com.obvadex.base.fragmentdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment showing getLayoutId() (through data binding into dataBinding when
 * isUseDataBinding()) in a window without title and with a transparent background, full screen or
 * sized to its content, dimming what is behind unless backgroundDim is cleared. initView() runs
 * once the view exists.
 */
public abstract class AbstractFragmentDialog<T extends ViewDataBinding> extends DialogFragment {

    public T dataBinding;

    /**
     * Whether the window dims what is behind it.
     */
    public boolean backgroundDim = true;

    public boolean cancelable;
    public boolean fullScreen;
    /**
     * Window animation style; 0 keeps the default.
     */
    public int animStyle;

    /**
     * Cancelable, sized to its content.
     */
    public AbstractFragmentDialog() {
        this(true, false);
    }

    public AbstractFragmentDialog(boolean cancelable, boolean fullScreen) {
        this(cancelable, fullScreen, 0);
    }

    public AbstractFragmentDialog(boolean cancelable, boolean fullScreen, int animStyle) {
        this.cancelable = cancelable;
        this.fullScreen = fullScreen;
        this.animStyle = animStyle;
    }

    public abstract int getLayoutId();

    public abstract boolean isUseDataBinding();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return dataBinding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int size = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(size, size);
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        if (!backgroundDim) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Dismisses the dialog, also after the activity has saved its state.
     */
    public void disMissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Told when the user closes a dialog without taking its offer.
     */
    public interface CancelListener {
        void onCancel();
    }
}
