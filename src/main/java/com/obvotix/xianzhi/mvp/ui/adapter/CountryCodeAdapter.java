/*
 * Same pattern for country dialing codes. IndexableAdapter groups PhoneAttrBean.CountryBean
 * entries under index titles; title rows show the index string and content rows show the country
 * name followed by its code. The holders reuse the view ids tvCityIndex and tvAreaName, so both
 * country layouts must define them.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.mvp.model.entity.PhoneAttrBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CountryCodeAdapter extends IndexableAdapter<PhoneAttrBean.CountryBean> {

    /**
     * Taken from the constructor's context and shared by both create methods.
     */
    private LayoutInflater inflater;

    public CountryCodeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_country_header, parent, false);
        return new CountryHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_country_code, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((CountryHeaderViewHolder) holder).textView.setText(indexTitle);
    }

    /**
     * The text is getZh(), then "(+", getCode() and ")"; for example, a name "Name" with code 86
     * gives "Name(+86)".
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PhoneAttrBean.CountryBean entity) {
        ((CountryViewHolder) holder).textView.setText(entity.getZh()+"(+"+entity.getCode()+")");
    }

    private class CountryViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvAreaName);
        }
    }

    private class CountryHeaderViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public CountryHeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvCityIndex);
        }
    }
}
