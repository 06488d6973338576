/*
 * Inflates common_title_bar into itself and looks up its five child views once, in the
 * constructor. Each setter changes a view's text, image, visibility, enabled state or listener
 * directly, and the class stores nothing but those views. No listener is set by default, so the
 * back button does nothing until setOnBackListener is called.
 */
package com.cyberia.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyberia.common.R;

/**
 * The title bar of the base screens: a back button on the left, the title in the middle and, on
 * the right, a text button, an image button and a second ("special") text button.
 */
public class NormalTitleBar extends RelativeLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final TextView tvSpecialRight;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout is added under this RelativeLayout. Every id looked
        // up below must exist in that layout, or the later setters hit a null view.
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true);
        ivBack = findViewById(R.id.ntb_back);
        tvTitle = findViewById(R.id.ntb_title);
        tvRight = findViewById(R.id.ntb_right_text);
        ivRight = findViewById(R.id.ntb_right_image);
        tvSpecialRight = findViewById(R.id.ntb_special_right);
    }

    public void setTvLeftVisiable(boolean visible) {
        // GONE, unlike INVISIBLE, frees the space, so other views may shift according to the
        // layout's rules.
        ivBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void showTitleView(boolean show) {
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
        // Setting the text also shows the button; setRightTitleVisibility can hide it again.
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setOnRightImagListener(int resId, View.OnClickListener listener) {
        ivRight.setImageResource(resId);
        // The image, the visibility and the listener are set together, so the image button appears
        // as soon as it has a handler.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }

    public void showSpecialRightTitle(boolean show) {
        tvSpecialRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSpecialRightTitle(String text) {
        // Unlike setRightTitle, this does not change visibility, so showSpecialRightTitle(true) is
        // needed to show the button.
        tvSpecialRight.setText(text);
    }

    public void setOnSpecialRightTextListener(View.OnClickListener listener) {
        tvSpecialRight.setOnClickListener(listener);
    }

    /**
     * Enables or disables the special right button; a disabled one is dimmed.
     */
    public void setSpecialRightTitleClick(boolean clickable) {
        // A disabled view does not deliver clicks, so the listener is not called while the button
        // is dimmed.
        tvSpecialRight.setEnabled(clickable);
        tvSpecialRight.setAlpha(clickable ? 1f : 0.5f);
    }

    /**
     * colorResId is a colour resource.
     */
    public void setBackGroundColor(int colorResId) {
        // The resource id is resolved to a colour value first, so passing a colour value directly
        // here would be read as a resource id.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
