/*
 * Holds string checks, BigDecimal number formatting, clipboard copying with a toast from
 * ToastUitl, and sizing of list and grid views so that every item shows inside a scrolling parent.
 * Both sizing helpers use measureHeight, which measures one item against the parent's width and an
 * unbounded height. They then set a fixed pixel height in the view's layout params.
 */
package com.cyberia.common.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Text made only of whitespace also counts as empty, so "  " gives true.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isInteger(String s) {
        // The text may have one leading minus sign followed by digits only, so "+5", "1.0" and ""
        // give false. The range is not checked, so a number too long for an int still gives true.
        return s != null && s.matches("^-?\\d+$");
    }

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (emoji are
     * surrogate pairs) or one from the BMP symbol and dingbat blocks.
     */
    public static boolean isEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Each char is tested on its own, so any surrogate counts, whether it is paired or
            // not. Two other single code points also count.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                return true;
            }
        }
        return false;
    }

    /**
     * A number with at most one decimal and no trailing zero, e.g. "8.0" gives "8", "6.55" gives
     * "6.6"; text that is not a number is returned as it is.
     */
    public static String getSingleDouble2(String number) {
        return format(number, 1, true);
    }

    /**
     * A number with exactly two decimals, e.g. "12.5" gives "12.50".
     */
    public static String getSingleDouble3(String number) {
        return format(number, 2, false);
    }

    private static String format(String number, int scale, boolean stripZeros) {
        try {
            // HALF_UP at scale 1 turns "6.55" into 6.6 and "6.54" into 6.5. The trim accepts
            // spaces around the number.
            BigDecimal value = new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP);
            if (stripZeros) {
                value = value.stripTrailingZeros();
                // stripTrailingZeros turns "10.0" into 1E+1, which has scale -1. setScale(0)
                // brings it back to 10 with scale 0.
                if (value.scale() < 0) {
                    value = value.setScale(0);
                }
            }
            return value.toPlainString();
        } catch (Exception e) {
            return number;
        }
    }

    public static void copyContent(Context context, String content) {
        copyContents(context, content, "复制成功");
    }

    /**
     * Puts content on the clipboard and shows tip.
     */
    public static void copyContents(Context context, String content, String tip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // Null content is copied as an empty string.
        cm.setPrimaryClip(ClipData.newPlainText("text", content == null ? "" : content));
        // The toast is shown only after the clip has been set; when there is no clipboard service,
        // neither happens.
        ToastUitl.showShort(tip);
    }

    /**
     * Makes a list view inside a scroll view as tall as all its rows and dividers.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is inflated anew because no convertView is passed, so the cost grows with the
        // item count.
        for (int i = 0; i < adapter.getCount(); i++) {
            totalHeight += measureHeight(adapter.getView(i, null, listView), listView);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers between them. An empty adapter gives a height of 0, and the
        // list's own padding is not added.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Makes a grid view as tall as the rows needed for count items, at the grid's column count.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int count) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || count <= 0) {
            return;
        }
        // A column count below 1 is treated as one column.
        int columns = Math.max(1, gridView.getNumColumns());
        // This is ceiling division: 7 items in 3 columns give (7+2)/3 = 3 rows.
        int rows = (count + columns - 1) / columns;
        // Only the first item is measured, and every row is taken to have that height.
        int rowHeight = measureHeight(adapter.getView(0, null, gridView), gridView);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing is added only between rows: 3 rows of 100px with 10px spacing give 320px.
        params.height = rowHeight * rows + gridView.getVerticalSpacing() * (rows - 1);
        gridView.setLayoutParams(params);
    }

    private static int measureHeight(View item, ViewGroup parent) {
        // AT_MOST the parent's width lets wrapping text measure to its real height. Before the
        // parent has been laid out its width is 0, so the width is left unbounded instead.
        int width = parent.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }
}
