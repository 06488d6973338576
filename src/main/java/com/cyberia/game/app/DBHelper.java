/*
 * Opens accounts.db through SQLiteOpenHelper, which calls onCreate on the first open and onUpgrade
 * when DB_VERSION grows. Both run the same CREATE TABLE IF NOT EXISTS statements.
 */
package com.cyberia.game.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database of the accounts used on this device: table t_person(username, password,
 * number), where number orders the accounts in the login list (1 is the last one used).
 * The same database holds the tables of the login content provider (MyProvider): "user"
 * (_id, user_id, username, phone, token, isAuth), the login shared with games, and "job".
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "accounts.db";
    /**
     * Raising this runs onUpgrade on existing installs. That only adds missing tables, so a table
     * that already exists keeps its old columns even if the statement below changes.
     */
    private static final int DB_VERSION = 2;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade run this again without failing on tables that already hold
        // data.
        db.execSQL("CREATE TABLE IF NOT EXISTS t_person ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "username TEXT, "
                + "password TEXT, "
                + "number INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user ("
                + "_id INTEGER PRIMARY KEY, "
                + "user_id TEXT, "
                + "username TEXT, "
                + "phone TEXT, "
                + "token TEXT, "
                + "isAuth INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS job ("
                + "_id INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 2 added the provider tables; the saved accounts are kept.
        onCreate(db);
    }
}
