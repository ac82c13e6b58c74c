/*
 * Reuses AboutUsActivity's text screen, swapping in its own title and the cooperation_text string
 * as the content.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import com.obvotix.xianzhi.R;

/** The cooperation text. */
public class CooperationActivity extends AboutUsActivity {
    @Override
    protected String title() {
        return "商务合作";
    }

    @Override
    protected String content() {
        return getString(R.string.cooperation_text);
    }
}
