package com.ap.japapv.utils;

import android.content.Context;

/**
 * Keeps the one progress dialog on screen, so that it can be dismissed without a reference.
 */
public class SPSProgressDialog {

    private static CustomProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        progressDialog = new CustomProgressDialog(context);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
