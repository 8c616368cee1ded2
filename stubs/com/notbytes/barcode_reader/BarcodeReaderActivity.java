// Stand-in for the barcode-reader library's camera activity: no camera, so it returns no scan (RESULT_CANCELED when
// closed).
package com.notbytes.barcode_reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BarcodeReaderActivity extends Activity {

    public static final String KEY_CAPTURED_BARCODE = "key_captured_barcode";

    public static Intent getLaunchIntent(Context context, boolean autoFocus, boolean useFlash) {
        return new Intent(context, BarcodeReaderActivity.class)
                .putExtra("key_auto_focus", autoFocus)
                .putExtra("key_use_flash", useFlash);
    }
}
