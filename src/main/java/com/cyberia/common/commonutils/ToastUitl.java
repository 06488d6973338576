/*
 * Shows toasts through BaseApplication's application context, so callers need no Context of their
 * own. The resource-id overloads look up the string first. All plain toasts pass through show,
 * which drops empty text. showToastWithImg builds its custom view in code on every call.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.baseapp.BaseApplication;

/**
 * Toasts shown with the application context, so they work from any screen.
 */
public class ToastUitl {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        // getString throws Resources.NotFoundException when the id is unknown.
        show(BaseApplication.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(BaseApplication.getAppContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // Null, empty or whitespace-only text shows nothing, through StringUtil.isEmpty.
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        Toast.makeText(BaseApplication.getAppContext(), msg, duration).show();
    }

    /**
     * A centred toast with the image res above the text.
     */
    public static void showToastWithImg(String text, int res) {
        Context context = BaseApplication.getAppContext();
        // The value is converted from dp to pixels so the padding scales with screen density. The
        // text gets half of it as space above it.
        int padding = DisplayUtil.dip2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtil.dip2px(8));
        layout.setBackground(background);
        ImageView image = new ImageView(context);
        image.setImageResource(res);
        layout.addView(image);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView);
        Toast toast = new Toast(context);
        toast.setView(layout);
        // Offsets of 0 keep the toast exactly at the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
