/*
 * Asks ConnectivityManager for the active network and reports whether it is connected; a null
 * context, a missing service or no active network all give false.
 */
package com.cyberia.common.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * True when there is an active, connected network.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Needs the ACCESS_NETWORK_STATE permission; the lint warning for it is suppressed above.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
