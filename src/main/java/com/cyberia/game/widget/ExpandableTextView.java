/*
 * Shows a text folded to four lines with an end ellipsis, or whole, according to clickHint.
 * applyState turns the flag into maxLines and ellipsize. setText clears the flag only when the
 * text really changes. getIsClickHint reads the current Layout to tell whether anything is hidden.
 * The ready flag keeps setText calls made during super construction from running applyState before
 * the fields are set up.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for review texts: a long text is first shown folded to {@link #COLLAPSED_LINES} lines.
 * "Click hint" means the whole text is on screen, either because it fits or because the folded
 * text was opened with {@link #setClickHint(boolean)}; the review lists open the text on the first
 * tap and go to the review on the next one. Every new text starts folded again.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 4;

    /**
     * Set once the constructor has run; TextView calls setText while it is still being built.
     */
    private boolean ready;
    /**
     * True once setClickHint(true) opened the text; a different text passed to setText clears it.
     */
    private boolean clickHint;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // From here on setText folds new texts; this first applyState folds whatever text the
        // attributes set.
        ready = true;
        applyState();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setMovementMethod sets the same text again; that must not fold an opened text.
        boolean sameText = ready && TextUtils.equals(text, getText());
        if (!sameText) {
            clickHint = false;
        }
        super.setText(text, type);
        if (ready && !sameText) {
            // Only a new text is folded again; the same text set a second time keeps an opened
            // state.
            applyState();
        }
    }

    /**
     * True when nothing of the text is hidden, so a tap may go on to the review.
     */
    public boolean getIsClickHint() {
        if (clickHint) {
            return true;
        }
        // Before the first layout there is nothing to measure, so callers get false.
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        // The text counts as whole when it takes at most four lines and the last one is not
        // ellipsized. For example, a six-line text folded to four shows an ellipsis on line four,
        // which gives false. The lines == 0 test guards the lines - 1 index.
        return lines <= COLLAPSED_LINES && (lines == 0 || layout.getEllipsisCount(lines - 1) == 0);
    }

    /**
     * true shows the whole text, false folds it again.
     */
    public void setClickHint(boolean clickHint) {
        this.clickHint = clickHint;
        applyState();
    }

    private void applyState() {
        if (clickHint) {
            setMaxLines(Integer.MAX_VALUE);
            // With the ellipsis removed, the unlimited lines show the full text.
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
