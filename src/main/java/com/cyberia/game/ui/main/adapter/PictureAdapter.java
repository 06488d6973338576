/*
 * Keeps a copy of the picked paths and derives its cells from them: one per path, plus the add
 * cell when it is enabled and fewer than maxPics paths are held. Each row has both a picture view
 * and an add view, and getView shows one and hides the other by position, so any recycled row can
 * serve either role. setMaxPics and setSelectPaths both notify, because either can change whether
 * the add cell exists.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a form. With the add cell enabled, one "+" cell follows the
 * pictures (at position == number of pictures) until the limit is reached; the screens open the
 * picker when that cell is tapped and a preview for any other cell.
 */
public class PictureAdapter extends BaseAdapter {

    private final List<String> paths = new ArrayList<>();
    private final boolean showAddCell;
    /**
     * Unlimited until setMaxPics is called.
     */
    private int maxPics = Integer.MAX_VALUE;

    public PictureAdapter(Context context, boolean showAddCell) {
        super(context);
        this.showAddCell = showAddCell;
    }

    /**
     * Largest number of pictures; the add cell is hidden once it is reached.
     */
    public void setMaxPics(int maxPics) {
        this.maxPics = maxPics;
        notifyDataSetChanged();
    }

    /**
     * Shows these local paths (or URLs) in this order; null shows none.
     */
    public void setSelectPaths(ArrayList<String> selectPaths) {
        paths.clear();
        if (selectPaths != null) {
            paths.addAll(selectPaths);
        }
        notifyDataSetChanged();
    }

    private boolean hasAddCell() {
        // Example with maxPics 3: two paths give 3 cells with the add cell at position 2; a third
        // path gives exactly 3 picture cells and no add cell.
        return showAddCell && paths.size() < maxPics;
    }

    @Override
    public int getCount() {
        return paths.size() + (hasAddCell() ? 1 : 0);
    }

    /**
     * The path of a picture cell, null for the add cell.
     */
    @Override
    public Object getItem(int position) {
        // Positions at or past the path count belong to the add cell.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_picture_grid, parent, false);
            holder = new Holder();
            holder.picture = convertView.findViewById(R.id.picture_item_img);
            holder.add = convertView.findViewById(R.id.picture_item_add);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both visibilities are set on every bind, because a reused picture row would otherwise
        // keep its image in the add slot.
        if (position < paths.size()) {
            holder.picture.setVisibility(View.VISIBLE);
            holder.add.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext, holder.picture, paths.get(position), R.drawable.game_icon_default);
        } else {
            holder.picture.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private static class Holder {
        ImageView picture;
        TextView add;
    }
}
