/*
 * Lets the provider package open the app's account database under its own class name, adding
 * nothing to the app's helper.
 */
package com.cyberia.game.ui.user.provider;

import android.content.Context;

/**
 * Database of the login content provider (MyProvider). It is the app's account database
 * ({@link com.cyberia.game.app.DBHelper}), which also holds the provider's "user" and "job" tables.
 */
public class DBHelper extends com.cyberia.game.app.DBHelper {

    public DBHelper(Context context) {
        super(context);
    }
}
