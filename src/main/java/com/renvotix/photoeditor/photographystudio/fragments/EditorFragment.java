/*
 * Runs a single-photo editor: it loads one bitmap, either through Glide from a path string for
 * camera images or through BitmapWorkerTask from a numeric id, and wraps it in a CollageView
 * placed inside collageContainer. A row of nine footer tabs sets selectedOption and picks which
 * panels are shown. The tabs also refill primaryList and secondaryList, which back two
 * IconsAdapter lists. The adapters' tap callbacks read selectedOption and selectedFilterOption to
 * decide whether a tapped position means a layout, a sticker pack, a background, a ratio, a frame,
 * a light effect or a texture. Stickers and text are laid over the collage as extra child views,
 * and their data is also handed to CollageView so that saving can draw them. onDestroy recycles
 * the loaded bitmap and the collage's shape and mask bitmaps.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentEditorBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.ApplyTextInterface;
import com.renvotix.photoeditor.photographystudio.models.StickerItemModel;
import com.renvotix.photoeditor.photographystudio.models.StickerPack;
import com.renvotix.photoeditor.photographystudio.models.TextData;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.Utility;
import com.renvotix.photoeditor.photographystudio.viewmodel.MainActivityViewModel;
import com.renvotix.photoeditor.photographystudio.views.CollageView;
import com.renvotix.photoeditor.photographystudio.views.CustomRelativeLayout;
import com.renvotix.photoeditor.photographystudio.views.StickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * onReady and getLayoutId override hooks of the base class, and the inherited binding field gives
 * typed access to the views of fragment_editor.
 */
public class EditorFragment extends BaseBindingFragment<FragmentEditorBinding> {

    /**
     * Passed with 3 to Utility.maxSizeForDimension to get the decode size that BitmapWorkerTask
     * uses for the photo.
     */
    public static final float UPPER_SIZE_FOR_LOAD = 1500;
    /**
     * Passed unchanged into both CollageView constructors together with btmScale.
     */
    Bitmap btmDelete;
    Bitmap btmScale;
    /**
     * Set to the container's width when the CollageView is built; setRatio and SaveImageTask both
     * read it later.
     */
    int width;
    /**
     * Always a one-element array holding the loaded photo; it is shared with CollageView and
     * recycled in onDestroy.
     */
    Bitmap[] bitmapList;

    /**
     * Stays null until the image load finishes. The text observer and the size branch of the seek
     * bar listener check for null; the other handlers dereference it directly.
     */
    CollageView collageView;
    ProgressDialog progressDialog;
    Context context;
    int height;
    /**
     * One instance serves both the blur and the space seek bars; isSize, not the bar that moved,
     * decides what a change means.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    /**
     * Set to true by the Space tab and to false by the Blur tab; it starts false, so both bars act
     * as blur until Space is chosen.
     */
    boolean isSize;
    /**
     * Text-editing overlay created by addCanvasTextView and removed from the container again by
     * its onOk or onCancel callback.
     */
    CustomRelativeLayout canvasText;
    /**
     * The one sticker that is in edit mode; setCurrentEdit and onEdit switch edit mode off on the
     * old view before replacing it.
     */
    private StickerView mCurrentView;
    /**
     * Sticker views in stacking order, with the last one on top; onTop moves a view to the end,
     * and SaveImageTask hands this list to collageView.
     */
    private final ArrayList<View> mViews = new ArrayList<>();
    /**
     * The adapters are built over these two list objects, so handlers clear and refill them in
     * place and then notify the adapter rather than assigning new lists.
     */
    List<Object> primaryList = new ArrayList<>();
    List<Object> secondaryList = new ArrayList<>();
    /**
     * Filled by loadAssetsData; while it is empty the Sticker tab starts StickerLoader instead of
     * showing the packs.
     */
    List<StickerPack> stickerPackArrayList = new ArrayList<>();
    IconsAdapter primaryAdapter;
    IconsAdapter secondaryAdapter;
    /**
     * Text items accepted in the last onOk; every new CustomRelativeLayout is built over this
     * list, so reopening the text editor shows them again.
     */
    ArrayList<TextData> textDataList = new ArrayList<>();
    /**
     * Listed in the same order as the selectedOption values the tab handlers assign, basics 0
     * through text 8; setSelectedItemBg only iterates it.
     */
    int[] footerOptionIds = {R.id.button_collage_basics, R.id.button_collage_filter, R.id.button_collage_layout, R.id.button_collage_sticker, R.id.button_collage_blur, R.id.button_collage_background, R.id.button_collage_space, R.id.button_collage_ratio, R.id.button_collage_text};
    /**
     * Same order as selectedFilterOption, fx 0 through blur 4; setSelectedItemBgForFilterOptions
     * only iterates it.
     */
    int[] filterOptionsIds = {R.id.button_fx, R.id.button_frame, R.id.button_light, R.id.button_texture, R.id.button_blur};
    /**
     * Active footer tab, 0 to 8; the two adapter callbacks switch on it to interpret a tapped
     * position.
     */
    private int selectedOption = 0;
    /**
     * Starts at 1, the frame option, which matches onReady highlighting the frame button.
     */
    private int selectedFilterOption = 1;
    /**
     * Remembered list selections that are passed back to the adapters when a tab is reopened;
     * selectedBackgroundPatternIndex is reset to 0 on every Background tap.
     */
    private int selectedShapeIndex = 0;
    private int selectedFrameIndex = 0;
    private int selectedBackgroundPatternIndex = 0;
    private int selectedLightEffectIndex = 0;
    private int selectedTextureIndex = 0;
    private int selectedRatioIndex = 0;


