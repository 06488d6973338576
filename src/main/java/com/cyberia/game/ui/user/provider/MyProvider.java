/*
 * Exposes an SQLite database opened through DBHelper to other components as a content provider.
 * URIs with the path user or job map to tables of the same name. query and insert pick the table
 * from the URI, while delete always works on user. The database is opened for writing once in
 * onCreate and shared by every call.
 */
package com.cyberia.game.ui.user.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.cyberia.common.commonutils.LogUtils;

public class MyProvider extends ContentProvider {
    /**
     * Read by the static matcher when the class loads, so reassigning it later does not change
     * which URIs match.
     */
    public static String AUTHORITY = "com.gmgamebox.gmgb.provider";


    DBHelper dbHelper = null;
    SQLiteDatabase database = null;

    public static final int User_Code = 1;
    public static final int Job_Code = 2;
    private static final UriMatcher mMatcher;

    static {
        //实例化对象并且添加两个URI地址
        mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The paths carry no wildcard, so only the exact user and job paths match; any other URI
        // yields a null table name.
        mMatcher.addURI(AUTHORITY, "user", User_Code);
        mMatcher.addURI(AUTHORITY, "job", Job_Code);
    }

    private Context mContext;

    @Override
    public boolean onCreate() {

        mContext = getContext();
        dbHelper = new DBHelper(getContext());
        database = dbHelper.getWritableDatabase();
        return true;
    }

    private String getTableName(Uri uri) {
        String tableName;
        switch (mMatcher.match(uri)) {
            case User_Code:
                tableName = "user";
                break;
            case Job_Code:
                tableName = "job";
                break;
            default:
                tableName = null;
                break;
        }
        return tableName;
    }

    /**
     * 通过ContentResolver().query()方法查询数据
     *
     * @param uri
     * @param projection
     * @param selection
     * @param selectionArgs
     * @param sortOrder
     * @return
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        //根据Uri匹配表名
        String tableName = getTableName(uri);
        // The cursor is returned open, and the caller must close it.
        Cursor cursor = database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder, null);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * 通过ContentResolver.insert()方法插入数据
     *
     * @param uri
     * @param values
     * @return
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        //根据Uri匹配表名
        String tableName = getTableName(uri);
        //插入数据
        database.insert(tableName, null, values);
        //当该URI的ContentProvider数据发生变化时，通知外界（即访问该ContentProvider数据的访问者）
        mContext.getContentResolver().notifyChange(uri, null);
        // Returns the URI it was given rather than one naming the new row.
        return uri;
    }

    /**
     * 通过ContentResolver.delete()方法删除数据
     *
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        //总是删除user表的数据
        LogUtils.loge("query11111 deleteProvider:   00000000");
        int deleteNumber = 0;
        // SQLiteDatabase.delete treats an empty where clause as none, so the empty selection
        // LoginProviderUtils passes removes every row.
        deleteNumber = database.delete("user", selection, selectionArgs);
        return deleteNumber;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
