/*
 * Feeds an indexable city list. The IndexableAdapter base groups CitiesBean items under index
 * titles, and this adapter inflates and fills the two row kinds: a title row showing the index
 * string and a content row showing the area name.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.mvp.model.entity.CitiesBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * onCreateTitleViewHolder creates section-header holders and onCreateContentViewHolder creates item
 * holders. Each bind method casts to its matching holder, so create and bind must stay paired.
 */
public class CityIndexAdapter extends IndexableAdapter<CitiesBean> {

    /**
     * Built once from the constructor's context and reused by both create methods.
     */
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_index_area_header, parent, false);
        return new CityHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_area_list, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((CityHeaderViewHolder) holder).textView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CitiesBean entity) {
        ((CityViewHolder) holder).textView.setText(entity.getAreaName());
    }

    private class CityViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public CityViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets text while the holder is reused
            // across rows.
            textView = itemView.findViewById(R.id.tvAreaName);
        }
    }

    private class CityHeaderViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public CityHeaderViewHolder(View itemView) {
            super(itemView);
            // The title layout item_index_area_header must contain tvCityIndex; otherwise setText
            // runs on a null view and throws.
            textView = itemView.findViewById(R.id.tvCityIndex);
        }
    }
}
