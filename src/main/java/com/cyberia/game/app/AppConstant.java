/*
 * Holds one app-wide flag value that the download buttons are checked against.
 */
package com.cyberia.game.app;

public class AppConstant {
    /** "1" shows the download buttons of the game lists and the game detail. */
    public static final String IS_SHOW_DOWNLOAD_BTN = "1";
}
