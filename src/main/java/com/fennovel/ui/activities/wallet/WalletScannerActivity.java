package com.fennovel.ui.activities.wallet;

import android.content.Intent;
import android.os.Bundle;

import com.fennovel.R;
import com.fennovel.utilities.AppActivity;
import com.google.zxing.Result;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a member's card with the camera and hands its text back as "code", with "update" =
 * "true", to the screen that asked (MainActivity, which then opens the member's profile).
 */
@BindLayout(R.layout.activity_scan)
public class WalletScannerActivity extends AppActivity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.surface_view)
    ZXingScannerView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler and camera are set up on every resume because onPause stops the camera.
        surfaceView.setResultHandler(this);
        surfaceView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen is hidden and restarted in onResume.
        surfaceView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The first decoded code ends the screen; there is no second scan or confirmation.
        setResult(RESULT_OK, new Intent().putExtra("update", "true").putExtra("code", result.getText()));
        finish();
    }
}
