/*
 * Copies the license file named after LicenseConfig's id from the app assets into the app's
 * external cache directory, replacing any earlier copy.
 */
package com.elrazo.bosszy.presentation.utils.idcard.common;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LicenseCopier {

    public static void copyLicense(Activity activity) throws IOException{

        // For an id of abc, the target is <external cache>/abc.lic and the asset read is abc.lic
        // at the asset root.
        String fileName=activity.getExternalCacheDir().getPath() + "/" + LicenseConfig.getLicenseId() + ".lic";

        File file = new File(fileName);
        // Deleting first means a failed copy below does not leave the previous license in place.
        if (file.exists()) {
            file.delete();
        }

        // Errors while opening or copying are caught and ignored, so a normal return does not
        // prove the file was written.
        try {
            InputStream inputStream = activity.getAssets().open(LicenseConfig.getLicenseId() + ".lic");
            OutputStream fos = new FileOutputStream(fileName);

            try {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the len bytes actually read.
                while ((len = inputStream.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
                inputStream.close();

            } catch (Exception e) {

            }
        } catch (Exception e1) {

        }

    }


}
