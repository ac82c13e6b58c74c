/*
 * Shows a list of CitiesBean rows with the item_area_header layout, writing only each item's area
 * name into tvAreaName; no clicks or other fields are bound.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.mvp.model.entity.CitiesBean;

public class AreaHeaderAdapter extends BaseQuickAdapter<CitiesBean, BaseViewHolder> {

    public AreaHeaderAdapter() {
        super(R.layout.item_area_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitiesBean item) {
        helper.setText(R.id.tvAreaName,item.getAreaName());
    }
}
