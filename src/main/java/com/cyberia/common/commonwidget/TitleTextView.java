/*
 * Sets its styling in the constructor after the XML attributes have been applied, so these calls
 * override any bold, line-count or ellipsize attributes given in XML. Fake bold thickens the
 * strokes of the current typeface rather than switching to a bold font.
 */
package com.cyberia.common.commonwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for screen titles: bold, on one line, cut with an ellipsis at the end.
 */
public class TitleTextView extends TextView {

    public TitleTextView(Context context) {
        this(context, null);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
