/*
 * Runs a photo capture as an activity that returns a file path. onCreate hands the camera app a
 * FileProvider uri for a new timestamped JPEG. When that succeeds and the config asks for
 * cropping, onActivityResult starts the system crop action, writing to a crop_ file beside the
 * photo. It then returns the cropped or the plain photo's path under "result". The two file fields
 * are kept in the instance state, so a recreated activity can finish the chain without starting
 * the camera again.
 */
package com.yuyh.library.imgsel.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.utils.StorageUtils;

import java.io.File;

/**
 * Takes a photo with the device's camera app, crops it when the config asks, and returns its path
 * as the extra "result".
 */
public class ISCameraActivity extends AppCompatActivity {

    /**
     * These request codes tell the camera's result apart from the crop's in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 5;
    private static final int REQUEST_CROP = 1;

    private ISCameraConfig config;
    private File photoFile;
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISCameraConfig) getIntent().getSerializableExtra("config");
        // After recreation the camera or the crop is already under way, so only the files are
        // restored and no new capture starts.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photo");
            cropFile = (File) savedInstanceState.getSerializable("crop");
            return;
        }
        photoFile = newFile();
        // The camera app writes the photo into photoFile through this uri; the write grant lets it
        // write there.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photoFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", photoFile);
        outState.putSerializable("crop", cropFile);
    }

    private File newFile() {
        return new File(StorageUtils.getStorageDir(this), System.currentTimeMillis() + ".jpg");
    }

    private Uri uriOf(File file) {
        // The authority is the package name plus ".provider", and it has to match a FileProvider
        // the app declares that covers the storage directory.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than OK, from either request, cancels the whole capture.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == REQUEST_CAMERA && config != null && config.needCrop) {
            // The cropped copy sits next to the photo: a photo named 123.jpg gives crop_123.jpg in
            // the same directory.
            cropFile = new File(photoFile.getParent(), "crop_" + photoFile.getName());
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uriOf(photoFile), "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", config.aspectX);
            intent.putExtra("aspectY", config.aspectY);
            intent.putExtra("outputX", config.outputX);
            intent.putExtra("outputY", config.outputY);
            // Setting return-data to false asks the crop app to write into EXTRA_OUTPUT rather
            // than return a bitmap in the Intent.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cropFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            // Reached after a crop, or after a photo when cropping is off or there is no config.
            // The cropped file is returned only when the result came from the crop.
            File result = requestCode == REQUEST_CROP ? cropFile : photoFile;
            setResult(RESULT_OK, new Intent().putExtra("result", result.getAbsolutePath()));
            finish();
        }
    }
}
