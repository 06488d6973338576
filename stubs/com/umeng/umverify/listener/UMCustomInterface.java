// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify.listener;

import android.content.Context;

/** Tap on a custom view added to the login page. */
public interface UMCustomInterface {

    void onClick(Context context);
}
