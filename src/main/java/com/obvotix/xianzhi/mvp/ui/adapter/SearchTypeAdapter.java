/*
 * Same string list as the job type list but laid out with item_job_type1; each string goes
 * straight into tvTypeName.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvotix.xianzhi.R;

public class SearchTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchTypeAdapter() {
        super(R.layout.item_job_type1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTypeName,item);
    }
}
