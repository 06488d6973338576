// Stand-in for the ezy LoadingLayout library, written for this project.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A FrameLayout that shows either its content (the children declared in the layout) or an empty-state view
 * made of an image and a line of text. It starts by showing the content.
 */
public class LoadingLayout extends FrameLayout {

    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";

    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private int emptyImageRes;
    private CharSequence emptyTextValue = DEFAULT_EMPTY_TEXT;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the image of the empty state (a drawable or mipmap resource). */
    public LoadingLayout setEmptyImage(int resId) {
        emptyImageRes = resId;
        if (emptyImage != null) {
            applyEmptyImage();
        }
        return this;
    }

    /** Sets the text of the empty state. */
    public LoadingLayout setEmptyText(String text) {
        emptyTextValue = text;
        if (emptyText != null) {
            emptyText.setText(text);
        }
        return this;
    }

    /** Shows the content children and hides the empty state. */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? View.GONE : View.VISIBLE);
        }
    }

    /** Hides the content children and shows the empty state. */
    public void showEmpty() {
        ensureEmptyView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? View.VISIBLE : View.GONE);
        }
    }

    private void ensureEmptyView() {
        if (emptyView != null) {
            return;
        }
        Context context = getContext();
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);

        emptyImage = new ImageView(context);
        applyEmptyImage();
        emptyView.addView(emptyImage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        emptyText = new TextView(context);
        emptyText.setText(emptyTextValue);
        emptyText.setTextColor(Color.parseColor("#999999"));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        emptyView.addView(emptyText, textParams);

        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void applyEmptyImage() {
        if (emptyImageRes != 0) {
            emptyImage.setImageResource(emptyImageRes);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setImageDrawable(null);
            emptyImage.setVisibility(View.GONE);
        }
    }
}
