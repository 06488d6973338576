/*
 * Builds the charge explanation page from a layout found by name. It exposes only the back button,
 * whose click handler the caller supplies.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Charge screen page "充值说明": how charging works. Its back button is tv_back.
 */
public class ChargeExplainView extends BaseView {

    private final TextView tvBack;

    public ChargeExplainView(Activity activity) {
        super();
        layoutInflater = LayoutInflater.from(activity);
        // The layout and the id are looked up by resource name through MResource, and the layout
        // is inflated without a parent.
        rootView = layoutInflater.inflate(MResource.getIdByName(activity, "layout", "maiy_charge_explain"), null);
        tvBack = (TextView) rootView.findViewById(MResource.getIdByName(activity, "id", "tv_back"));
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    /**
     * Listener of the back button.
     */
    public void setBackOnclik(View.OnClickListener listener) {
        // tvBack is set in the constructor, so this works right after construction. A new listener
        // replaces the old one.
        tvBack.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }
}
