// Stand-in for the X2C layout library, written for this project.
package com.zhangyue.we.x2c;

import android.app.Activity;

/**
 * Sets an activity's layout. X2C would use pre-generated Java for the layout; this stand-in inflates the
 * layout resource the usual way.
 */
public class X2C {

    private X2C() {
    }

    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
