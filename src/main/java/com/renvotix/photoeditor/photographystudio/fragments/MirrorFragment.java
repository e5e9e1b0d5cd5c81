package com.renvotix.photoeditor.photographystudio.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentMirrorBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.ApplyTextInterface;
import com.renvotix.photoeditor.photographystudio.models.TextData;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.Utility;
import com.renvotix.photoeditor.photographystudio.viewmodel.MainActivityViewModel;
import com.renvotix.photoeditor.photographystudio.views.CollageView;
import com.renvotix.photoeditor.photographystudio.views.CustomRelativeLayout;
import com.commit451.nativestackblur.NativeStackBlur;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one image mirrored by the chosen mode as a collage, with ratio, frame, light effect,
 * texture, blur and text options. A mode or blur change reloads the image and rebuilds the
 * collage view, as FilterFragment does for blur.
 */
public class MirrorFragment extends BaseBindingFragment<FragmentMirrorBinding> {

    /**
     * One icon per mirror mode, in the order of the modes of mirrorBitmap.
     */
    static final Integer[] mirrorModes = {R.drawable.ic_mirror_left, R.drawable.ic_mirror_right,
            R.drawable.ic_mirror_top, R.drawable.ic_mirror_bottom, R.drawable.ic_mirror_four};

    /**
     * Width:height pairs in the order of Constants.ratio, as FilterFragment maps them.
     */
    static final float[][] ratios = {{1, 1}, {2, 1}, {1, 2}, {3, 2}, {2, 3}, {4, 3}, {3, 4}, {4, 5},
            {5, 7}, {16, 9}, {9, 16}};

    List<Object> primaryList = new ArrayList<>();
    List<Object> secondaryList = new ArrayList<>();
    IconsAdapter primaryAdapter;
    IconsAdapter secondaryAdapter;
    ArrayList<TextData> textDataList = new ArrayList<>();
    CustomRelativeLayout canvasText;

    Context context;
    Bundle bundle;
    CollageView collageView;

    /**
     * The order follows the selectedOption values 0 to 4. Every id must be a Button.
     */
    int[] footerOptionIds = {R.id.button_mirror, R.id.button_mirror_ratio, R.id.button_filter,
            R.id.button_mirror_filter, R.id.button_text};
    int[] filterOptionsIds = {R.id.button_frame, R.id.button_light, R.id.button_texture};

