// Stand-in for XPopup (popup library), written for this project from the callers' use.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Lifecycle callbacks of a popup, all on the main thread; override the ones needed. */
public class SimpleCallback {

    /** Once, after the popup's content exists and before it is first shown. */
    public void onCreated(BasePopupView popupView) {
    }

    /** Each time the popup has been shown. */
    public void onShow(BasePopupView popupView) {
    }

    /** Each time before the popup is dismissed. */
    public void beforeDismiss(BasePopupView popupView) {
    }

    /** Each time after the popup has been dismissed. */
    public void onDismiss(BasePopupView popupView) {
    }

    /** Back was pressed while showing; return true to consume it (the popup then stays). */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
