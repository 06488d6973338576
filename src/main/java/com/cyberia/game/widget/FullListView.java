/*
 * Provides the same state switching as the expandable variant, but wraps a plain pull-to-refresh
 * ListView. initView inflates one layout holding the list, a no-data panel and a no-network panel,
 * and every other method depends on the fields it fills. The public methods toggle those three
 * parts between data, no-data and no-network states. A tap on the refresh text goes to the
 * callback set with setRefreshCallBack. Pulling stays disabled until setRefreshMode or the widget
 * from getPullListView enables it.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FullListView extends RelativeLayout {
    private PullToRefreshListView pullListView;
    private ListView listView;
    private TextView refreshText,noDataText;
    private ImageView noDataImage;
    private LinearLayout noDataView,noNetworkView;
    /**
     * Null until setRefreshCallBack runs; taps on the refresh text are ignored while it is null.
     */
    private CommonCallBack refreshCallBack;
    Context context;

    public FullListView(Context context) {
        super(context);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Because the parent is null, the root's layout params in the XML are ignored, and addView
        // below sets them instead.
        View view = LayoutInflater.from(context).inflate(R.layout.full_list_view, null);

        pullListView = (PullToRefreshListView) view.findViewById(R.id.refreshListView);
        // Pull gestures do nothing until a mode is set through setRefreshMode.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = pullListView.getRefreshableView();
        // This 2-pixel default holds until a setDividerColor overload replaces it.
        listView.setDividerHeight(2);

        noDataView = (LinearLayout)view.findViewById(R.id.no_data_view);
        noNetworkView = (LinearLayout)view.findViewById(R.id.no_network_view);
        noDataImage = (ImageView)view.findViewById(R.id.no_data_image);
        noDataText = (TextView)view.findViewById(R.id.no_data_text);

        refreshText = (TextView)view.findViewById(R.id.refresh_text);
        refreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on each tap, so the callback can be set or replaced at any time after
                // construction.
                if (refreshCallBack!=null){
                    refreshCallBack.getCallBack();
                }
            }
        });
        noDataImage.setImageResource(R.drawable.no_data_icon);
        // The inflated layout fills this view in width and height.
        addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDividerColor(int color, int height){
        // The color becomes a ColorDrawable divider, and its pixel height overrides the default of
        // 2.
        listView.setDivider(new ColorDrawable(color));
        listView.setDividerHeight(height);
    }

    public void setDividerColor(Drawable drawable, int height){
        listView.setDivider(drawable);
        listView.setDividerHeight(height);
    }

    // 是否展示没数据
    public void showNoDataView(boolean isShow){
        // The list ends up visible either way, which also reverses showNoNetworkView; true adds
        // the no-data panel.
        if (isShow){
            noDataView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            pullListView.setVisibility(View.VISIBLE);
        }else {
            noDataView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.GONE);
            pullListView.setVisibility(View.VISIBLE);
        }
    }

    // 是否展示没数据
    public void showNoDataView(boolean isShow,String text){
        // The hint text changes only in the true branch; false hides the panel and keeps the old
        // text.
        if (isShow){
            noDataView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            pullListView.setVisibility(View.VISIBLE);
            noDataText.setText(text);
        }else {
            noDataView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.GONE);
            pullListView.setVisibility(View.VISIBLE);
        }
    }

    public void setRefreshMode(PullToRefreshBase.Mode mode){
        pullListView.setMode(mode);
    }

    /**
     * After this call the list stays hidden until a method that sets it VISIBLE runs, such as
     * showDataView or hideNoDataView.
     */
    public void showNoNetworkView(){
        pullListView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
    }

    /**
     * The no-data panel is not touched here.
     */
    public void hideNoNetworkView(){
        pullListView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
    }

    public void showDataView(){
        pullListView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE);
    }

    /**
     * Unlike the boolean overloads, this does not make the list visible.
     */
    public void showNoDataView(){
        noDataView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
    }

    public void hideNoDataView(){
        noDataView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE);
        pullListView.setVisibility(View.VISIBLE);
    }

    /**
     * The new icon replaces the default from initView and stays until it is set again.
     */
    public void showNoDataView(int resourceId,String hintStr){
        noDataView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
        noDataImage.setImageResource(resourceId);
        noDataText.setText(hintStr);
    }

    /**
     * Only the text changes; whether the panel is visible does not.
     */
    public void setNoDataHint(String hintStr){
        noDataText.setText(hintStr);
    }

    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    public void setRefreshCallBack(CommonCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }
}
