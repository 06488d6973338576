/*
 * Base for charge-screen pages. Each subclass inflates its own layout into rootView and hands it
 * out through getContentView.
 */
package com.cyberia.game.util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A page of the charge screen: a view tree built by the subclass (rootView), shown by
 * BasesActivity.showView(getContentView()).
 */
public abstract class BaseView implements View.OnClickListener {

    protected LayoutInflater layoutInflater;
    /**
     * Null until a subclass constructor sets it.
     */
    protected View rootView;

    public BaseView() {
    }

    /**
     * The page's view tree.
     */
    public abstract View getContentView();
}
