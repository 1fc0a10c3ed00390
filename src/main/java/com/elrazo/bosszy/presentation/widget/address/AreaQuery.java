/*
 * Looks up city and district lists in the bundled area table, opening the database through
 * CityDatabase on each call and closing it before returning. Each query selects distinct id/name
 * pairs for one parent id and wraps each row in an Area, so a province id yields its cities and a
 * city id yields its districts.
 */
package com.elrazo.bosszy.presentation.widget.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elrazo.bosszy.presentation.widget.address.model.Area;

import java.util.ArrayList;

public class AreaQuery {

    private SQLiteDatabase database;
    private Context context;
    private CityDatabase cityDatabase;

    public AreaQuery(Context context) {
        this.context = context;
        cityDatabase = new CityDatabase(context);
    }

    /**
     * Returns the distinct cities whose PROVID equals proID, in cursor order. An unknown id gives
     * an empty list, while any exception during the query makes the method return null.
     */
    public ArrayList<Area> queryCities(String proID) {
        cityDatabase.open();
        database = cityDatabase.getDatabase();
        ArrayList<Area> areas = new ArrayList<Area>();
        try {
            String sql = "select distinct CITYID,CITYNAM from area where PROVID=?";
            Cursor cur = database.rawQuery(sql, new String[]{String.valueOf(proID)});
            // moveToFirst is false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cur.moveToFirst()) {
                do {
                    String id = cur.getString(cur.getColumnIndex("CITYID"));
                    String name = cur.getString(cur.getColumnIndex("CITYNAM"));
                    Area area = new Area();
                    area.setName(name);
                    area.setId(id);
                    areas.add(area);
                }
                while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            return null;
        }
        cityDatabase.close();
        database.close();
        return areas;
    }

    /**
     * Returns the distinct districts for cityID. Unlike queryCities, an exception is only logged,
     * and the rows read so far are returned, so callers get an empty or partial list rather than
     * null.
     */
    public ArrayList<Area> queryDistricts(String cityID) {
        cityDatabase.open();
        database = cityDatabase.getDatabase();
        ArrayList<Area> areas = new ArrayList<Area>();
        try {
            String sql = "select distinct COUNID,COUNNAM from area where CITYID=?";
            Cursor cur = database.rawQuery(sql, new String[]{String.valueOf(cityID)});
            if (cur.moveToFirst()) {
                do {
                    String id = cur.getString(cur.getColumnIndex("COUNID"));
                    String name = cur.getString(cur.getColumnIndex("COUNNAM"));
                    Area area = new Area();
                    area.setName(name);
                    area.setId(id);
                    areas.add(area);
                }
                while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            Log.i("wer",e.toString());
        }
        cityDatabase.close();
        database.close();
        return areas;
    }
}
