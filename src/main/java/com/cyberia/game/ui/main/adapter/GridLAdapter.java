/*
 * Views one slice of a shared list without copying it: position p on page k maps to models index p
 * + k * pageSize. getCount clamps the size so that the last page holds only the leftover entries
 * and a page past the end shows none.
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
import com.cyberia.game.bean.Model;

import java.util.List;

/**
 * One page of a paged icon grid: the entries pageIndex * pageSize up to the next page, each shown
 * as an icon over its name. Positions the host gets are relative to the page.
 */
public class GridLAdapter extends BaseAdapter {

    private final List<Model> models;
    private final int pageIndex;
    private final int pageSize;

    public GridLAdapter(Context context, List<Model> models, int pageIndex, int pageSize) {
        super(context);
        this.models = models;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Example with 10 models and pageSize 8: page 0 has min(10, 8) = 8 cells, page 1 has
        // min(2, 8) = 2, and page 2 has max(0, -6) = 0.
        int remaining = models.size() - pageIndex * pageSize;
        return Math.max(0, Math.min(remaining, pageSize));
    }

    @Override
    public Object getItem(int position) {
        return models.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are indexes into the whole list, so the same position has a different id on each
        // page.
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_gridview01, parent, false);
        }
        Model model = (Model) getItem(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.textView);
        ImageView iconImage = (ImageView) convertView.findViewById(R.id.imageView);
        nameText.setText(model.getName());
        // getIconRes is handed to the image loader with game_icon as the placeholder.
        ImageLoaderUtils.displayCorners(mContext, iconImage, model.getIconRes(), R.mipmap.game_icon);
        return convertView;
    }
}
