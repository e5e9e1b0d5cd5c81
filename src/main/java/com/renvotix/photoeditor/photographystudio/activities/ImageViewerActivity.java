/*
 * Shows one image, given as a file path or URI string, using Glide and offers a share action. For
 * camera images it also shows an edit button, which returns the same path to the caller with
 * RESULT_OK. The extras "extra_image_path" and "extra_is_camera" control both the display and the
 * sharing.
 */
package com.renvotix.photoeditor.photographystudio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityImageViewerBinding;
import com.bumptech.glide.Glide;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.io.File;
import java.util.List;

public class ImageViewerActivity extends BaseActivity<ActivityImageViewerBinding> {

    public static void start(Activity activity, String imagePath, boolean isCameraImage) {
        // Reuses AlbumActivity's request code so that AlbumActivity.onActivityResult matches
        // results from the edit button.
        activity.startActivityForResult(new Intent(activity,ImageViewerActivity.class)
                .putExtra("extra_image_path",imagePath)
                .putExtra("extra_is_camera",isCameraImage), AlbumActivity.REQUEST_CODE_CAMERA_IMAGES);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected void onReady() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("extra_is_camera",false)){
            binding.edit.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the button's layout space.
            binding.edit.setVisibility(View.INVISIBLE);
        }
        String imagePath = intent.getStringExtra("extra_image_path");
        Glide.with(context).load(imagePath).into(binding.imageView);
        binding.btnBack.setOnClickListener(v->finish());
        binding.btnShare.setOnClickListener(v->shareImage(imagePath));
        binding.edit.setOnClickListener(v->{
            // The path is written back onto the launching intent, and that intent is returned as
            // the result.
            intent.putExtra("extra_image_path",imagePath);
            setResult(RESULT_OK,intent);
            finish();
        });
    }
    private void shareImage(String imagePath) {



        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(
                Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        String shareBody
                = getResources().getString(R.string.sharetext) + getResources().getString(R.string.app_name) + "\n\n";
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + getPackageName());

        String packageName
                = getApplicationContext().getPackageName();

        // Camera images are plain paths in the private files folder, so they need a content URI
        // from FileProvider (authority is the package name plus ".fileprovider"); other paths are
        // already URI strings and are parsed directly.
        Uri uri = getIntent().getBooleanExtra("extra_is_camera", false)
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imagePath)) : Uri.parse(imagePath);


        List<ResolveInfo> resInfoList;
        resInfoList
                = getPackageManager()
                .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String targetPackage
                    = resolveInfo.activityInfo.packageName;
            // Each candidate package gets read and write permission on the URI; without this, the
            // receiving app could not open a FileProvider content URI.
            grantUriPermission(
                    targetPackage, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
    }


}
