/*
 * Wraps a dialog whose only content is a progress bar, shown and hidden by the caller, plus a
 * static one-button alert for error text. showLoader does nothing while the dialog is already up
 * or the owning activity is finishing. dismissLoader does nothing when the dialog is not showing,
 * so either can be called repeatedly.
 */
package com.wang.avi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The app's loading indicator and its error dialog.
 */
public class CustomLoader {

    private final Context context;
    private final Dialog dialog;

    public CustomLoader(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
    }

    public void showLoader() {
        if (!dialog.isShowing() && !isFinishing(context)) {
            dialog.show();
        }
    }

    public void dismissLoader() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    private static boolean isFinishing(Context context) {
        // Contexts that are not activities are never treated as finishing, so the dialog is shown
        // for them.
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
