// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify.listener;

import android.content.Context;

/** Taps on the controls of the login page. */
public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
