/*
 * Base screen that lets the user take or pick a photo, re-encodes it as a JPEG in the cache
 * directory and hands the file to onPhotoResult, which subclasses override.
 */
package com.calveno.yuyulib.ui.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.calveno.yuyulib.base.BaseConfig;
import com.calveno.yuyulib.utils.KumaToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoActivity extends Activity {

    private static final int REQUEST_CAMERA = 0x100;

    protected void showPhotoDialog() {
        // Item 0 opens the camera with request code 0x100; any other item opens the gallery with
        // 0x100 plus its index, so only index 1 passes the check in onActivityResult.
        new AlertDialog.Builder(this).setItems(BaseConfig.items, (dialog, which) -> startActivityForResult(which == 0
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CAMERA + which)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_CAMERA + 1)) {
            return;
        }
        try {
            // With no output URI set, the camera returns only a small Bitmap in the "data" extra.
            Bitmap bitmap = requestCode == REQUEST_CAMERA ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            // Fixed name: each photo overwrites the previous file.
            File file = new File(getCacheDir(), "photo.jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            onPhotoResult(file);
        } catch (IOException e) {
            KumaToast.show(this, "读图失败");
        }
    }

    protected void onPhotoResult(File file) {
    }
}
