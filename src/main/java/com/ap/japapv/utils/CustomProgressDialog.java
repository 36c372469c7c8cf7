/*
 * An AlertDialog that shows the progress_view layout over a transparent window and does not close
 * when the user touches outside it.
 */
package com.ap.japapv.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ap.japapv.R;

public class CustomProgressDialog extends AlertDialog {
    Context context;

    public CustomProgressDialog(Context context) {
        // The one-argument constructor delegates with a default light alert theme. The
        // two-argument form takes any theme.
        this(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        this.context = context;
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background means only the layout's own drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.progress_view);
        // This blocks only outside touches. Whether the back key cancels the dialog depends on
        // setCancelable, which is not changed here.
        this.setCanceledOnTouchOutside(false);
    }

}
