/*
 * Shows one image from the fragment arguments in a CollageView and lets the user pick a ratio,
 * frame, light effect, texture or blur, then save the result. BitmapWorkerTask loads and blurs the
 * image off the main thread. When it finishes, it builds a new CollageView and reapplies the
 * stored ratio, frame, light and texture choices, so each blur change rebuilds the view without
 * losing them. The option buttons set selectedFilterOption and refill the shared secondaryList. A
 * single IconsAdapter click handler then routes the picked position according to that option.
 * collageView exists only after the first load completes.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentFilterBinding;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.Utility;
import com.renvotix.photoeditor.photographystudio.views.CollageView;
import com.commit451.nativestackblur.NativeStackBlur;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterFragment extends BaseBindingFragment<FragmentFilterBinding> {

    /**
     * Items shown in the secondary RecyclerView. The same list object is handed to
     * secondaryAdapter, so clearing and refilling it followed by notifyDataSetChanged shows the
     * new contents.
     */
    List<Object> secondaryList = new ArrayList<>();
    IconsAdapter secondaryAdapter;

    Context context;
    Bundle bundle;
    SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    //Ratio
    float ratioX = 1;
    float ratioY = 1;

    CollageView collageView;

    /**
     * Ids of the option cards recolored by setSelectedItemBgForFilterOptions. Each id must resolve
     * to a CardView in the layout, or the cast there fails.
     */
    int[] filterOptionsIds = {
            R.id.button_fx, R.id.button_frame, R.id.button_light, R.id.button_texture,
            R.id.button_blur, R.id.button_ratio
    };

    /**
     * Tells the adapter's click handler which option it serves: 0 is fx, 1 frame, 2 light, 3
     * texture, 4 blur and 7 ratio. It starts at 7 because the list is first filled with ratios and
     * the ratio card starts highlighted.
     */
    private int selectedFilterOption = 7;

    //Filter Options
    private int selectedFxIndex = 0;
    private int selectedLightEffectIndex = 0;
    private int selectedFrameIndex = 0;
    private int selectedTextureIndex = 0;
    private int selectedRatioIndex = 0;

    /**
     * Blur radius passed to NativeStackBlur. setBlur derives it from the seek bar and keeps it
     * between 0 and 25.
     */
    private float radius = 0;
    /**
     * Container size captured when the CollageView is built. setRatio uses it to rebuild shapes,
     * and saving uses it as the output size.
     */
    int width, height;
    /**
     * Holds the single loaded and blurred bitmap, which onDestroy recycles.
     */
    Bitmap[] bitmapList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void onReady() {
        context = requireContext();

        setClickListeners();

        initializeRecyclerView();

        // Blur is applied only when the touch ends, because each call reloads and rebuilds the
        // whole image.
        seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setBlur(seekBar.getProgress());
            }
        };

        binding.seekBarFilterBlur.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        binding.layoutFilterOptions.buttonRatio.setVisibility(View.VISIBLE);

        binding.seekBarFilterBlur.text.setText(getString(R.string.blur));
        binding.layoutFilterOptions.buttonRatio.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.layoutFilterOptions.ivRatio.setImageResource(R.drawable.ic_button_ratio_white);

        bundle = getArguments();

        // The first load runs with radius 0. The arguments must carry the image id and orientation
        // that doInBackground reads.
        new BitmapWorkerTask().execute(bundle);
    }

    public void setBlur(int progress) {
        // Converts progress to a radius in quarters. Progress 60 gives 15; progress 120 gives 30,
        // which is then capped at 25.
        radius = (float) progress / 4;
        if (radius > 25) radius = 25;

        // Removes the current CollageView before the task adds a fresh one in onPostExecute, so
        // the container holds only one.
        binding.collageContainer.removeAllViews();
        new BitmapWorkerTask().execute(bundle);
    }

    private void setClickListeners() {

        // The ratio, frame, light and texture listeners each work the same way. They swap in the
        // white icon for their own button and highlight its card, then set selectedFilterOption.
        // Finally they refill secondaryList and restore that option's previous selection.
        binding.layoutFilterOptions.buttonRatio.setOnClickListener(view -> {

            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds);
            binding.layoutFilterOptions.ivBlur.setImageResource(R.drawable.ic_button_blur);
            binding.layoutFilterOptions.ivRatio.setImageResource(R.drawable.ic_button_ratio_white);
            setSelectedItemBgForFilterOptions(view.getId());
            selectedFilterOption = 7;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.ratio);
            updateSecondaryList(selectedRatioIndex);

        });

        binding.layoutFilterOptions.buttonFx.setOnClickListener(view -> {
            setSelectedItemBgForFilterOptions(view.getId());
            selectedFilterOption = 0;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
        });

        binding.layoutFilterOptions.buttonFrame.setOnClickListener(view -> {

            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame_white);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds);
            binding.layoutFilterOptions.ivBlur.setImageResource(R.drawable.ic_button_blur);
            binding.layoutFilterOptions.ivRatio.setImageResource(R.drawable.ic_button_ratio);
            setSelectedItemBgForFilterOptions(view.getId());
            selectedFilterOption = 1;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.frames);
            updateSecondaryList(selectedFrameIndex);

        });

        binding.layoutFilterOptions.buttonLight.setOnClickListener(view -> {

            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire_white);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds);
            binding.layoutFilterOptions.ivBlur.setImageResource(R.drawable.ic_button_blur);
            binding.layoutFilterOptions.ivRatio.setImageResource(R.drawable.ic_button_ratio);
            setSelectedItemBgForFilterOptions(view.getId());
            selectedFilterOption = 2;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.lightEffects);
            updateSecondaryList(selectedLightEffectIndex);
        });

        binding.layoutFilterOptions.buttonTexture.setOnClickListener(view -> {

            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds_white);
            binding.layoutFilterOptions.ivBlur.setImageResource(R.drawable.ic_button_blur);
            binding.layoutFilterOptions.ivRatio.setImageResource(R.drawable.ic_button_ratio);
            setSelectedItemBgForFilterOptions(view.getId());
            selectedFilterOption = 3;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.textures);
            updateSecondaryList(selectedTextureIndex);
        });

        // Blur shows the seek bar in place of the secondary list and leaves the list contents
        // unchanged. Option 4 has no case in the adapter's click handler.
        binding.layoutFilterOptions.buttonBlur.setOnClickListener(view -> {

            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds);
            binding.layoutFilterOptions.ivBlur.setImageResource(R.drawable.ic_button_blur_white);
            binding.layoutFilterOptions.ivRatio.setImageResource(R.drawable.ic_button_ratio);
            setSelectedItemBgForFilterOptions(view.getId());
            selectedFilterOption = 4;
            binding.seekBarFilterBlur.getRoot().setVisibility(View.VISIBLE);
            binding.secondaryRecyclerView.setVisibility(View.INVISIBLE);

        });

        binding.btnSave.setOnClickListener(view -> {
            new SaveImageTask().execute();
        });

        binding.btnBack.setOnClickListener(view -> {
            requireActivity().onBackPressed();
        });
    }


    /**
     * The list starts with ratios to match selectedFilterOption 7. On a click, the handler stores
     * the position in the index for the current option and redraws on the CollageView. Choosing a
     * light effect resets the texture index to 0, and choosing a texture resets the light index,
     * so a reload reapplies at most one of them.
     */
    private void initializeRecyclerView() {
        Collections.addAll(secondaryList, Constants.ratio);
        secondaryAdapter = new IconsAdapter(context, secondaryList, position -> {

            switch (selectedFilterOption) {

                case 0:
                    selectedFxIndex = position;
                    break;

                case 1:
                    selectedFrameIndex = position;
                    collageView.drawFrame(selectedFrameIndex);
                    break;

                case 2:
                    selectedLightEffectIndex = position;
                    selectedTextureIndex = 0;
                    collageView.drawLightEffect(selectedLightEffectIndex);
                    break;

                case 3:
                    selectedTextureIndex = position;
                    selectedLightEffectIndex = 0;
                    collageView.drawTexture(selectedTextureIndex);
                    break;

                case 7:

                    // Ratio positions map to fixed width:height pairs; for example, 9 gives 16:9
                    // and 10 gives 9:16. ratioX and ratioY keep the pair for the next reload,
                    // while positions above 10 only store the index.
                    selectedRatioIndex = position;
                    switch (position) {
                        case 0:
                            setRatio(1, 1);
                            ratioX = 1;
                            ratioY = 1;
                            break;
                        case 1:
                            setRatio(2, 1);
                            ratioX = 2;
                            ratioY = 1;
                            break;
                        case 2:
                            setRatio(1, 2);
                            ratioX = 1;
                            ratioY = 2;
                            break;
                        case 3:
                            setRatio(3, 2);
                            ratioX = 3;
                            ratioY = 2;
                            break;
                        case 4:
                            setRatio(2, 3);
                            ratioX = 2;
                            ratioY = 3;
                            break;
                        case 5:
                            setRatio(4, 3);
                            ratioX = 4;
                            ratioY = 3;
                            break;
                        case 6:
                            setRatio(3, 4);
                            ratioX = 3;
                            ratioY = 4;
                            break;
                        case 7:
                            setRatio(4, 5);
                            ratioX = 4;
                            ratioY = 5;
                            break;
                        case 8:
                            setRatio(5, 7);
                            ratioX = 5;
                            ratioY = 7;
                            break;
                        case 9:
                            setRatio(16, 9);
                            ratioX = 16;
                            ratioY = 9;
                            break;
                        case 10:
                            setRatio(9, 16);
                            ratioX = 9;
                            ratioY = 16;
                            break;
                    }
                    break;
            }

            binding.secondaryRecyclerView.smoothScrollToPosition(position);
        });
        binding.secondaryRecyclerView.setAdapter(secondaryAdapter);
    }

    private void setSelectedItemBgForFilterOptions(int id) {
        // Checks every option card: the one whose id was clicked gets colorPrimary, and the others
        // get white.
        for (int optionId : filterOptionsIds) {
            if (optionId == id) {
                ((CardView)binding.getRoot().findViewById(optionId)).setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
            } else {
                ((CardView)binding.getRoot().findViewById(optionId)).setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            }
        }
    }

    private void updateSecondaryList(int selectedIndex) {
        // The type and the restored selection are set before notifyDataSetChanged, so the rebind
        // shows them. An index of -1 scrolls to the top instead.
        secondaryAdapter.setType(0);
        secondaryAdapter.setSelectedItemIndex(selectedIndex);
        secondaryAdapter.notifyDataSetChanged();
        if (selectedIndex != -1) {
            binding.secondaryRecyclerView.smoothScrollToPosition(selectedIndex);
        } else {
            binding.secondaryRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Sets the CollageView's multipliers and asks it to rebuild its shapes for the stored width,
     * so width must already be set before the first call.
     */
    private void setRatio(float ratioX, float ratioY) {
        collageView.mulX = ratioX;
        collageView.mulY = ratioY;
        collageView.updateShapeListForRatio(width);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the loaded bitmap, then each shape's bitmaps and each mask. Masks are set to null
        // so the array keeps no recycled bitmap.
        if (bitmapList != null) {
            for (int i = 0; i < bitmapList.length; i++)
                if (bitmapList[i] != null) {
                    bitmapList[i].recycle();
                }
        }

        if (collageView != null) {
            if (collageView.shapeLayoutList != null) {
                for (int i = 0; i < collageView.shapeLayoutList.size(); i++) {
                    for (int j = 0; j < collageView.shapeLayoutList.get(i).shapeArr.length; j++)
                        if (collageView.shapeLayoutList.get(i).shapeArr[j] != null) {
                            collageView.shapeLayoutList.get(i).shapeArr[j].freeBitmaps();
                        }
                }
            }
            if (collageView.maskBitmapArray != null) {
                for (int i = 0; i < collageView.maskBitmapArray.length; i++) {
                    if (collageView.maskBitmapArray[i] != null) {
                        if (!collageView.maskBitmapArray[i].isRecycled()) {
                            collageView.maskBitmapArray[i].recycle();
                        }
                        collageView.maskBitmapArray[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog during the load, so no option can be used while the
     * image is being replaced.
     */
    public class BitmapWorkerTask extends AsyncTask<Bundle, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("loading images!");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Bundle... args) {

            // Reads the image id and orientation stored in the fragment arguments under these
            // keys.
            long imageId = args[0].getLong("extra_image_path");
            int imageOrientation = args[0].getInt("extra_orientation_path");

            int maxSize = Utility.maxSizeForDimension(3, EditorFragment.UPPER_SIZE_FOR_LOAD);

            bitmapList = new Bitmap[1];

            Bitmap bitmap = Utility.getScaledBitmapFromId(context, imageId, imageOrientation, maxSize, false);
            // blur a mutable copy of the loaded image with the current radius
            bitmapList[0] = NativeStackBlur.process(bitmap.copy(bitmap.getConfig(), true), (int) radius);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The container's current width and height set the CollageView size, so the container
            // must already be laid out when this runs.
            FrameLayout collageContainer = binding.collageContainer;
            collageView = new CollageView(context, collageContainer.getWidth(), collageContainer.getHeight(), bitmapList, null, null, false, false, null, () -> {
            });

            width = collageContainer.getWidth();
            height = collageContainer.getHeight();
            collageContainer.addView(collageView);
            // width was assigned just above, so setRatio can rebuild the shapes. After that, the
            // frame and any non-zero light effect or texture are redrawn, which keeps earlier
            // choices across a blur change.
            setRatio(ratioX, ratioY);
            collageView.setCollageSize(collageView.sizeMatrix, 0);
            collageView.drawFrame(selectedFrameIndex);

            if (selectedLightEffectIndex != 0)
                collageView.drawLightEffect(selectedLightEffectIndex);

            if (selectedTextureIndex != 0)
                collageView.drawTexture(selectedTextureIndex);

        }
    }

    /**
     * Saves the current CollageView at the container's size and opens the album when a Uri is
     * returned.
     */
    private class SaveImageTask extends AsyncTask<Object, Object, Object> {

        ProgressDialog progressDialog;
        Uri savedUri = null;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Saving image...");
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // saveBitmap works on the view, so it is posted to the main thread, and its result is
            // stored in savedUri for onPostExecute.
            requireActivity().runOnUiThread(() -> savedUri = collageView.saveBitmap(width, height));
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            // The album is opened only when savedUri holds a Uri by the time onPostExecute runs.
            if(savedUri != null){
                MyAlbumActivity.start(context);
            }
        }
    }
}
