/*
 * Base class that keeps the application context from attach and declares the view fields each
 * payment page assigns in onCreateView; it has no layout of its own.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Base of the charge screen's payment pages: the amount field, the pay button and the page's view
 * tree, filled in by each page in onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    /** Application context (the pages set it in onCreate; it is already set when attached). */
    protected Context context;
    /** The page's view tree (most pages). */
    protected View rootView;
    /** The page's view tree (pages that name it so). */
    protected View contentView;
    /** Amount to pay, in yuan. */
    protected EditText etMoney;
    /**
     * Pages compare the clicked view against this field, so it must be assigned before the click
     * listener is set.
     */
    protected TextView payButton;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context.getApplicationContext();
    }
}
