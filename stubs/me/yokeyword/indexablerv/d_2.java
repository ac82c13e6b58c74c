/*
 * Stand-in for the indexed-list adapter base of me.yokeyword.indexablerv (named d_2 by its callers): a subclass
 * creates the title (index) holder in b(parent) and the content holder in a(parent), and binds a title or an
 * entity in the matching a(holder, ...) overload.
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class d_2<T> {

    public abstract RecyclerView.ViewHolder b(ViewGroup parent);

    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    public abstract void a(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void a(RecyclerView.ViewHolder holder, T entity);
}
