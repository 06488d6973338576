package com.cyberia.game.util.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyberia.game.bean.ExceptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The local message inbox (MessageActivity): messages kept in an SQLite table on the device.
 */
public class ExceptionDaoUtils {

    private static final String DB_NAME = "messages.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "exception_model";

    private static ExceptionDaoUtils instance;

    private final OpenHelper helper;

    private ExceptionDaoUtils(Context context) {
        helper = new OpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized ExceptionDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ExceptionDaoUtils(context);
        }
        return instance;
    }

    /**
     * Saves a message and sets its id. Returns false when it could not be written.
     */
    public boolean insertExceptionModel(ExceptionModel model) {
        ContentValues values = new ContentValues();
        values.put("type", model.getType());
        values.put("model_id", model.getModel_id());
        values.put("title", model.getTitle());
        values.put("time", model.getTime());
        values.put("game_url", model.getGameUrl());
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        if (id == -1) {
            return false;
        }
        model.setId(id);
        return true;
    }

    /**
     * Deletes a stored message (by its id). Returns false when it was not in the store.
     */
    public boolean deleteExceptionModel(ExceptionModel model) {
        if (model == null || model.getId() == null) {
            return false;
        }
        return helper.getWritableDatabase().delete(TABLE, "_id = ?",
                new String[]{String.valueOf(model.getId())}) > 0;
    }

    /**
     * All stored messages, oldest first (a new, modifiable list; empty when there are none).
     */
    public List<ExceptionModel> queryAllExceptionModel() {
        List<ExceptionModel> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                ExceptionModel model = new ExceptionModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                model.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                model.setModel_id(cursor.getString(cursor.getColumnIndexOrThrow("model_id")));
                model.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                model.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                model.setGameUrl(cursor.getString(cursor.getColumnIndexOrThrow("game_url")));
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "type TEXT, "
                    + "model_id TEXT, "
                    + "title TEXT, "
                    + "time TEXT, "
                    + "game_url TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }
}
