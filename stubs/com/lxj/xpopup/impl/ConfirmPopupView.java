// Stand-in for XPopup (popup library), written for this project from the callers' use.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centered dialog with title, content, cancel and confirm. With a layout id the content comes
 * from that layout, whose views are found by the id names {@code tv_title}, {@code tv_content},
 * {@code tv_cancel}, {@code tv_confirm} (and {@code et_input} for input popups); with 0 a plain
 * layout is built in code.
 */
public class ConfirmPopupView extends BasePopupView implements View.OnClickListener {

    protected int bindLayoutId;
    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;
    protected EditText et_input;

    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence cancelText;
    protected CharSequence confirmText;
    protected boolean isHideCancel;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;

    private boolean viewsBound;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 when no layout id was given; XPopup then falls back to its own confirm layout
        // resource, while this stub builds that layout in code in createDefaultContent.
        return bindLayoutId;
    }

    /** Sets the texts; empty ones keep what the layout shows. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setButtonTexts(CharSequence cancelText, CharSequence confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancel(boolean hide) {
        this.isHideCancel = hide;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews();
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else if (bindLayoutId == 0) {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else if (bindLayoutId == 0) {
            tv_content.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }
        if (isHideCancel) {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /** Finds the views of a layout-based popup (missing ones become detached placeholders). */
    private void bindViews() {
        if (viewsBound) {
            return;
        }
        viewsBound = true;
        addInnerContent();
        if (tv_title == null) {
            tv_title = findText("tv_title");
        }
        if (tv_content == null) {
            tv_content = findText("tv_content");
        }
        if (tv_cancel == null) {
            tv_cancel = findText("tv_cancel");
        }
        if (tv_confirm == null) {
            tv_confirm = findText("tv_confirm");
        }
        if (et_input == null) {
            View v = findByName("et_input");
            et_input = v instanceof EditText ? (EditText) v : new EditText(getContext());
        }
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private TextView findText(String name) {
        View v = findByName(name);
        return v instanceof TextView ? (TextView) v : new TextView(getContext());
    }

    public TextView getTitleTextView() {
        bindViews();
        return tv_title;
    }

    public TextView getContentTextView() {
        bindViews();
        return tv_content;
    }

    public TextView getCancelTextView() {
        bindViews();
        return tv_cancel;
    }

    public TextView getConfirmTextView() {
        bindViews();
        return tv_confirm;
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (v == tv_confirm) {
            onConfirmClick();
        } else {
            return;
        }
        // Cancel dismisses only when autoDismiss is set here; in XPopup a cancel tap always
        // dismisses, and autoDismiss governs the confirm button alone.
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }

    /** Confirm tapped: tells the confirm listener. */
    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /** Whether the built-in layout has an input field. */
    protected boolean hasInput() {
        return false;
    }

    @Override
    protected View createDefaultContent() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        int width = Math.min(getResources().getDisplayMetrics().widthPixels * 4 / 5, dp(320));
        box.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(0xFF333333);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setPadding(pad, pad, pad, 0);
        box.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_content = new TextView(context);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_content.setTextColor(0xFF666666);
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setPadding(pad, dp(12), pad, 0);
        box.addView(tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (hasInput()) {
            et_input = new EditText(context);
            et_input.setSingleLine(true);
            et_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad, dp(12), pad, 0);
            box.addView(et_input, lp);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad, dp(16), pad, dp(12));
        tv_cancel = makeButton(context, "取消", 0xFF666666);
        tv_confirm = makeButton(context, "确定", 0xFF1E88E5);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private TextView makeButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(14), dp(8), dp(14), dp(8));
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
