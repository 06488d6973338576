/*
 * Displays one server-opening entry, its name and start time, in a row inflated from a layout;
 * setData fills both text views from a bean.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;

public class GameKaiFuItemView extends LinearLayout {

    Context context;
    TextView nameText,dateText;

    public GameKaiFuItemView(Context context) {
        super(context);
        initView(context);
    }

    public GameKaiFuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameKaiFuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_kaifu, null);
        nameText = (TextView) view.findViewById(R.id.kaifu_name_text);
        dateText = (TextView) view.findViewById(R.id.kaifu_date_text);
        // A width of 0 with weight 1 gives the inflated row all the spare width when this layout
        // is horizontal.
        addView(view,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));
    }

    public void setData(GameDetailInfo.GameInfoBean.KaifuInfoBean kaifuInfo){
        nameText.setText(kaifuInfo.getKaifuname());
        String startTime = kaifuInfo.getStarttime();
        // The start time arrives as a numeric string; a non-numeric value makes Long.decode throw
        // NumberFormatException out of setData.
        long time = Long.decode(startTime);
        // The value is treated as seconds and scaled to milliseconds for TimeUtil, e.g. 1700000000
        // becomes 1700000000000.
        dateText.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM,time * 1000L));
    }
}
