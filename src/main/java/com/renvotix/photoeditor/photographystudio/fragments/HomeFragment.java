/*
 * Home screen whose buttons are bound through data binding to a ClickHandler. Each handler method
 * either navigates to a gallery screen or starts the camera. The gallery routes pass an
 * extra_editor code that GalleryFragment uses to pick the editor: 0 is single, 1 is mirror, 2 is
 * shapes and 3 is filters.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.activities.CameraActivity;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentHomeBinding;

public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onReady() {
        FragmentActivity activity = requireActivity();
        Context context = requireContext();
        // The handler keeps the activity so that onTakePhotoClicked can start CameraActivity from
        // it.
        ClickHandler handler = new ClickHandler(context,activity);
        binding.setHandler(handler);
    }

    /**
     * Click handler
     */
    public static class ClickHandler {
        Context context;
        Activity activity;

        public ClickHandler(Context context, Activity activity){
            this.context = context;
            this.activity = activity;
        }
        /**
         * One Bundle is shared by all clicks on this handler. Each method that uses it overwrites
         * extra_editor before navigating, so only the value put last is sent.
         */
        Bundle bundle = new Bundle();
        public void onSingleEditorClicked(View view) {
            bundle.putInt("extra_editor", 0);
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_galleryFragment,bundle);
        }
        public void onCollageMakerClicked(View view){
            // Navigates without any arguments, unlike the other gallery routes.
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_collageGalleryFragment);
        }
        public void onMirrorClicked(View view) {
            bundle.putInt("extra_editor", 1);
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_galleryFragment,bundle);
        }
        public void onFiltersClicked(View view) {
            bundle.putInt("extra_editor", 3);
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_galleryFragment,bundle);
        }
        public void onShapesClicked(View view) {
            bundle.putInt("extra_editor", 2);
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_galleryFragment,bundle);

        }
        public void onScrapBookClicked(View view) {
            // Sends code 3 to the collage gallery, not to the single-image gallery that the other
            // coded routes use.
            bundle.putInt("extra_editor", 3);
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_collageGalleryFragment,bundle);
        }

        public void onTakePhotoClicked(View view) {
            // Leaves the navigation graph and opens the camera as a separate activity.
            CameraActivity.start(activity);
        }
    }


}
