/*
 * Holds storage paths: a fixed folder under external storage and a user directory that can be
 * changed.
 */
package com.elrazo.bosszy.data.remote;

import android.os.Environment;

public class StorageConfig {


    public static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/krtbankcard/";

    public static String userDir = "";


}
