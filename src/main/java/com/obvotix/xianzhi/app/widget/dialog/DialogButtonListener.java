package com.obvotix.xianzhi.app.widget.dialog;

import android.app.Dialog;

/**
 * Button callback of CommonDialogBuilder; which is DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE.
 */
public interface DialogButtonListener {

    void onClick(Dialog dialog, int which);
}
