// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the callers' use.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * A share: {@link #open()} shows a board of the display list; the chosen platform's app is sent
 * the text and link with a plain {@code ACTION_SEND}. No platform SDK and no network are used:
 * when the app is not installed the listener hears {@code onError}.
 */
public class ShareAction {

    /**
     * Unlike the Umeng SDK, which draws its own share board and shares through each platform's
     * SDK, this stub builds a plain dialog from the display list and hands the text to the target
     * app's send screen.
     */
    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms.clone();
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the share board; picking a platform shares to it. */
    public void open() {
        if (activity == null || activity.isFinishing() || displayList.length == 0) {
            return;
        }
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(displayList[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.setPackage(platform.getAppPackage());
        send.putExtra(Intent.EXTRA_TEXT, shareText());
        String subject = web != null && !TextUtils.isEmpty(web.getTitle()) ? web.getTitle() : text;
        if (!TextUtils.isEmpty(subject)) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) {
                callback.onError(platform, new IllegalStateException(platform.getLabel() + "未安装"));
            }
            return;
        }
        try {
            // onResult is called as soon as the target app opens, not when the share completes as
            // in the Umeng SDK, and onCancel is never called here.
            activity.startActivity(send);
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private String shareText() {
        StringBuilder sb = new StringBuilder();
        appendLine(sb, text);
        if (web != null) {
            if (!TextUtils.equals(web.getTitle(), text)) {
                appendLine(sb, web.getTitle());
            }
            appendLine(sb, web.getDescription());
            appendLine(sb, web.getUrl());
        } else if (image != null) {
            // Only the image URL is added to the shared text; no image itself is sent.
            appendLine(sb, image.getUrl());
        }
        return sb.toString();
    }

    private static void appendLine(StringBuilder sb, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
        }
    }
}
