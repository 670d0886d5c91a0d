/*
 * Replacement for the Pix image picker (com.fxn.pix), which no registry serves, written from the
 * app's calls. Pix.start asks for the storage (or images) permission when it isn't granted;
 * otherwise it opens this activity, which lets the user pick an image with the system's picker,
 * copies it to a file and hands the caller (request code of the Options) the file's path in
 * IMAGE_RESULTS. The camera is a device: this stand-in doesn't take photos.
 */
package com.fxn.pix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Pix extends Activity {
    public static final String IMAGE_RESULTS = "image_results";
    private static final String PATH = "path";
    private static final int PICK = 1;

    public static void start(FragmentActivity context, Options options) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            context.requestPermissions(new String[]{permission}, options.getRequestCode());
            return;
        }
        context.startActivityForResult(new Intent(context, Pix.class).putExtra(PATH, options.getPath()),
                options.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = resultCode == RESULT_OK && data != null && data.getData() != null ? copy(data) : null;
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        }
        finish();
    }

    private File copy(Intent data) {
        File folder = new File(getCacheDir(), getIntent().getStringExtra(PATH));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
