/*
 * Lists the files in an app-private folder and lets the user open one or select several for
 * deletion. Tapping an item opens ImageViewerActivity for a result. When the viewer returns
 * RESULT_OK, this activity passes the image path, with the camera flag set, back to its own caller
 * and finishes. While selection mode is on, back ends selection mode instead of leaving the
 * screen.
 */
package com.renvotix.photoeditor.photographystudio.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.adapters.CameraAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityAlbumBinding;
import com.renvotix.photoeditor.photographystudio.models.CameraImage;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {
    /**
     * The same request code is passed to ImageViewerActivity.start, so onActivityResult below
     * recognises results from the viewer as well as from its own launch.
     */
    public static final int REQUEST_CODE_CAMERA_IMAGES = 565;
    private CameraAdapter cameraAdapter;

    @Override
    protected int getResId() {
        return R.layout.activity_album;
    }

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class), REQUEST_CODE_CAMERA_IMAGES);
    }

    @Override
    protected void onReady() {
        binding.btnBack.setOnClickListener(v -> finish());
        // Whenever selection mode ends, the bound count is reset to 1, which matches the adapter's
        // selectedCount reset in onBackPressed.
        binding.setSelectionCount(1);
        binding.tvSelectedCount.setVisibility(View.GONE);
        loadImages();
        binding.btnDelete.setOnClickListener(v->{
            // Files are deleted only if the adapter reports a selection, but the count and buttons
            // are reset in every case.
            if (cameraAdapter.getSelectedCount()>0)
            cameraAdapter.deleteFiles();
            binding.setSelectionCount(1);
            binding.tvSelectedCount.setVisibility(View.INVISIBLE);
            binding.btnDelete.setVisibility(View.INVISIBLE);
        });


    }

    private void loadImages() {
        List<CameraImage> cameraImages = new ArrayList<>();
        File folder = getOutputDirectory();
        // listFiles returns null if the folder is not a directory or cannot be read; both null and
        // an empty array show the empty-state text and leave cameraAdapter null.
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) cameraImages.add(new CameraImage(file));
            cameraAdapter = new CameraAdapter(context, cameraImages,position -> {
                // The callback runs only after construction, so cameraAdapter is already assigned
                // here; in selection mode a tap only reveals the count and delete controls.
                if (cameraAdapter.isSelectionStart){
                    binding.tvSelectedCount.setVisibility(View.VISIBLE);
                    binding.btnDelete.setVisibility(View.VISIBLE);
                }
                else {
                    // Passing true makes the viewer show its edit button and share the file
                    // through FileProvider.
                    ImageViewerActivity.start(activity,cameraImages.get(position).getFile().getAbsolutePath(),true);
                }
            }, selectedCount -> binding.setSelectionCount(selectedCount));
            binding.recyclerView.setAdapter(cameraAdapter);
        } else {
            binding.tvNoImages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA_IMAGES && resultCode == Activity.RESULT_OK && data != null) {
            // The launching intent is reused as the result, carrying the viewer's path plus a
            // forced camera flag, and is handed back up to the caller.
            Intent intent = getIntent();
            intent.putExtra("extra_image_path", data.getStringExtra("extra_image_path"));
            intent.putExtra("extra_is_camera", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private File getOutputDirectory() {
        File root = getFilesDir();
        // The folder sits under internal storage and is named after the app_name string; if mkdirs
        // fails, listFiles yields null and the empty state shows.
        File folder = new File(root, getString(R.string.app_name));
        if (!folder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            folder.mkdirs();
        }
        return folder;
    }

    @Override
    public void onBackPressed() {
        // The null check covers the empty-folder case, where no adapter was created.
        if (cameraAdapter != null && cameraAdapter.isSelectionStart) {
            binding.setSelectionCount(1);
            binding.tvSelectedCount.setVisibility(View.GONE);
            binding.btnDelete.setVisibility(View.GONE);
            cameraAdapter.isSelectionStart = false;
            cameraAdapter.selectedCount = 1;
            cameraAdapter.notifyDataSetChanged();
        } else super.onBackPressed();
    }
}
