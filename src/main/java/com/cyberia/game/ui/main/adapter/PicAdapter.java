/*
 * Shows a gallery of image URLs, one item_cover view per entry. A play icon appears on the first
 * image only when a non-empty video URL was given to the constructor. The URL list passed in is
 * kept by reference, so addData, addAllData, clearData and removeItem also modify the caller's
 * list. Each getView call inflates a fresh view and does not reuse convertView.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;

import java.util.List;

public class PicAdapter extends BaseAdapter {

    private List<String> modelList;
    /**
     * The video URL is only checked for emptiness, to decide whether position 0 shows the play
     * icon.
     */
    private String Vidourl;
    public PicAdapter(Context mContext, List<String> modelList, String Vidourl2) {
        super(mContext);
        // This must be non-null. getCount calls size() on it on the first layout.
        this.modelList = modelList;
        notifyDataSetChanged();
        Vidourl = Vidourl2;
    }



    public void addAllData(List<String> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<String> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        holder = new Holder();
        convertView = layoutInflater.inflate(R.layout.item_cover, null);
        holder.bindViews(convertView);

        String url = modelList.get(position);
        ImageLoaderUtils.displayFITXY(mContext,holder.imageView,url,R.mipmap.game_photo);
        // This is set after the loader call, so CENTER_CROP is the scale type the view holds when
        // getView returns.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With a non-empty video URL, item 0 shows iv_bofang and items 1..n hide it. With a null
        // or empty URL every item hides it, since TextUtils.isEmpty covers both cases.
        if (position==0){
            if (TextUtils.isEmpty(Vidourl)){
                holder.iv_bofang.setVisibility(View.GONE);
            }else{
                holder.iv_bofang.setVisibility(View.VISIBLE);
            }
        }else{
            holder.iv_bofang.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // The index must lie within 0..size-1. The caller's list loses the element as well.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private ImageView imageView;
        private ImageView iv_bofang;

        void bindViews(View convertView) {
            imageView = convertView.findViewById(R.id.image_cover);
            iv_bofang = convertView.findViewById(R.id.iv_bofang);
        }
    }
}
