// Stand-in for XPopup (popup library), written for this project from the callers' use.
package com.lxj.xpopup.interfaces;

/** Called with the typed text when the confirm button of an input popup is tapped. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