    /**
     * Footer tab: 0 mirror, 1 ratio, 2 filter, 3 blur, 4 text. The primary list serves 0 and 1.
     */
    private int selectedOption = 0;
    /**
     * Filter sub-option: 1 frame, 2 light, 3 texture, as in FilterFragment.
     */
    private int selectedFilterOption = 1;
    private int selectedMirrorIndex = 0;
    private int selectedRatioIndex = 0;
    private int selectedFrameIndex = 0;
    private int selectedLightEffectIndex = 0;
    private int selectedTextureIndex = 0;
    float ratioX = 1;
    float ratioY = 1;
    /**
     * Blur radius, kept within 0..25 by setBlur.
     */
    private float radius = 0;
    int width, height;
    Bitmap[] bitmapList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mirror;
    }

    @Override
    protected void onReady() {
        context = requireContext();

        // Observed with this fragment's lifecycle, so a text set while the text screen is open
        // arrives when this screen starts again, and the observer goes with the fragment.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        mainActivityViewModel.getTextData().observe(this, item -> {
            if (null != collageView) {
                if (canvasText == null) {
                    addCanvasTextView();
                }
                // Placed at the centre as EditorFragment places it.
                Rect bounds = new Rect();
                item.textPaint.getTextBounds("Preview Text", 0, 12, bounds);
                item.xPos = ((float) binding.collageContainer.getWidth()) / 2 - bounds.width() / 2;
                item.yPos = ((float) binding.collageContainer.getHeight()) / 2 - bounds.height() / 2;
                canvasText.addTextView(item);
            }
        });

        initializeRecyclerView();
        setClickListeners();

        binding.seekBarFilterBlur.text.setText(getString(R.string.blur));
        binding.seekBarFilterBlur.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        });

        // Blur and ratio have their own footer buttons here, and fx does nothing.
        binding.layoutFilterOptions.buttonFx.setVisibility(View.GONE);
        binding.layoutFilterOptions.buttonBlur.setVisibility(View.GONE);
        binding.layoutFilterOptions.buttonRatio.setVisibility(View.GONE);
        binding.layoutFilterOptions.buttonFrame.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame_white);

        selectFooterButton(binding.buttonMirror, R.drawable.ic_mirror_white);
        updatePrimaryList(1, selectedMirrorIndex);

        // BitmapWorkerTask reads the long "extra_image_path" and the int "extra_orientation_path".
        bundle = getArguments();
        new BitmapWorkerTask().execute(bundle);
    }

    /**
     * Same mapping as FilterFragment: progress quartered and capped at 25, then a reload.
     */
    public void setBlur(int progress) {
        radius = (float) progress / 4;
        if (radius > 25) radius = 25;
        reload();
    }

    /**
     * Only the collage view is removed, so a text overlay over it stays.
     */
    private void reload() {
        binding.collageContainer.removeView(collageView);
        new BitmapWorkerTask().execute(bundle);
    }

    private void setClickListeners() {
        binding.buttonMirror.setOnClickListener(v -> {
            selectFooterButton(binding.buttonMirror, R.drawable.ic_mirror_white);
            selectedOption = 0;
            setVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            primaryList.clear();
            Collections.addAll(primaryList, mirrorModes);
            updatePrimaryList(1, selectedMirrorIndex);
        });
        binding.buttonMirrorRatio.setOnClickListener(v -> {
            selectFooterButton(binding.buttonMirrorRatio, R.drawable.ic_ratio_white);
            selectedOption = 1;
            setVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            primaryList.clear();
            Collections.addAll(primaryList, Constants.ratio);
            updatePrimaryList(0, selectedRatioIndex);
        });
        binding.buttonFilter.setOnClickListener(v -> {
            selectFooterButton(binding.buttonFilter, R.drawable.ic_filter_white);
            selectedOption = 2;
            setVisibilities(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            showFilterOptionList();
        });
        binding.buttonMirrorFilter.setOnClickListener(v -> {
            selectFooterButton(binding.buttonMirrorFilter, R.drawable.ic_blur_white);
            selectedOption = 3;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        });
        binding.buttonText.setOnClickListener(v -> {
            selectFooterButton(binding.buttonText, R.drawable.ic_text_white);
            // Disabled until the text overlay reports onOk or onCancel, as in EditorFragment.
            binding.buttonText.setEnabled(false);
            selectedOption = 4;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            addCanvasTextView();
            Navigation.findNavController(v).navigate(R.id.action_mirrorFragment_to_textFragment);
        });

        binding.layoutFilterOptions.buttonFrame.setOnClickListener(v -> selectFilterOption(v, 1));
        binding.layoutFilterOptions.buttonLight.setOnClickListener(v -> selectFilterOption(v, 2));
        binding.layoutFilterOptions.buttonTexture.setOnClickListener(v -> selectFilterOption(v, 3));

        binding.btnSave.setOnClickListener(v -> new SaveImageTask().execute());
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    private void initializeRecyclerView() {
        Collections.addAll(primaryList, mirrorModes);
        primaryAdapter = new IconsAdapter(context, primaryList, position -> {
            switch (selectedOption) {
                case 0:
                    selectedMirrorIndex = position;
                    reload();
                    break;
                case 1:
                    selectedRatioIndex = position;
                    // Kept so a reload applies the same ratio again.
                    ratioX = ratios[position][0];
                    ratioY = ratios[position][1];
                    setRatio(ratioX, ratioY);
                    break;
            }
            binding.primaryRecyclerView.smoothScrollToPosition(position);
        });
        binding.primaryRecyclerView.setAdapter(primaryAdapter);

        secondaryAdapter = new IconsAdapter(context, secondaryList, position -> {
            // Light effect and texture exclude each other, as in FilterFragment.
            switch (selectedFilterOption) {
                case 1:
                    selectedFrameIndex = position;
                    collageView.drawFrame(position);
                    break;
                case 2:
                    selectedLightEffectIndex = position;
                    selectedTextureIndex = 0;
                    collageView.drawLightEffect(position);
                    break;
                case 3:
                    selectedTextureIndex = position;
                    selectedLightEffectIndex = 0;
                    collageView.drawTexture(position);
                    break;
            }
            binding.secondaryRecyclerView.smoothScrollToPosition(position);
        });
        binding.secondaryRecyclerView.setAdapter(secondaryAdapter);
    }

    /**
     * Gives the chosen footer button the primary background, white text and its white icon; the
     * others get their normal look.
     */
    private void selectFooterButton(Button selected, int whiteIcon) {
        binding.buttonMirror.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_mirror, 0, 0);
        binding.buttonMirrorRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
        binding.buttonFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
        binding.buttonMirrorFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
        binding.buttonText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);
        selected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, whiteIcon, 0, 0);
        for (int optionId : footerOptionIds) {
            Button b = binding.getRoot().findViewById(optionId);
            if (optionId == selected.getId()) {
                b.setBackgroundResource(R.color.colorPrimary);
                b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            } else {
                b.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
                b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
            }
        }
    }

    /**
     * Chooses the filter sub-option of the tapped card (1 frames, 2 light effects, 3 textures):
     * its card and white icon are highlighted and its list is shown.
     */
    private void selectFilterOption(View card, int option) {
        binding.layoutFilterOptions.ivFrame.setImageResource(option == 1 ? R.drawable.ic_button_frame_white : R.drawable.ic_button_frame);
        binding.layoutFilterOptions.ivLight.setImageResource(option == 2 ? R.drawable.ic_button_fire_white : R.drawable.ic_button_fire);
        binding.layoutFilterOptions.ivTexture.setImageResource(option == 3 ? R.drawable.ic_button_clouds_white : R.drawable.ic_button_clouds);
        setSelectedItemBgForFilterOptions(card.getId());
        selectedFilterOption = option;
        showFilterOptionList();
    }

    /**
     * Shows the list of the chosen filter sub-option with its selection.
     */
    private void showFilterOptionList() {
        secondaryList.clear();
        switch (selectedFilterOption) {
            case 1:
                Collections.addAll(secondaryList, Constants.frames);
                updateSecondaryList(selectedFrameIndex);
                break;
            case 2:
                Collections.addAll(secondaryList, Constants.lightEffects);
                updateSecondaryList(selectedLightEffectIndex);
                break;
            case 3:
                Collections.addAll(secondaryList, Constants.textures);
                updateSecondaryList(selectedTextureIndex);
                break;
        }
    }

    private void setSelectedItemBgForFilterOptions(int id) {
        for (int optionId : filterOptionsIds) {
            CardView cardView = binding.getRoot().findViewById(optionId);
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), optionId == id ? R.color.colorPrimary : R.color.white, null));
        }
    }

    /**
     * The arguments are visibilities in this order: filter options, primary list, secondary list,
     * blur seek bar.
     */
    private void setVisibilities(int filter, int primary, int secondary, int blur) {
        binding.layoutFilterOptions.getRoot().setVisibility(filter);
        binding.primaryRecyclerView.setVisibility(primary);
        binding.secondaryRecyclerView.setVisibility(secondary);
        binding.seekBarFilterBlur.getRoot().setVisibility(blur);
    }

    private void updatePrimaryList(int type, int position) {
        primaryAdapter.setType(type);
        primaryAdapter.setSelectedItemIndex(position);
        primaryAdapter.notifyDataSetChanged();
        binding.primaryRecyclerView.smoothScrollToPosition(position);
    }

    private void updateSecondaryList(int position) {
        secondaryAdapter.setType(0);
        secondaryAdapter.setSelectedItemIndex(position);
        secondaryAdapter.notifyDataSetChanged();
        binding.secondaryRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Needs collageView, which exists only after the first BitmapWorkerTask finishes.
     */
    private void setRatio(float ratioX, float ratioY) {
        collageView.mulX = ratioX;
        collageView.mulY = ratioY;
        collageView.updateShapeListForRatio(width);
    }

    /**
     * Builds a text overlay over the collage, as EditorFragment does; on OK its texts become the
     * collage's texts.
     */
    public void addCanvasTextView() {
        canvasText = new CustomRelativeLayout(context, textDataList, collageView.identityMatrix, textData -> {

        });
        canvasText.setApplyTextListener(new ApplyTextInterface() {
            @Override
            public void onCancel() {
                binding.buttonText.setEnabled(true);
                collageView.showText = true;
                binding.collageContainer.removeView(canvasText);
                collageView.postInvalidate();
            }

            @Override
            public void onOk(ArrayList<TextData> textDataList) {
                binding.buttonText.setEnabled(true);
                for (TextData textData : textDataList) {
                    textData.setImageSaveMatrix(collageView.identityMatrix);
                }
                collageView.textDataList = textDataList;
                MirrorFragment.this.textDataList = textDataList;
                collageView.showText = true;
                binding.collageContainer.removeView(canvasText);
                collageView.postInvalidate();
            }
        });
        collageView.showText = false;
        collageView.invalidate();
        binding.collageContainer.addView(canvasText);
    }

    /**
     * Makes the picture of a mirror mode, the size of the source: 0 left half onto the right, 1
     * right half onto the left, 2 top half onto the bottom, 3 bottom half onto the top, 4 top-left
     * quarter onto all four.
     */
    static Bitmap mirrorBitmap(Bitmap source, int mode) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap mirrored = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mirrored);
        canvas.drawBitmap(source, 0, 0, null);
        switch (mode) {
            case 0:
                drawFlipped(canvas, source, -1, 1, w / 2f, 0, w, h);
                break;
            case 1:
                drawFlipped(canvas, source, -1, 1, 0, 0, w / 2f, h);
                break;
            case 2:
                drawFlipped(canvas, source, 1, -1, 0, h / 2f, w, h);
                break;
            case 3:
                drawFlipped(canvas, source, 1, -1, 0, 0, w, h / 2f);
                break;
            case 4:
                drawFlipped(canvas, source, -1, 1, w / 2f, 0, w, h / 2f);
                drawFlipped(canvas, source, 1, -1, 0, h / 2f, w / 2f, h);
                drawFlipped(canvas, source, -1, -1, w / 2f, h / 2f, w, h);
                break;
        }
        return mirrored;
    }

    /**
     * Draws the source flipped about its centre (a scale of -1 flips that axis) into the clip.
     */
    private static void drawFlipped(Canvas canvas, Bitmap source, float scaleX, float scaleY, float left, float top, float right, float bottom) {
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        canvas.scale(scaleX, scaleY, source.getWidth() / 2f, source.getHeight() / 2f);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.restore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the loaded image and the collage's bitmaps, as FilterFragment does.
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
     * Loads the image, mirrors it by the chosen mode and blurs it off the UI thread. It then builds
     * a new collage view and applies the current ratio, frame, light effect, texture and texts
     * again, so a reload keeps the user's choices.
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
            long imageId = args[0].getLong("extra_image_path");
            int imageOrientation = args[0].getInt("extra_orientation_path");

            int maxSize = Utility.maxSizeForDimension(3, EditorFragment.UPPER_SIZE_FOR_LOAD);

            bitmapList = new Bitmap[1];

            Bitmap bitmap = Utility.getScaledBitmapFromId(context, imageId, imageOrientation, maxSize, false);
            // The mirrored picture is a new mutable bitmap, so it is blurred as it is.
            bitmapList[0] = NativeStackBlur.process(mirrorBitmap(bitmap, selectedMirrorIndex), (int) radius);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            FrameLayout collageContainer = binding.collageContainer;
            // Texts are drawn by the collage unless the text overlay is showing them.
            boolean showText = canvasText == null || canvasText.getParent() == null;
            collageView = new CollageView(context, collageContainer.getWidth(), collageContainer.getHeight(), bitmapList, null, null, showText, false, null, () -> {
            });
            collageView.textDataList = textDataList;

            width = collageContainer.getWidth();
            height = collageContainer.getHeight();
            // Below the text overlay, if there is one.
            collageContainer.addView(collageView, 0);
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
     * Saves the collage at the container size and opens the album only when a URI comes back.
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
            requireActivity().runOnUiThread(() -> savedUri = collageView.saveBitmap(width, height));
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            if (savedUri != null) {
                MyAlbumActivity.start(context);
            }
        }
    }
}
