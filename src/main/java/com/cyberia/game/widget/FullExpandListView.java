/*
 * Combines a pull-to-refresh expandable list, a no-data panel and a no-network panel from one
 * inflated layout, and switches which of them is visible. Every constructor calls initView, which
 * fills the view fields that all the other methods read. Callers choose what shows by calling
 * showDataView, the showNoDataView overloads or showNoNetworkView. A tap on the refresh text
 * inside the layout is passed to the callback given to setRefreshCallBack. Pull-to-refresh starts
 * disabled and is turned on only through setRefreshMode or through the widget that getPullListView
 * returns.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class FullExpandListView extends RelativeLayout {
    private PullToRefreshExpandableListView pullListView;
    private ExpandableListView listView;
    private TextView refreshText,noDataText;
    private ImageView noDataImage;
    private LinearLayout noDataView,noNetworkView;
    /**
     * Stays null until setRefreshCallBack is called; until then, taps on the refresh text do
     * nothing.
     */
    private CommonCallBack refreshCallBack;
    Context context;

    public FullExpandListView(Context context) {
        super(context);
        initView(context);
    }

    public FullExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with a null parent drops the layout root's own layout params, which is why
        // addView below passes explicit MATCH_PARENT params.
        View view = LayoutInflater.from(context).inflate(R.layout.full_expand_list_view, null);

        pullListView = (PullToRefreshExpandableListView) view.findViewById(R.id.refreshListView);
        // Neither pull direction triggers a refresh until a caller picks a mode with
        // setRefreshMode.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // This inner list is the one that the divider setters style.
        listView = pullListView.getRefreshableView();

        noDataView = (LinearLayout)view.findViewById(R.id.no_data_view);
        noNetworkView = (LinearLayout)view.findViewById(R.id.no_network_view);
        noDataImage = (ImageView)view.findViewById(R.id.no_data_image);
        noDataText = (TextView)view.findViewById(R.id.no_data_text);

        refreshText = (TextView)view.findViewById(R.id.refresh_text);
        refreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so a callback set after construction is still
                // used.
                if (refreshCallBack!=null){
                    refreshCallBack.getCallBack();
                }
            }
        });
        noDataImage.setImageResource(R.drawable.no_data_icon);
        // The inflated tree becomes a child of this layout and fills it in both directions.
        addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDividerColor(int color, int height){
        // The height is in pixels and replaces whatever divider height the layout defined.
        listView.setDivider(new ColorDrawable(color));
        listView.setDividerHeight(height);
    }

    public void setDividerColor(Drawable drawable, int height){
        listView.setDivider(drawable);
        listView.setDividerHeight(height);
    }

    // 是否展示没数据
    public void showNoDataView(boolean isShow){
        // Both branches make the list visible, so either call also undoes showNoNetworkView; true
        // shows the no-data panel as well as the list.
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
        // The text is set only when showing, so passing false keeps the earlier hint for the next
        // time the panel appears.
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
     * This is the only method that hides the list. It stays hidden until showDataView,
     * hideNoNetworkView, hideNoDataView or a boolean showNoDataView overload shows it again.
     */
    public void showNoNetworkView(){
        pullListView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
    }

    /**
     * The no-data panel's visibility is left untouched.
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
     * The list's visibility is not changed, so after showNoNetworkView this shows the no-data
     * panel while the list stays hidden.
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
     * Replaces the default icon set in initView; the icon and hint stay in place for later
     * showNoDataView calls that do not set them.
     */
    public void showNoDataView(int resourceId,String hintStr){
        noDataView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
        noDataImage.setImageResource(resourceId);
        noDataText.setText(hintStr);
    }

    /**
     * Changes only the text; the panel's visibility is left as it is.
     */
    public void setNoDataHint(String hintStr){
        noDataText.setText(hintStr);
    }

    public PullToRefreshExpandableListView getPullListView() {
        return pullListView;
    }

    public void setRefreshCallBack(CommonCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }
}
