/*
 * Keeps a stack of page views and shows only the top one inside a single full-screen FrameLayout.
 * showView and goBack change the stack and then redraw the container. The list order is the page
 * order, and the last element is the one on screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen made of stacked pages: showView puts a page on top, goBack removes the top page (and
 * closes the screen when the last page goes).
 */
public abstract class BasesActivity extends FragmentActivity {

    private final List<View> pages = new ArrayList<>();
    private FrameLayout container;

    public BasesActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because a window feature must be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    /**
     * Shows {@code view} on top of the current page.
     */
    public void showView(View view) {
        if (view == null) {
            return;
        }
        // Removing first keeps each view in the list once: showing A on [A, B] gives [B, A] rather
        // than a second A.
        pages.remove(view);
        pages.add(view);
        display(view);
    }

    /**
     * Removes the top page and shows the one below it; with one page or none the screen closes.
     */
    public void goBack() {
        if (pages.size() <= 1) {
            pages.clear();
            finish();
            return;
        }
        pages.remove(pages.size() - 1);
        display(pages.get(pages.size() - 1));
    }

    /**
     * True when the current page is the first one (going back closes the screen).
     */
    public boolean isTop() {
        return pages.size() <= 1;
    }

    private void display(View view) {
        container.removeAllViews();
        // A view still attached to another parent would make addView throw, so it is detached
        // first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
