package com.talnovex.androidacts.lib_biz.widget.bannerview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a BannerView: the list it is built with, one holder per page. Subclasses create the holder and bind
 * a page in bindView (or onBind, which bindView calls unless overridden).
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> {

    private final List<T> data = new ArrayList<>();

    public BannerAdapter(List<? extends T> data) {
        if (data != null) this.data.addAll(data);
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public void bindView(VH holder, T data, int position, int size) {
        onBind(holder, data, position, size);
    }

    public void onBind(VH holder, T data, int position, int size) {
    }

    public int getItemCount() {
        return data.size();
    }
}
