/*
 * Splits one shared list of Model entries into grid pages: each adapter shows only page curIndex
 * of size pageSize. Every method turns a cell position into a list index as position + curIndex *
 * pageSize. getView fills in a cell's name and loads its icon with rounded corners. When the
 * stored SP_KEY_IS_newOrold value is "0", the first four cells of page 0 show the local images
 * btn_1 to btn_4 from the home image directory instead.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.Model;
import com.cyberia.game.util.Configuration;

import java.util.List;

public class GrideViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Model> mDatas;
    private int pageSize;
    /**
     * Zero-based page number; together with pageSize it fixes which slice of mDatas this adapter
     * shows.
     */
    private int curIndex;//分页
    private Context context;


    public GrideViewAdapter(final Context context, List<Model> mDatas, int curIndex, int pageSize) {

        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    /**
     * 这里就是截取真实的Item数量
     */
    @Override
    public int getCount() {

        // Full pages give pageSize and the last page gives the remainder. With 10 entries and
        // pageSize 8, page 0 has 10 > 8 and shows 8; page 1 has 10 > 16 false and shows 10 - 8 =
        // 2.
        return ((mDatas.size() > (curIndex + 1) * pageSize) ?
                pageSize : (mDatas.size() - curIndex * pageSize));
    }

    @Override
    public Object getItem(int position) {

        // Uses the same offset as getView: on page 1 with pageSize 8, position 1 maps to index 9.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {

        // The id is the index in the full list, not the cell position, so ids stay distinct across
        // pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_gridview01, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.xinyou = (LinearLayout) convertView.findViewById(R.id.xinyou);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv.setText(mDatas.get(position + curIndex * pageSize).getName());
        // The network icon is always requested first; the branches below then set the image again.
        ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(),viewHolder.iv,
                mDatas.get(position + curIndex * pageSize).iconRes, R.mipmap.game_icon);

        // "0".equals is used so that a missing stored value gives false and the cell keeps its
        // network icon. Only the four btn images depend on this flag.
        if ("0".equals(SPUtils.getSharedStringData(context, "SP_KEY_IS_newOrold"))){
            if (curIndex==0){
                if (position==0){
                    // Each of the first four cells on page 0 reads its own file: position 0 takes
                    // btn_1.png, and so on up to position 3, which takes btn_4.png.
                    viewHolder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_1.png"));
                }else if (position==1){
                    viewHolder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_2.png"));
                }else if (position==2){
                    viewHolder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_3.png"));
                }else if (position==3){
                    viewHolder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_4.png"));
                }else {
                    ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(),viewHolder.iv,
                            mDatas.get(position + curIndex * pageSize).iconRes, R.mipmap.game_icon);
                }
            }else {
                ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(),viewHolder.iv,
                        mDatas.get(position + curIndex * pageSize).iconRes, R.mipmap.game_icon);
            }
        }else {
            ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(),viewHolder.iv,
                    mDatas.get(position + curIndex * pageSize).iconRes, R.mipmap.game_icon);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv;
        public ImageView iv;
        public LinearLayout xinyou;
    }
}
