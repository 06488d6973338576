package com.cyberia.game.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.ui.manager.activity.KefuWebViewActivity;

/**
 * Charge screen page "联系客服": how to reach customer service, with a button that opens the
 * customer-service centre. Its back button is tv_back.
 */
public class kefuView extends BaseView {

    private final Activity activity;
    private final TextView tvBack;

    public kefuView(Activity activity) {
        super();
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        rootView = layoutInflater.inflate(MResource.getIdByName(activity, "layout", "maiy_kefu"), null);
        tvBack = (TextView) rootView.findViewById(MResource.getIdByName(activity, "id", "tv_back"));
        rootView.findViewById(MResource.getIdByName(activity, "id", "tv_kefu_center")).setOnClickListener(this);
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    /**
     * Listener of the back button.
     */
    public void setBackOnclik(View.OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(activity, "id", "tv_kefu_center")) {
            KefuWebViewActivity.startAction(activity, 3);
        }
    }
}
