package com.obvadex.optimize;

import com.synevia.main.dialog.NewUserRedeDialog;
import com.synevia.main.ui.MainActivity$3;

/**
 * Holds the given MainActivity$3 instance and declares no callback bodies of its own.
 */
public final class NewUserRedeDialogListener implements NewUserRedeDialog.NewUserRedeCloseCallback {
  private final MainActivity$3 activity;

  public NewUserRedeDialogListener(MainActivity$3 activity) {
    this.activity = activity;
  }

}
