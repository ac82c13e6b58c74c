/*
 * Stand-in for the indexed-list adapter base of me.yokeyword.indexablerv: a subclass creates the title (index)
 * holder in onCreateTitleViewHolder and the content holder in onCreateContentViewHolder, and binds a title or an
 * entity in the matching onBind...ViewHolder.
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexableAdapter<T> {

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
