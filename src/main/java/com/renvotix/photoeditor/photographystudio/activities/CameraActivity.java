package com.renvotix.photoeditor.photographystudio.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.renvotix.photoeditor.photographystudio.R;

import java.io.File;

/**
 * Take-photo screen: capture asks the device's camera app for a photo in the camera album's
 * folder and shows it in the viewer; album opens that folder. An edit chosen in either is handed
 * back to MainActivity.
 */
public class CameraActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_TAKE_PHOTO = 100;
    private static final int REQUEST_CODE_CAPTURE = 101;
    private File photoFile;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnCapture).setOnClickListener(v -> capture());
        findViewById(R.id.btnAlbum).setOnClickListener(v -> AlbumActivity.start(this));
    }

    /**
     * The new file sits in the folder AlbumActivity lists, so every photo taken shows there too.
     */
    private void capture() {
        File folder = new File(getFilesDir(), getString(R.string.app_name));
        //noinspection ResultOfMethodCallIgnored
        folder.mkdirs();
        photoFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            ImageViewerActivity.start(this, photoFile.getAbsolutePath(), true);
        } else if (requestCode == AlbumActivity.REQUEST_CODE_CAMERA_IMAGES && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
