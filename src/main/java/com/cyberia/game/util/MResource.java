/*
 * Resolves a resource id from its type and name at run time through getIdentifier; className is
 * the type, and a missing resource gives 0.
 */
package com.cyberia.game.util;

import android.content.Context;

/**
 * Looks up a resource id by type and name ("layout", "id", "string", "drawable", "color",
 * "style", ...) in the app's package; 0 when there is no such resource.
 */
public class MResource {

    private MResource() {
    }

    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
