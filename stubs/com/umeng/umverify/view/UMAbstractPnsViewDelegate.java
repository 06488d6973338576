// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify.view;

import android.view.View;

/** Told when a custom layout of the login page has been inflated. */
public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
