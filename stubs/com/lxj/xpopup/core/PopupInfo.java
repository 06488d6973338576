// Stand-in for XPopup (popup library), written for this project from the callers' use.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** Options of one popup, filled by {@link com.lxj.xpopup.XPopup.Builder}. */
public class PopupInfo {
    /** Release the hosting dialog when dismissed (otherwise it is kept for the next show). */
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** Dismiss after a confirm/cancel button has been handled. */
    public boolean autoDismiss = true;
    public SimpleCallback xPopupCallback;
}
