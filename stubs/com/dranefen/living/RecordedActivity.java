// Stand-in for the dranefen face recording screen (com.dranefen.living, a closed vendor SDK, not
// served by any registry): it films the user and returns a photo ("pic", RESULT_OK), or 2 when the
// recording fails. This host has no camera, so nothing is filmed and it cancels (RESULT_CANCELED).
package com.dranefen.living;

import android.app.Activity;
import android.os.Bundle;

public class RecordedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
