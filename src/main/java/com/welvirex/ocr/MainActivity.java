/*
 * Activity whose onCreate only defers to its parent; it sets no layout, views or listeners.
 */
package com.welvirex.ocr;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
