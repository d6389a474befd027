/*
 * Fills the whole screen with a barcode view and lets a capture manager decode from it. The text
 * of the first decoded code becomes an OK result, and the screen closes. Each lifecycle and
 * permission callback runs the superclass first and then passes the call on to the manager.
 */
package cz.elvitro.camelot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Camera screen that scans one QR code and hands its text back to MainActivity (request code
 * 1001) in QR_CODE_RESULT_EXTRA. The capture manager asks for the camera permission and runs
 * the camera with the activity's lifecycle.
 */
public class QrCodeScannerActivity extends Activity {
    /**
     * The caller reads the scanned text under this key from the result intent.
     */
    public static final String QR_CODE_RESULT_EXTRA = "QR_CODE_RESULT_EXTRA";

    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DecoratedBarcodeView barcodeView = new DecoratedBarcodeView(this);
        setContentView(barcodeView);

        // Overriding returnResult makes the result carry only the decoded text, under
        // QR_CODE_RESULT_EXTRA.
        captureManager = new CaptureManager(this, barcodeView) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                Intent data = new Intent();
                data.putExtra(QR_CODE_RESULT_EXTRA, rawResult.getText());
                setResult(RESULT_OK, data);
                // The result is set before this call, so the caller receives RESULT_OK together
                // with the text.
                closeAndFinish();
            }
        };
        // Must run before decode so the manager takes its settings from the launching intent and
        // any saved state.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the manager's state across recreation; onCreate hands the bundle back through
        // initializeFromIntent.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
