/*
 * Holds the context and a LayoutInflater built from it for subclass adapters, and gives clearData
 * and removeItem a default that only tells the list view to redraw.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Base of the list adapters: gives subclasses the context and an inflater. Subclasses keep their
 * rows in their own lists; clearData and removeItem are overridden to change those lists and call
 * super, which refreshes the list view.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    public Context mContext;
    public LayoutInflater layoutInflater;

    public BaseAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void clearData() {
        notifyDataSetChanged();
    }

    /**
     * index is not used here; the subclass removes its row before calling super.
     */
    public void removeItem(int index) {
        notifyDataSetChanged();
    }
}
