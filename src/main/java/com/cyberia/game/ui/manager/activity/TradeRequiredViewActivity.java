/*
 * Builds a trading FAQ at runtime from the string array trade_faq_items. initView reads the array
 * and, for each question and answer pair, appends two TextViews to faqParent. line creates each
 * TextView, styling questions apart from answers.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Trading FAQ: the questions and answers of the string array trade_faq_items, in order.
 */
public class TradeRequiredViewActivity extends BaseActivity {
    /**
     * Filled by TradeRequiredViewActivity_ViewBinding, so it is only usable after binding has run.
     */
    @BindView(R.id.faq_parent)
    LinearLayout faqParent;

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_faq;
    }

    @Override
    public void initView() {
        showTitle("常见问题", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loop runs while i + 1 < length, so an odd trailing entry is skipped. With 5 items,
        // pairs 0–1 and 2–3 are shown and item 4 is not.
        String[] items = getResources().getStringArray(R.array.trade_faq_items);
        // Even entries are questions, each followed by its answer.
        for (int i = 0; i + 1 < items.length; i += 2) {
            faqParent.addView(line(items[i], true));
            faqParent.addView(line(items[i + 1], false));
        }
    }

    /**
     * A question gets a Q： prefix, 15sp bold text in color_28 and a 16dp top gap. An answer gets
     * 13sp normal text in color_99 and a 6dp gap.
     */
    private TextView line(String text, boolean question) {
        TextView view = new TextView(this);
        view.setText(question ? "Q：" + text : text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, question ? 15 : 13);
        view.setTextColor(getResources().getColor(question ? R.color.color_28 : R.color.color_99));
        view.setTypeface(Typeface.defaultFromStyle(question ? Typeface.BOLD : Typeface.NORMAL));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts dp to pixels for the screen density. At density 2.0, 16dp becomes 32px; the int
        // cast truncates fractions.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, question ? 16 : 6,
                getResources().getDisplayMetrics());
        view.setLayoutParams(params);
        return view;
    }
}
