/*
 * Holds the texts and listeners set through chained calls, then show builds and displays an
 * AlertDialog with them. Each listener is wrapped so that a null one simply lets the button close
 * the dialog.
 */
package com.obvotix.xianzhi.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a two-button confirm dialog: title, message, a negative and a positive button.
 */
public class CommonDialogBuilder {

    private final Context context;
    private String title;
    private String message;
    private String negativeText;
    private DialogButtonListener negativeListener;
    private String positiveText;
    private DialogButtonListener positiveListener;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialogBuilder setNegativeButton(String text, DialogButtonListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public CommonDialogBuilder setPositiveButton(String text, DialogButtonListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /**
     * Each call builds and shows a new dialog from the current fields.
     */
    public Dialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, wrap(negativeListener))
                .setPositiveButton(positiveText, wrap(positiveListener))
                .show();
    }

    private DialogInterface.OnClickListener wrap(final DialogButtonListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cast is valid because the dialog passed to the button listener is the
                // AlertDialog itself.
                if (listener != null) listener.onClick((Dialog) dialog, which);
            }
        };
    }
}
