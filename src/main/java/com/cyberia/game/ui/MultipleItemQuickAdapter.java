/*
 * Registers twelve numbered item types for a multi-type RecyclerView adapter over home-list
 * entries, each mapped to a row layout. The base adapter picks the layout for each row from the
 * type the entry reports and passes the inflated holder to convert.
 */
package com.cyberia.game.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.adapter.GridFlViewAdapter;
import com.cyberia.game.ui.main.adapter.GridHhViewAdapter;
import com.cyberia.game.ui.main.adapter.HotSaleAdapter;
import com.cyberia.game.ui.main.adapter.TheTopAdapter;
import com.cyberia.game.ui.main.adapter.TheTosAdapter;
import com.cyberia.game.ui.main.adapter.TheyyAdapter;
import com.cyberia.game.ui.main.adapter.ToDayAdapter;
import com.cyberia.game.ui.main.adapter.ToVideoAdapter;
import com.cyberia.game.ui.main.adapter.ztAdapter;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<HomeListBean.ListBeanX, BaseViewHolder> {

    public MultipleItemQuickAdapter(List<HomeListBean.ListBeanX> data) {
        super(data);
        new LinearLayoutManager(getContext());

        // Types 3 and 5 share the item_zt3 layout, so rows of either type are inflated from the
        // same view tree.
        addItemType(1, R.layout.item_zt1);
        addItemType(2, R.layout.item_zt2);
        addItemType(3, R.layout.item_zt3);
        addItemType(4, R.layout.item_zt4);
        addItemType(5, R.layout.item_zt3);
        addItemType(6, R.layout.item_jphy_nh);
        addItemType(7, R.layout.item_jphy);
        addItemType(8, R.layout.item_jphygd);
        addItemType(9, R.layout.item_jrsfs);
        addItemType(10, R.layout.item_videos);
        addItemType(11, R.layout.item_fl);
        addItemType(12, R.layout.item_hh);
    }

    /**
     * The base adapter calls this for every row it binds, after it has inflated the layout
     * registered for the entry's type. Each call builds ten fresh sub-adapters from the adapter's
     * context, so binding cost grows with the number of rows shown.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeListBean.ListBeanX item) {
        TheTosAdapter LeftIndexnewsAdapter1 = new TheTosAdapter(getContext());
        ztAdapter LeftIndexnewsAdapter2 = new ztAdapter(getContext());
        ztAdapter LeftIndexnewsAdapter3 = new ztAdapter(getContext());
        TheTopAdapter LeftIndexnewsAdapter4 = new TheTopAdapter(getContext());
        HotSaleAdapter LeftIndexnewsAdapter5 = new HotSaleAdapter(getContext());
        TheyyAdapter LeftIndexnewsAdapter6 = new TheyyAdapter(getContext());
        ToDayAdapter LeftIndexnewsAdapter7 = new ToDayAdapter(getContext());
        ToVideoAdapter LeftIndexnewsAdapter8 = new ToVideoAdapter(getContext());

        GridFlViewAdapter LeftIndexnewsAdapter9 = new GridFlViewAdapter(getContext());
        GridHhViewAdapter LeftIndexnewsAdapter10 = new GridHhViewAdapter(getContext());
    }
}