    @Override
    protected void onReady() {

        // Scoped to the hosting activity, so the same instance is shared with the other fragments
        // of that activity.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        // The view model is scoped to the activity, so another fragment of the same activity can
        // post text here. The observer lives as long as this fragment, and gets the text once the
        // editor is started again.
        mainActivityViewModel.getTextData().observe(this, item -> {
            // Text is placed only once the collage exists, because addCanvasTextView reads
            // collageView.identityMatrix.
            if (null != collageView) {
                // The overlay is created here when text arrives while none is open, for example
                // after onOk or onCancel has removed the previous one.
                if (canvasText == null) {
                    addCanvasTextView();
                }
                // Centres the item in the container. The bounds come from the item's own paint but
                // are measured on the fixed 12-character sample string, not on the item's text.
                // Example: a 1080 by 1500 container and bounds of 301 by 60 give xPos = 540 - 150
                // = 390 and yPos = 750 - 30 = 720, since bounds.width() / 2 is integer division.
                float containerWidth = binding.collageContainer.getWidth();
                float containerHeight = binding.collageContainer.getHeight();
                Rect bounds = new Rect();
                item.textPaint.getTextBounds("Preview Text", 0, 12, bounds);
                item.xPos = containerWidth / 2 - bounds.width() / 2;
                item.yPos = containerHeight / 2 - bounds.height() / 2;
                if (null != collageView) {
                    canvasText.addTextView(item);
                }
            }
        });

        // Layout and listeners are wired before any image is loaded; until a load finishes,
        // collageView is null.
        Bundle args = getArguments();
        context = requireContext();
        initializeRecyclerView();
        setClickListeners();
        setSeekBarChangeListener();
        // With this button gone, taps can only set selectedFilterOption to 0 through 3.
        binding.layoutFilterOptions.buttonBlur.setVisibility(View.GONE);

        if (args != null) {
            // An extra_editor value of 2 opens the Layout tab directly. It repeats the Layout
            // handler's styling and panels but skips refilling primaryList, which
            // initializeRecyclerView has already filled with Constants.singleImageLayout.
            if (args.getInt("extra_editor") == 2) {
                binding.buttonCollageLayout.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout_white, 0, 0);
                binding.buttonCollageLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                selectedOption = 2;

                setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updatePrimaryList(1, selectedShapeIndex);
            } else {
                binding.buttonCollageBasics.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                binding.buttonCollageBasics.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics_white, 0, 0);
            }
        }
        // Highlights the frame option to match the initial selectedFilterOption of 1.
        binding.layoutFilterOptions.buttonFrame.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame_white);

        // For camera images, extra_image_path holds a path string loaded with Glide. Otherwise
        // BitmapWorkerTask reads the same key as a long image id.
        if (args != null && args.getBoolean("extra_is_camera", false)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("loading image!");
            progressDialog.show();
            Glide.with(context).asBitmap().load(args.getString("extra_image_path")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bitmapList = new Bitmap[1];
                    // A copy of its own, since onDestroy recycles it and Glide keeps the resource.
                    bitmapList[0] = resource.copy(resource.getConfig(), false);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    FrameLayout frameLayout = binding.collageContainer;
                    // The collage takes the container's current size; the callback switches the
                    // active sticker out of edit mode.
                    collageView = new CollageView(context, frameLayout.getWidth(), frameLayout.getHeight(), bitmapList, btmDelete, btmScale, false, false, binding.seekBarBlur.seekBar, () -> {
                        if (null != mCurrentView) mCurrentView.setInEdit(false);
                    });
                    width = frameLayout.getWidth();
                    height = frameLayout.getHeight();
                    frameLayout.addView(collageView);

                    // Applies the view's own blur radius, a 1:1 ratio and size 100. This is the
                    // same three steps as BitmapWorkerTask.onPostExecute, so any change must be
                    // made in both places.
                    collageView.setBlurBitmap(collageView.blurRadius, false);
                    setRatio(1, 1);
                    collageView.setCollageSize(collageView.sizeMatrix, 100);
                }

                // Nothing is released here because bitmapList holds its own copy.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });

        } else {
            new BitmapWorkerTask().execute(args);
        }
    }

    /**
     * The shared listener applies size changes live while the thumb moves and applies blur only
     * when the thumb is released.
     */
    private void setSeekBarChangeListener() {

        seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Size is applied only after the Space tab has set isSize, and only once a collage
                // exists.
                if (isSize) {
                    if (null != collageView) {
                        collageView.setCollageSize(collageView.sizeMatrix, progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isSize) {
                    // Blur radius is progress / 4 clamped to 0..25. Example: progress 60 gives 15,
                    // and progress 120 gives 30, which is clamped to 25.
                    float radius = seekBar.getProgress() / 4.0F;
                    if (radius > 25) radius = 25;
                    if (radius < 0) radius = 0;
                    collageView.setBlurBitmap((int) radius, false);
                }
            }
        };
        // Both bars report to the same listener, so the blur bar resizes the collage while isSize
        // is true.
        binding.seekBarBlur.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        binding.seekBarSpace.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);

    }

    /**
     * Frees bitmap memory after super.onDestroy: the loaded photo, each shape's bitmaps through
     * freeBitmaps, and each mask.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bitmapList) {
            for (int i = 0; i < bitmapList.length; i++) {
                if (null != bitmapList[i]) {
                    bitmapList[i].recycle();
                }
            }
        }
        if (null != collageView) {
            // Walks every shape of every layout in shapeLayoutList, skipping null slots.
            if (collageView.shapeLayoutList != null) {
                for (int i = 0; i < collageView.shapeLayoutList.size(); i++) {
                    for (int j = 0; j < collageView.shapeLayoutList.get(i).shapeArr.length; j++) {
                        if (collageView.shapeLayoutList.get(i).shapeArr[j] != null) {
                            collageView.shapeLayoutList.get(i).shapeArr[j].freeBitmaps();
                        }
                    }
                }

            }
            if (collageView.maskBitmapArray != null) {
                for (int i = 0; i < collageView.maskBitmapArray.length; i++) {
                    if (collageView.maskBitmapArray[i] != null) {
                        // Checks isRecycled before recycling, then nulls the slot so the array
                        // keeps no reference to a freed bitmap.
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
     * Each footer handler resets all nine tab icons to their normal drawables and sets its own to
     * the white variant. It then highlights itself through setSelectedItemBg, records
     * selectedOption and shows its panels through setVisibilities, whose arguments are basics,
     * filter, primary, secondary, blur and space.
     */
    private void setClickListeners() {
        binding.seekBarSpace.text.setText(getString(R.string.size));
        binding.seekBarBlur.text.setText(getString(R.string.blur));
        binding.seekBarFilterBlur.text.setText(getString(R.string.blur));
        binding.buttonCollageBasics.setOnClickListener(v -> {

            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics_white, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());

            selectedOption = 0;
            setVisibilities(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        });
        binding.buttonCollageFilter.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter_white, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            selectedOption = 1;
            // Shows the filter options together with the secondary list and refills that list for
            // the remembered filter type. When selectedFilterOption is 0 (fx), no case matches, so
            // the list is left empty.
            setVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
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

        });
        binding.buttonCollageLayout.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout_white, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            selectedOption = 2;
            // This scroll happens before the list is refilled; updatePrimaryList scrolls again
            // afterwards.
            binding.primaryRecyclerView.smoothScrollToPosition(selectedShapeIndex);

            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            // The shapes are refilled because the Sticker, Background and Ratio tabs replace
            // primaryList's contents.
            primaryList.clear();
            Collections.addAll(primaryList, Constants.singleImageLayout);

            updatePrimaryList(1, selectedShapeIndex);
        });
        binding.buttonCollageSticker.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers_white, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            selectedOption = 3;
            // On the first tap the packs are loaded asynchronously, and
            // StickerLoader.onPostExecute then runs the same list setup as the else branch.
            if (stickerPackArrayList.isEmpty()) {
                loadStickers();
            } else {
                setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                primaryList.clear();
                primaryList.addAll(stickerPackArrayList);
                // Type 1 is used for the pack icons with no pack highlighted, and the secondary
                // list shows the first pack's stickers; get(0) needs at least one pack.
                updatePrimaryList(1, -1);
                secondaryList.clear();
                secondaryList.addAll(stickerPackArrayList.get(0).getStickerItemModelArrayList());
                updateSecondaryList(-1);
            }
        });
        binding.buttonCollageBlur.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur_white, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            // Makes the shared seek bar listener treat both bars as blur controls.
            isSize = false;
            selectedOption = 4;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            // Reapplies the current blur radius before calling startAnimator on the collage.
            collageView.setBlurBitmap(collageView.blurRadius, false);
            collageView.startAnimator();
        });
        binding.buttonCollageBackground.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background_white, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            selectedOption = 5;
            // Pattern index 0 stands for plain colours, so the secondary list gets
            // Constants.colorBg and the primary list gets the pattern icons with item 0 selected.
            selectedBackgroundPatternIndex = 0;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.colorBg);
            updateSecondaryList(-1);
            primaryList.clear();
            Collections.addAll(primaryList, Constants.patternBg_icons);
            updatePrimaryList(0, 0);
        });
        binding.buttonCollageSpace.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space_white, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            // Makes dragging the space bar resize the collage live through setCollageSize.
            isSize = true;
            selectedOption = 6;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        });
        binding.buttonCollageRatio.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio_white, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text, 0, 0);

            setSelectedItemBg(v.getId());
            selectedOption = 7;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            primaryList.clear();
            // Ratio taps are translated into setRatio calls in the primary adapter's case 7.
            Collections.addAll(primaryList, Constants.ratio);
            updatePrimaryList(0, selectedRatioIndex);
        });
        binding.buttonCollageText.setOnClickListener(v -> {
            binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics, 0, 0);
            binding.buttonCollageFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_filter, 0, 0);
            binding.buttonCollageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_layout, 0, 0);
            binding.buttonCollageSticker.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stickers, 0, 0);
            binding.buttonCollageBlur.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_blur, 0, 0);
            binding.buttonCollageBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_background, 0, 0);
            binding.buttonCollageSpace.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_space, 0, 0);
            binding.buttonCollageRatio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_ratio, 0, 0);
            binding.buttonCollageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_text_white, 0, 0);

            // The button stays disabled until the overlay's onOk or onCancel re-enables it, so a
            // second tap cannot open another overlay on top of the first.
            binding.buttonCollageText.setEnabled(false);
            setSelectedItemBg(v.getId());

            selectedOption = 8;
            // All six panels are hidden while the text tab is active.
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            // The overlay is added before navigating; the observer in onReady places text that is
            // posted to the shared view model.
            addCanvasTextView();
            Navigation.findNavController(v).navigate(R.id.action_editorFragment_to_textFragment);

        });

        // The six basic buttons pass codes 0 to 5 to setShapeScaleMatrix, in this order: inside,
        // fill, rotate right, rotate left, flip horizontal and flip vertical.
        binding.layoutBasicOptions.collageContextInside.setOnClickListener(v -> collageView.setShapeScaleMatrix(0));
        binding.layoutBasicOptions.collageContextFill.setOnClickListener(v -> collageView.setShapeScaleMatrix(1));
        binding.layoutBasicOptions.collageContextRotateRight.setOnClickListener(v -> collageView.setShapeScaleMatrix(2));
        binding.layoutBasicOptions.collageContextRotateLeft.setOnClickListener(v -> collageView.setShapeScaleMatrix(3));
        binding.layoutBasicOptions.collageContextFlipHorizontal.setOnClickListener(v -> collageView.setShapeScaleMatrix(4));
        binding.layoutBasicOptions.collageContextFlipVertical.setOnClickListener(v -> collageView.setShapeScaleMatrix(5));

        // Only shows the secondary list and hides the filter blur bar; the list keeps whatever it
        // held before.
        binding.layoutFilterOptions.buttonFx.setOnClickListener(v -> {
            setSelectedItemBgForFilterOptions(v.getId());
            selectedFilterOption = 0;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
        });
        // The frame, light and texture handlers whiten their own icon and reset the other two,
        // then refill the secondary list with their set and highlight the remembered index.
        binding.layoutFilterOptions.buttonFrame.setOnClickListener(v -> {
            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame_white);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds);
            setSelectedItemBgForFilterOptions(v.getId());
            selectedFilterOption = 1;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.frames);
            updateSecondaryList(selectedFrameIndex);
        });
        binding.layoutFilterOptions.buttonLight.setOnClickListener(v -> {
            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire_white);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds);
            setSelectedItemBgForFilterOptions(v.getId());
            selectedFilterOption = 2;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.lightEffects);
            updateSecondaryList(selectedLightEffectIndex);
        });
        binding.layoutFilterOptions.buttonTexture.setOnClickListener(v -> {
            binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame);
            binding.layoutFilterOptions.ivLight.setImageResource(R.drawable.ic_button_fire);
            binding.layoutFilterOptions.ivTexture.setImageResource(R.drawable.ic_button_clouds_white);
            setSelectedItemBgForFilterOptions(v.getId());
            selectedFilterOption = 3;
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.textures);
            updateSecondaryList(selectedTextureIndex);
        });
        // Shows the filter blur seek bar in place of the secondary list.
        binding.layoutFilterOptions.buttonBlur.setOnClickListener(v -> {
            setSelectedItemBgForFilterOptions(v.getId());
            selectedFilterOption = 4;
            binding.seekBarFilterBlur.getRoot().setVisibility(View.VISIBLE);
            binding.secondaryRecyclerView.setVisibility(View.INVISIBLE);
        });
        // Saving runs through SaveImageTask, which opens the album only when a Uri comes back.
        binding.btnSave.setOnClickListener(v -> new SaveImageTask().execute());
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    private void loadStickers() {
        new StickerLoader().execute();
    }

    /**
     * Each id must belong to a CardView, because the result of findViewById is assigned to one;
     * the chosen card gets the primary colour and the others get white.
     */
    private void setSelectedItemBgForFilterOptions(int id) {
        for (int optionId : filterOptionsIds) {
            if (optionId == id) {
                CardView cardView = binding.getRoot().findViewById(optionId);
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
            } else {
                CardView cardView = binding.getRoot().findViewById(optionId);
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            }
        }
    }

    /**
     * Type is handed to IconsAdapter as is: this class uses 1 for shapes and sticker packs and 0
     * for pattern icons and ratios. A position of -1 highlights nothing and scrolls to the top.
     */
    private void updatePrimaryList(int type, int position) {
        primaryAdapter.setType(type);
        primaryAdapter.setSelectedItemIndex(position);
        primaryAdapter.notifyDataSetChanged();
        if (position != -1) {
            binding.primaryRecyclerView.smoothScrollToPosition(position);
        } else {
            binding.primaryRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * The secondary list always uses type 0; -1 clears the highlight and scrolls to the first
     * item.
     */
    private void updateSecondaryList(int position) {
        secondaryAdapter.setType(0);
        secondaryAdapter.setSelectedItemIndex(position);
        secondaryAdapter.notifyDataSetChanged();
        if (position != -1) {
            binding.secondaryRecyclerView.smoothScrollToPosition(position);
        } else {
            binding.secondaryRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * The filter blur bar is hidden on every call, so changing tabs always closes it.
     */
    private void setVisibilities(int basics, int filter, int primary, int secondary, int blur, int space) {
        binding.layoutBasicOptions.getRoot().setVisibility(basics);
        binding.layoutFilterOptions.getRoot().setVisibility(filter);
        binding.primaryRecyclerView.setVisibility(primary);
        binding.secondaryRecyclerView.setVisibility(secondary);
        binding.seekBarBlur.getRoot().setVisibility(blur);
        binding.seekBarSpace.getRoot().setVisibility(space);
        binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
    }


    /**
     * The lists start with the shapes and the colours. The two callbacks below give a tapped
     * position its meaning according to the active tab.
     */
    private void initializeRecyclerView() {
        Collections.addAll(primaryList, Constants.singleImageLayout);
        Collections.addAll(secondaryList, Constants.colorBg);
        primaryAdapter = new IconsAdapter(context, primaryList, position -> {
            // Tabs with no case here only scroll the tapped item into view.
            switch (selectedOption) {
                case 2:
                    selectedShapeIndex = position;
                    collageView.setCurrentCollageIndex(position);
                    break;
                case 3:
                    secondaryList.clear();
                    // Position indexes stickerPackArrayList directly, because the Sticker tab
                    // fills primaryList with those packs in the same order.
                    secondaryList.addAll(stickerPackArrayList.get(position).getStickerItemModelArrayList());
                    updateSecondaryList(-1);
                    break;
                case 5:
                    selectedBackgroundPatternIndex = position;
                    // Position 0 means plain colours. Any other position indexes
                    // Constants.patternBgArr directly, so that array must line up with
                    // Constants.patternBg_icons.
                    if (position == 0) {
                        secondaryList.clear();
                        Collections.addAll(secondaryList, Constants.colorBg);
                        updateSecondaryList(-1);
                    } else {
                        secondaryList.clear();
                        Collections.addAll(secondaryList, Constants.patternBgArr[position]);
                        updateSecondaryList(-1);
                    }
                    break;
                case 7:
                    selectedRatioIndex = position;
                    // Maps the eleven ratio positions to width:height multipliers, for example
                    // position 9 gives 16:9; any other position changes nothing.
                    switch (position) {
                        case 0:
                            setRatio(1, 1);
                            break;
                        case 1:
                            setRatio(2, 1);
                            break;
                        case 2:
                            setRatio(1, 2);
                            break;
                        case 3:
                            setRatio(3, 2);
                            break;
                        case 4:
                            setRatio(2, 3);
                            break;
                        case 5:
                            setRatio(4, 3);
                            break;
                        case 6:
                            setRatio(3, 4);
                            break;
                        case 7:
                            setRatio(4, 5);
                            break;
                        case 8:
                            setRatio(5, 7);
                            break;
                        case 9:
                            setRatio(16, 9);
                            break;
                        case 10:
                            setRatio(9, 16);
                            break;
                    }
                    break;
            }
            binding.primaryRecyclerView.smoothScrollToPosition(position);
        });
        binding.primaryRecyclerView.setAdapter(primaryAdapter);

        secondaryAdapter = new IconsAdapter(context, secondaryList, position -> {
            switch (selectedOption) {
                case 1:
                    // Choosing a light effect resets the remembered texture to 0, and choosing a
                    // texture resets the remembered light effect, so the other list highlights its
                    // first item when it is reopened.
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
                    break;
                case 3:
                    // While the Sticker tab is active, the secondary list holds StickerItemModel
                    // objects. getBitmapFromAsset returns null when the file cannot be opened.
                    StickerItemModel stickerItemModel = (StickerItemModel) secondaryList.get(position);

                    addStickerView(getBitmapFromAsset(stickerItemModel.getStickerName()));

                    break;
                case 5:
                    // backgroundMode is set to 0 first. The colour list holds colour resource ids
                    // that are resolved through getResources, while the pattern lists' values go
                    // straight to setPatternPaint.
                    collageView.backgroundMode = 0;
                    if (selectedBackgroundPatternIndex == 0) {
                        collageView.setPatternPaintColor(getResources().getColor((int) secondaryList.get(position)));
                    } else {
                        collageView.setPatternPaint((int) secondaryList.get(position));
                    }

                    break;
            }
            binding.secondaryRecyclerView.smoothScrollToPosition(position);
        });
        binding.secondaryRecyclerView.setAdapter(secondaryAdapter);
    }

    /**
     * Each footer id must be a Button, because it is cast for setTextColor. The selected tab gets
     * the primary background with white text, and the others get a transparent background with
     * primary-coloured text.
     */
    private void setSelectedItemBg(int id) {
        for (int optionId : footerOptionIds) {
            if (optionId == id) {
                binding.getRoot().findViewById(optionId).setBackgroundResource(R.color.colorPrimary);
                Button button = binding.getRoot().findViewById(optionId);
                button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            } else {
                binding.getRoot().findViewById(optionId).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
                Button button = binding.getRoot().findViewById(optionId);
                button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
            }
        }
    }

    /**
     * Sets both multipliers before updateShapeListForRatio rebuilds the shapes from the stored
     * container width, so width must already be set, as both load paths do before calling this.
     */
    private void setRatio(float mulX, float mulY) {
        collageView.mulX = mulX;
        collageView.mulY = mulY;
        collageView.updateShapeListForRatio(width);
    }

    /**
     * Each folder under assets/sticker becomes one pack. Its icon.png becomes the pack icon and
     * every other file becomes a sticker. Names are kept as pack/file, and getBitmapFromAsset
     * prefixes them with sticker/. Any exception is only logged, and packs added before it remain
     * in the list.
     */
    public void loadAssetsData() {

        try {

            /**
             * getting packList
             */
            String[] assetPackList = requireContext().getAssets().list("sticker");
            for (String assetPackName : assetPackList) {
                /**
                 * get sticker items
                 */
                String[] assetItemList = requireContext().getAssets().list("sticker/" + assetPackName);
                StickerPack stickerPack = new StickerPack();
                stickerPack.setPackName(assetPackName);
                ArrayList<StickerItemModel> stickerItemModelArrayList = new ArrayList<>();
                for (String assetItemName : assetItemList) {
                    if (assetItemName.equals("icon.png")) {
                        stickerPack.setIconName(assetPackName + "/" + assetItemName);
                    } else {
                        StickerItemModel stickerItemModel = new StickerItemModel();
                        stickerItemModel.setStickerName(assetPackName + "/" + assetItemName);
                        stickerItemModelArrayList.add(stickerItemModel);
                    }
                }
                stickerPack.setStickerItemModelArrayList(stickerItemModelArrayList);
                stickerPackArrayList.add(stickerPack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sticker view fills the container and is stacked above the collage. Its bitmap also goes
     * into collageView.bitmapStickers so that saving can draw it, and the new sticker becomes the
     * one in edit mode.
     */
    private void addStickerView(Bitmap bitmap) {

        StickerView stickerView = new StickerView(context);
        stickerView.setBitmap(bitmap);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deleting removes the sticker from mViews, from the collage's bitmap list and
                // from the container.
                mViews.remove(stickerView);
                collageView.bitmapStickers.remove(bitmap);
                binding.collageContainer.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Switches edit mode from the previous sticker to the touched one, so only one
                // sticker is ever being edited.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Brings the sticker to the front by moving it to the end of mViews and its bitmap
                // to the end of bitmapStickers. Example: with three views and this one at index 0,
                // it is removed, tagged 2, and appended at index 2. A view that is already last is
                // left alone.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                stickerTemp.setTag(mViews.size());
                mViews.add(mViews.size(), stickerTemp);
                collageView.bitmapStickers.remove(bitmap);
                collageView.bitmapStickers.add(bitmap);
            }
        });


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.collageContainer.addView(stickerView, params);
        mViews.add(stickerView);

        collageView.bitmapStickers.add(bitmap);
        setCurrentEdit(stickerView);
    }

    /**
     * Keeps the single-editor rule: the previous sticker leaves edit mode before the new one
     * enters it.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Opens sticker/ plus the given relative name and decodes it. It returns null when opening
     * fails, while an error on close is only logged and the decoded bitmap is still returned.
     */
    public Bitmap getBitmapFromAsset(String fileName) {

        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open("sticker/" + fileName);
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Needs a non-null collageView for its identityMatrix. The collage stops drawing its own text
     * while the overlay is shown, so the text does not appear twice. onOk and onCancel both remove
     * the overlay, re-enable the text button and turn collage text back on.
     */
    public void addCanvasTextView() {

        canvasText = new CustomRelativeLayout(context, textDataList, collageView.identityMatrix, textData -> {

        });

        ApplyTextInterface textViewInterface = new ApplyTextInterface() {
            @Override
            public void onCancel() {
                binding.buttonCollageText.setEnabled(true);
                collageView.showText = true;
                binding.collageContainer.removeView(canvasText);
                collageView.postInvalidate();
            }

            @Override
            public void onOk(ArrayList<TextData> textDataList) {
                binding.buttonCollageText.setEnabled(true);
                for (TextData textData :
                        textDataList) {
                    textData.setImageSaveMatrix(collageView.identityMatrix);
                }
                collageView.textDataList = textDataList;
                EditorFragment.this.textDataList = textDataList;
                collageView.showText = true;
                binding.collageContainer.removeView(canvasText);
                collageView.postInvalidate();
            }
        };

        canvasText.setApplyTextListener(textViewInterface);
        collageView.showText = false;
        collageView.invalidate();
        binding.collageContainer.addView(canvasText);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editor;
    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread, so decoding stays off the UI thread.
     */
    public class BitmapWorkerTask extends AsyncTask<Bundle, Void, Void> {

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("loading image!");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Bundle... bundle) {
            // Here the image key is read as a long id, while the camera path reads the same key as
            // a string.
            long imageId = bundle[0].getLong("extra_image_path");
            int orientation = bundle[0].getInt("extra_orientation_path");
            // The decode bound comes from Utility.maxSizeForDimension, and getScaledBitmapFromId
            // uses it together with the stored orientation.
            int dim = Utility.maxSizeForDimension(3, UPPER_SIZE_FOR_LOAD);
            Bitmap bitmap;
            bitmapList = new Bitmap[1];
            bitmap = Utility.getScaledBitmapFromId(context, imageId, orientation, dim, false);
            bitmapList[0] = bitmap;


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Builds the collage the same way as the Glide path in onReady, once the bitmap is
            // ready and the progress dialog has been dismissed.
            FrameLayout collageFrameLayout = binding.collageContainer;
            collageView = new CollageView(context, collageFrameLayout.getWidth(), collageFrameLayout.getHeight(), bitmapList, btmDelete, btmScale, false, false, binding.seekBarBlur.seekBar, () -> {
                if (null != mCurrentView) mCurrentView.setInEdit(false);
            });
            width = collageFrameLayout.getWidth();
            height = collageFrameLayout.getHeight();
            collageFrameLayout.addView(collageView);

            collageView.setBlurBitmap(collageView.blurRadius, false);
            setRatio(1, 1);
            collageView.setCollageSize(collageView.sizeMatrix, 100);
        }
    }

    /**
     * Shows a progress dialog while the sticker packs are read, then shows the Sticker tab's
     * lists.
     */
    public class StickerLoader extends AsyncTask<Void, Void, Void> {
        ProgressDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = new ProgressDialog(context);
            loadingDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // loadAssetsData is posted to the main thread, where it reads the assets and fills
            // stickerPackArrayList.
            requireActivity().runOnUiThread(() -> loadAssetsData());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Shows the pack icons in the primary list and the first pack's stickers in the
            // secondary list; get(0) needs at least one pack.
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            primaryList.clear();
            primaryList.addAll(stickerPackArrayList);
            updatePrimaryList(1, -1);
            secondaryList.clear();
            secondaryList.addAll(stickerPackArrayList.get(0).getStickerItemModelArrayList());
            updateSecondaryList(-1);
        }
    }

    /**
     * Shows a saving dialog, renders the collage through saveBitmap and opens the album when a Uri
     * is returned.
     */
    private class SaveImageTask extends AsyncTask<Object, Object, Object> {

        Uri savedUri = null;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Saving image...");
            progressDialog.show();

        }

        @Override
        protected Object doInBackground(Object... params) {
            // The save work is posted to the main thread because it touches views. The active
            // sticker leaves edit mode first, and the collage then receives the current sticker
            // views.
            requireActivity().runOnUiThread(() -> {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }

                collageView.mViews = mViews;
                savedUri = collageView.saveBitmap(width, height);
            });

            return null;
        }

        @Override
        protected void onPostExecute(Object aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            // A null Uri leaves the user in the editor; the album opens only after a successful
            // save.
            if (null != savedUri) {
                MyAlbumActivity.start(context);
            }
        }
    }

}
