/*
 * Hosts a navigation graph in fragmentPlaceholder and requests storage and camera permissions when
 * ready. Back handling depends on the current destination's label. On "Home", a second press
 * within two seconds exits; "Gallery" and "TextFragment" go back normally; any other destination
 * asks for confirmation in a warning dialog. A successful camera result navigates from home to the
 * editor with the image path and camera flag.
 */
package com.renvotix.photoeditor.photographystudio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityMainBinding;
import com.renvotix.photoeditor.photographystudio.databinding.DialogWarningBinding;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Request code that tags the combined permission request below.
     */
    private static final int PERMISSION_SINGLE_EDITOR = 111;
    private boolean doubleBackToExitPressedOnce=false;
    public static void start(Context context){
        context.startActivity(new Intent(context,MainActivity.class));
    }
    @Override
    protected int getResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onReady() {
        checkAndRequestSinglePermissions();
    }
    private void checkAndRequestSinglePermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // On Android Q and later the read-storage permission is checked; on earlier versions the
        // write-storage permission is checked.
        String readWriteStoragePermission= isQorAbove()?Manifest.permission.READ_EXTERNAL_STORAGE:Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int readWritePermission =ContextCompat.checkSelfPermission(context, readWriteStoragePermission);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readWritePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(readWriteStoragePermission);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        // Only permissions not yet granted are requested; if all are granted, no system prompt
        // appears.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    listPermissionsNeeded.toArray(new String[0]),
                    PERMISSION_SINGLE_EDITOR);
        }
    }

    private boolean isQorAbove() {
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q;
    }

    @Override
    public void onBackPressed() {
        if (Navigation.findNavController(activity, R.id.fragmentPlaceholder).getCurrentDestination().getLabel().equals("Home")){
            if (doubleBackToExitPressedOnce){
                // finishAffinity closes this activity and the activities below it in the same
                // task.
                finishAffinity();
            }
            else {
                doubleBackToExitPressedOnce=true;
                Toast.makeText(context,"Press BACK again to exit!",Toast.LENGTH_SHORT).show();
                // Clears the flag after 2000 ms, so a second press counts only within that window;
                // for example, presses at 0 s and 2.5 s only show the toast twice.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
            }
        }
        else if (Navigation.findNavController(activity, R.id.fragmentPlaceholder).getCurrentDestination().getLabel().equals("Gallery") || Navigation.findNavController(activity, R.id.fragmentPlaceholder).getCurrentDestination().getLabel().equals("TextFragment")){
            super.onBackPressed();
        }
        else showWarningDialog();
    }

    private void showWarningDialog() {
        Dialog dialog=new Dialog(context);
        DialogWarningBinding dialogBinding = DialogWarningBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.btnNo.setOnClickListener(v->dialog.dismiss());
        dialogBinding.btnYes.setOnClickListener(v->{
            dialog.dismiss();
            // Calling super skips this override, so confirming does not reopen the dialog and the
            // normal back navigation runs.
            super.onBackPressed();
        });
        // Makes the dialog 90% of the display width; for example, 1080 px becomes 972.
        int dialogWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.90f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogBinding.getRoot().getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;
        // Skips showing the dialog if the activity is finishing, since showing it then could fail.
        if(!((Activity) context).isFinishing()) {
            dialog.show();
        }

        dialogBinding.getRoot().setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data, under the camera request code, triggers
        // navigation.
        if (requestCode == CameraActivity.REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK && data != null){
            Bundle args = new Bundle();
            // Editor mode 0 is passed along with the path and camera flag taken from the result.
            args.putInt("extra_editor",0);
            args.putString("extra_image_path",data.getStringExtra("extra_image_path"));
            args.putBoolean("extra_is_camera",data.getBooleanExtra("extra_is_camera",false));
            Navigation.findNavController(activity, R.id.fragmentPlaceholder).navigate(R.id.action_homeFragment_to_editorFragment,args);

        }
    }
}
