/*
 * A JobClassView screen that can also show a contact dialog.
 */
package com.obvotix.xianzhi.contract.view;

public interface JobContactView extends JobClassView {
    void showContactDialog();
}
