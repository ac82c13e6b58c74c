/*
 * Lists plain strings with the item_job_type layout, putting each string into tvTypeName; nothing
 * else is bound.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvotix.xianzhi.R;

public class JobTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public JobTypeAdapter() {
        super(R.layout.item_job_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTypeName,item);
    }
}
