/*
 * Builds each cell in code as a center-cropped ImageView, 110dp high and as wide as its column,
 * and loads the screenshot's thumb into it. The list passed in is kept as given rather than
 * copied, so later changes by the host show once the adapter is notified.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Screenshot grid of a trade listing: one thumbnail per cell. The host opens the full pictures on
 * a cell tap.
 */
public class GridViewAdapter extends BaseAdapter {

    private final List<TradeDetailInfo.GameScreenshotsBean> screenshots;

    /**
     * A null list shows an empty grid.
     */
    public GridViewAdapter(Context context, List<TradeDetailInfo.GameScreenshotsBean> screenshots) {
        super(context);
        // Substituting an empty list means getCount and getItem never touch null.
        this.screenshots = screenshots != null ? screenshots : new ArrayList<TradeDetailInfo.GameScreenshotsBean>();
    }

    @Override
    public int getCount() {
        return screenshots.size();
    }

    @Override
    public Object getItem(int position) {
        return screenshots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // instanceof instead of a null check: anything that is not an ImageView is replaced with a
        // new one.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A GridView cell takes AbsListView.LayoutParams; DisplayUtil.dip2px turns 110dp into
            // pixels for this screen.
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(110)));
        }
        ImageLoaderUtils.display(mContext, imageView, screenshots.get(position).getThumb(), R.mipmap.game_icon);
        return imageView;
    }
}
