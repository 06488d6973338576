// Stand-in for XPopup (popup library), written for this project from the callers' use.
package com.lxj.xpopup.interfaces;

/** Called when the confirm button is tapped. */
public interface OnConfirmListener {
    void onConfirm();
}
