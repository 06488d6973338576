package com.cyberia.game.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Charge screen page "充值记录": the member's top-ups (getRechargeList). Its back button is tv_back.
 */
public class OrderSearchView extends BaseView {

    private static final int PAGE_SIZE = 50;

    private final Activity activity;
    private final TextView tvBack;
    private final TextView tvEmpty;
    private final OrderAdapter adapter = new OrderAdapter();
    private final List<RechargeInfo.OrderListBean> orders = new ArrayList<>();
    private final RxManager rxManager = new RxManager();

    public OrderSearchView(Activity activity) {
        super();
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        rootView = layoutInflater.inflate(MResource.getIdByName(activity, "layout", "maiy_order_search"), null);
        tvBack = (TextView) rootView.findViewById(MResource.getIdByName(activity, "id", "tv_back"));
        tvEmpty = (TextView) rootView.findViewById(MResource.getIdByName(activity, "id", "tv_order_empty"));
        ListView lvOrder = (ListView) rootView.findViewById(MResource.getIdByName(activity, "id", "lv_order"));
        lvOrder.setAdapter(adapter);
        loadOrders();
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    /**
     * Listener of the back button.
     */
    public void setBackOnlist(View.OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }

    private void loadOrders() {
        if (!DataUtil.isLogin(activity)) {
            showEmpty(activity.getString(R.string.area8_order_login));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(activity));
            jsonObject.put("pagination", new Pagination(1, PAGE_SIZE).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().getRechargeList(body),
                new RxSubscriber<BaseResponse<RechargeInfo>>(activity, false) {
                    @Override
                    protected void _onNext(BaseResponse<RechargeInfo> response) {
                        orders.clear();
                        if (response.data != null && response.data.getPay_list() != null) {
                            orders.addAll(response.data.getPay_list());
                        }
                        adapter.notifyDataSetChanged();
                        if (orders.isEmpty()) {
                            showEmpty(activity.getString(R.string.area8_order_empty));
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        showEmpty(msg);
                    }
                });
    }

    private void showEmpty(String text) {
        tvEmpty.setText(text);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    private static String formatTime(String seconds) {
        try {
            return TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(seconds) * 1000L);
        } catch (RuntimeException e) {
            return seconds == null ? "" : seconds;
        }
    }

    private class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(
                        MResource.getIdByName(activity, "layout", "maiy_order_item"), parent, false);
            }
            RechargeInfo.OrderListBean order = orders.get(position);
            ((TextView) convertView.findViewById(MResource.getIdByName(activity, "id", "tv_order_id")))
                    .setText(order.getOrder_id());
            ((TextView) convertView.findViewById(MResource.getIdByName(activity, "id", "tv_order_amount")))
                    .setText(order.getRecharge_amount() + activity.getString(R.string.yyyuan));
            ((TextView) convertView.findViewById(MResource.getIdByName(activity, "id", "tv_order_type")))
                    .setText(order.getPay_type());
            ((TextView) convertView.findViewById(MResource.getIdByName(activity, "id", "tv_order_time")))
                    .setText(formatTime(order.getRecharge_time()));
            return convertView;
        }
    }
}
