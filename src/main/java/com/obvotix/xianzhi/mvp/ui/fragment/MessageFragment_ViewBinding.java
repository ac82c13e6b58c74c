/*
 * Wires a MessageFragment to its inflated layout: the constructor looks up eight views by id,
 * checks each one's class and stores it in the matching fragment field, and unbind sets those same
 * fields back to null. A view that is absent from source or of another class makes the lookup
 * throw, so the layout must contain every id used here. The constructor is meant for the UI
 * thread, and unbind may be called only once per binding.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvotix.xianzhi.R;

public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;
        target.toolbarImageLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_image_left, "field 'toolbarImageLeft'", ImageView.class);
        target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarImageRight = Utils.findRequiredViewAsType(source, R.id.toolbar_image_right, "field 'toolbarImageRight'", ImageView.class);
        target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second call takes the exception branch above
        // instead of nulling the fields again.
        this.target = null;
        target.toolbarImageLeft = null;
        target.toolbarTvLeft = null;
        target.toolbarTitle = null;
        target.toolbarImageRight = null;
        target.toolbarTvRight = null;
        target.toolbar = null;
        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
