/*
 * Provides the SQLite file city.db3 in the app's data directory and copies it from the raw
 * resource the first time. open() resolves the path and opens the file, getDatabase() hands out
 * that handle, and close() releases it, so open must come before getDatabase. If the copy or the
 * open fails, the handle is null.
 */
package com.elrazo.bosszy.presentation.widget.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.elrazo.bosszy.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {

    private SQLiteDatabase database;

    private final int bufferSize = 400000;

    private Context context;

    private File file = null;

    /**
     * The app's data folder on a device, built from the data directory path plus the package
     * folder. open() asks the context for the same folder, where the database file city.db3 sits.
     */
    public final static String DATA_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath()
            + "/com.elrazo.bosszy";

    CityDatabase(Context cxt) {
        this.context = cxt;
    }

    public void open() {
        String fileName = context.getApplicationInfo().dataDir + "/city.db3";
        database = openDatabase(fileName);
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }


    private SQLiteDatabase openDatabase(String filename) {

        try {
            // The resource is copied only when the file is missing, so later calls reuse the file
            // already on disk.
            if (!new File(filename).exists()) {
                // Writing to a .tmp file and renaming it afterwards makes city.db3 appear only
                // once it is fully written. A copy that stops partway leaves only the temporary
                // file, which the next attempt overwrites.
                File tmp = new File(filename + ".tmp");
                try (InputStream in = context.getResources().openRawResource(
                        R.raw.city); FileOutputStream fs = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[bufferSize];
                    int count = 0;
                    // Each pass reads up to bufferSize (400000) bytes and writes exactly the count
                    // read. read returns -1 at the end of the stream, which ends the loop.
                    while ((count = in.read(buffer)) > 0) {
                        fs.write(buffer, 0, count);
                    }
                }
                if (!tmp.renameTo(new File(filename))) {
                    throw new IOException("rename failed");
                }
            }
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(filename,
                    null);

            return db;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        // This line is reached only after an exception, so callers get a null database on any
        // failure.
        return null;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

}
