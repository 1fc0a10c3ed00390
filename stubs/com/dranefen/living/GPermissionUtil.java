// Stand-in for the dranefen face recording SDK's file helper (com.dranefen.living, a closed vendor
// SDK, not served by any registry): getCapturePath() names the folder the recording screen keeps
// its capture in; the recording stand-in (RecordedActivity) captures nothing.
package com.dranefen.living;

import android.os.Environment;

import java.io.File;

public final class GPermissionUtil {

    private GPermissionUtil() {
    }

    public static String getCapturePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
