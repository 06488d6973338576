/*
 * Marks a stretch of text as a link to one VouchersInfo voucher entry. A tap reports the click to
 * the VdsAgent analytics call, then opens DialogUtil.showNormalDialog with the stored context and
 * entry. The link is drawn red with no underline.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.bean.VouchersInfo;

public class MyClickText extends ClickableSpan {

        private Context context;
        private VouchersInfo.VouchersList vouchersList;

        public MyClickText(Context context, VouchersInfo.VouchersList vouchersList) {
            this.context = context;

            this.vouchersList = vouchersList;
        }

        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            DialogUtil.showNormalDialog(context, vouchersList);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Default link styling is applied first, so the colour and underline settings below
            // override it.
            super.updateDrawState(ds);
            //设置字体颜色
            ds.setColor(Color.RED);
            //去除连接下划线
            ds.setUnderlineText(false);
        }

}
