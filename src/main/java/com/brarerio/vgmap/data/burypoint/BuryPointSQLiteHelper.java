/*
 * Defines the local tracking database: a file named burypoints.db at version 1, holding one table
 * of four text columns that is created when the file is first made.
 */
package com.brarerio.vgmap.data.burypoint;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BuryPointSQLiteHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "burypoints";

    /**
     * Column names shared by the create statement here and by BuryPointDataSource when it writes
     * and reads rows.
     */
    public static class EntryKeys{
        public static final String FUNCTIONID = "functionId";
        public static final String CREATEDATE = "createdate";
        public static final String ORGID = "orgid";
        public static final String UID = "uid";
    }

    public BuryPointSQLiteHelper(Context context) {
        super(context, "burypoints.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table "+TABLE_NAME+"("+
                EntryKeys.FUNCTIONID+" text, "+
                EntryKeys.CREATEDATE+" text, "+
                EntryKeys.ORGID+" text, "+
                EntryKeys.UID+" text"+")";
        db.execSQL(sql);
    }

    /**
     * Empty, so raising the version past 1 leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
