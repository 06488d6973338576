/*
 * Connects SplashActivity's layout views to its fields and sends taps on the ad image and the skip
 * text to onViewClicked, passing the tapped view so the handler can tell them apart by id. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View adImgView;
    private View skipTextView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The decor view holds the whole window content, so each id below is searched there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ad_img, "field 'adImg' and method 'onViewClicked'");
        target.adImg = Utils.castView(view, R.id.ad_img, "field 'adImg'", ImageView.class);
        adImgView = view;
        // DebouncingOnClickListener filters out a tap that arrives right after another, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_text, "field 'skipText' and method 'onViewClicked'");
        target.skipText = Utils.castView(view, R.id.skip_text, "field 'skipText'", TextView.class);
        skipTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.splashParent = Utils.findRequiredViewAsType(source, R.id.splash_parent, "field 'splashParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.bottomImg = null;
        target.adImg = null;
        target.skipText = null;
        target.splashParent = null;

        // The listeners capture target, so detaching them removes the views' hold on the activity.
        adImgView.setOnClickListener(null);
        adImgView = null;
        skipTextView.setOnClickListener(null);
        skipTextView = null;

    }
}
