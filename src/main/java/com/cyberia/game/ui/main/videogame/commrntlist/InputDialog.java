/*
 * A full-width dialog at the bottom of the screen with a text field and a send button, which
 * checks the trimmed text and passes it to a registered listener. The constructor calls init,
 * which inflates the layout, sizes the window and wires the button. init receives comment_content
 * but does not use it.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;

/**
 * Dialog弹框
 */
public class InputDialog extends Dialog {
    /**
     * Null until setOnItemClickLitener is called; the send handler calls it without a null check,
     * so a listener must be set before a valid comment is sent.
     */
    private setOnItemClickListener mOnItemClickListener = null;
    public Context mContext;
    public View mRootView;

    /**
     * Receives the trimmed text once it passes both checks.
     */
    public interface setOnItemClickListener {
        void onItemClick(String comment_content);
    }

    public void setOnItemClickLitener(setOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public InputDialog(@NonNull Context context, String comment_content) {
        super(context);
        init(context, comment_content);

    }

    public void init(final Context context, final String comment_content) {
        this.mContext = context;

        mRootView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_input, null);
        // setContentView runs before the window attributes change; MATCH_PARENT width plus BOTTOM
        // gravity stretches the dialog across the bottom edge.
        setContentView(mRootView);
        final TextView tvFsong = (TextView) mRootView.findViewById(R.id.tv_fsong);
        final EditText et = (EditText) mRootView.findViewById(R.id.et);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.BOTTOM);

        tvFsong.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                final String commentStr = et.getText().toString().trim();
                if (StringUtil.isEmpty(commentStr)) {
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // The same 10-character minimum as the bottom sheet's send button: "good one" (8)
                // is rejected.
                if (commentStr.length() < 10) {
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.yyplnr), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // The dialog is neither dismissed nor cleared here; what happens next is left to
                // the listener.
                mOnItemClickListener.onItemClick(commentStr);

            }
        });

    }
}
