/*
 * Keeps tracking records (orgid, createdate, functionId, uid) in a local SQLite table and reads or
 * wipes them in bulk. Each call asks the helper for a database handle. A single insert commits on
 * its own, a list insert shares one transaction, loading maps every row into a BuryPointData, and
 * deleting empties the table. All of it is blocking disk work, which is why the interface marks
 * each method @WorkerThread.
 */
package com.brarerio.vgmap.data.burypoint;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.bean.burypoint.BuryPointData;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点数据的数据侧实现类
 */
public class BuryPointDataSource implements IBuryPointDataSource {

    /**
     * Built once in the constructor; SQLiteOpenHelper opens or creates the database file only on
     * the first getWritableDatabase or getReadableDatabase call.
     */
    private BuryPointSQLiteHelper helper;



    @Override
    public void insertData(BuryPointData data) {
        SQLiteDatabase db = helper.getWritableDatabase();

        // The 1 is only an initial size hint; the map grows to hold the four columns.
        ContentValues values = new ContentValues(1);
        values.put(BuryPointSQLiteHelper.EntryKeys.ORGID,data.orgid);
        values.put(BuryPointSQLiteHelper.EntryKeys.CREATEDATE,data.createdate);
        values.put(BuryPointSQLiteHelper.EntryKeys.FUNCTIONID,data.functionId);
        values.put(BuryPointSQLiteHelper.EntryKeys.UID,data.uid);
        db.insert(BuryPointSQLiteHelper.TABLE_NAME,null,values);
    }

    @Override
    public void insertDatas(List<BuryPointData> datas) {
        // One item skips the transaction, an empty list falls to the else branch and commits an
        // empty transaction, and a null list throws at size().
        if(datas.size() == 1){
            insertData(datas.get(0));
        }else {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            for (BuryPointData data : datas) {
                ContentValues values = new ContentValues(1);
                values.put(BuryPointSQLiteHelper.EntryKeys.ORGID, data.orgid);
                values.put(BuryPointSQLiteHelper.EntryKeys.CREATEDATE, data.createdate);
                values.put(BuryPointSQLiteHelper.EntryKeys.FUNCTIONID, data.functionId);
                values.put(BuryPointSQLiteHelper.EntryKeys.UID, data.uid);
                db.insert(BuryPointSQLiteHelper.TABLE_NAME, null, values);
            }
            // Marking success before endTransaction is what makes it commit the rows instead of
            // rolling them back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @Override
    public List<BuryPointData> loadAllDataFromDB() {
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = "select * from "+BuryPointSQLiteHelper.TABLE_NAME;
        Cursor c = db.rawQuery(sql,null);
        BuryPointData data;
        List<BuryPointData> list = new ArrayList<>();

        // select * gives no fixed column order, so each index is looked up by name once, before
        // the loop.
        int idxOrgId = c.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.ORGID);
        int idxCreatedate = c.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.CREATEDATE);
        int idxFunctionId = c.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.FUNCTIONID);
        int idxUid = c.getColumnIndex(BuryPointSQLiteHelper.EntryKeys.UID);

        // The cursor starts before the first row, so each row is read once; an empty table yields
        // an empty list.
        while (c.moveToNext()){
            data = new BuryPointData();
            data.orgid = c.getString(idxOrgId);
            data.createdate = c.getString(idxCreatedate);
            data.functionId = c.getString(idxFunctionId);
            data.uid = c.getString(idxUid);
            list.add(data);
        }
        c.close();
        return list;
    }

    @Override
    public void deleteAllDataInDB() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row but keeps the table.
        String sql = "delete from "+BuryPointSQLiteHelper.TABLE_NAME;
        db.execSQL(sql);
    }

    public BuryPointDataSource(@NonNull Context context) {
        this.helper = new BuryPointSQLiteHelper(context);
    }
}
