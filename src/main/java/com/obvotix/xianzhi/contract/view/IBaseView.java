package com.obvotix.xianzhi.contract.view;

import androidx.annotation.NonNull;

/** What every presenter may ask of its screen. */
public interface IBaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);
}
