package com.obvadex.optimize;

import com.synevia.main.dialog.NewUserRedeDialog;

/**
 * Holds the given WelfareHelper.WelfareCallback instance and declares no callback bodies of its own.
 */
public final class NewUserRedeDialogListener implements NewUserRedeDialog.NewUserRedeCloseCallback {
  private final WelfareHelper.WelfareCallback callback;

  public NewUserRedeDialogListener(WelfareHelper.WelfareCallback callback) {
    this.callback = callback;
  }

}
