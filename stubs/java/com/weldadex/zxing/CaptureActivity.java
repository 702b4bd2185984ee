/*
 * Stand-in for the QR scanner module's capture screen (route /zxing/CaptureActivity): there is no
 * camera here, so the "scanned" text is the system property "zxing.scan" (a test or the start run
 * sets it). With text, the screen answers RESULT_OK with it under "SCAN_RESULT", as the scanner
 * does; without, it answers RESULT_CANCELED, as when the user backs out of the scanner.
 */
package com.weldadex.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String SCAN_PROPERTY = "zxing.scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty(SCAN_PROPERTY);
        if (text == null || text.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        }
        finish();
    }
}
