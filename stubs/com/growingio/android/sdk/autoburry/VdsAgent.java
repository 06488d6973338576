// Stand-in for the GrowingIO Android SDK, written for this project.
package com.growingio.android.sdk.autoburry;

import java.util.Map;

/**
 * The analytics agent's hooks. The project calls each one right after it has performed the action itself
 * (shown the dialog, loaded the url, set the visibility ...), so every hook here only observes: none of them
 * repeats or changes the action. No event is collected or sent.
 */
public class VdsAgent {

    private VdsAgent() {
    }

    /**
     * Empty, like every hook in this class, whereas the GrowingIO agent's hooks record the call
     * for its automatic event tracking.
     */
    public static void onClick(Object listener, Object view) {
    }

    public static void onClick(Object listener, Object dialog, int which) {
    }

    public static void onItemClick(Object listener, Object parent, Object view, int position, long id) {
    }

    public static void onGroupClick(Object listener, Object parent, Object view, int groupPosition, long id) {
    }

    public static void onChildClick(Object listener, Object parent, Object view, int groupPosition,
                                    int childPosition, long id) {
    }

    public static void onFocusChange(Object listener, Object view, boolean hasFocus) {
    }

    public static void onOptionsItemSelected(Object owner, Object item) {
    }

    public static void onNewIntent(Object activity, Object intent) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onSetViewVisibility(Object view, int visibility) {
    }

    public static void showToast(Object toast) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    public static void showDialogFragment(Object fragment, Object manager, String tag) {
    }

    public static void showAsDropDown(Object popupWindow, Object anchor, int xoff, int yoff) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void loadUrl(Object webView, String url, Map<String, String> headers) {
    }

    public static void loadData(Object webView, String data, String mimeType, String encoding) {
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(Object webView, Object client) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }
}
