/*
 * Lets the user pick up to four device images from a bottom-sheet gallery, decodes them on a
 * background task, and rebuilds a CollageView inside collageContainer each time the picks change.
 * Stickers, text and each tab's last settings carry into the new view. The footer tabs decide
 * which controls show and refill the shared primary and secondary icon lists, whose click handlers
 * read selectedOption and selectedFilterOption to decide what a tap means. Stickers are
 * StickerView children over the collage, with their bitmaps mirrored in the collage's sticker
 * list; text arrives from the text screen through MainActivityViewModel. Saving hands the sticker
 * views to the collage and opens the album when a Uri comes back.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.activities.MyAlbumActivity;
import com.renvotix.photoeditor.photographystudio.adapters.CollageLayoutsAdapter;
import com.renvotix.photoeditor.photographystudio.adapters.FoldersAdapter;
import com.renvotix.photoeditor.photographystudio.adapters.GridAdapter;
import com.renvotix.photoeditor.photographystudio.adapters.IconsAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentCollageGalleryBinding;
import com.renvotix.photoeditor.photographystudio.interfaces.ApplyTextInterface;
import com.renvotix.photoeditor.photographystudio.models.Album;
import com.renvotix.photoeditor.photographystudio.models.GridViewItem;
import com.renvotix.photoeditor.photographystudio.models.Parameter;
import com.renvotix.photoeditor.photographystudio.models.StickerItemModel;
import com.renvotix.photoeditor.photographystudio.models.StickerPack;
import com.renvotix.photoeditor.photographystudio.models.TextData;
import com.renvotix.photoeditor.photographystudio.utils.AlbumQuery;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.Utility;
import com.renvotix.photoeditor.photographystudio.viewmodel.MainActivityViewModel;
import com.renvotix.photoeditor.photographystudio.views.CollageView;
import com.renvotix.photoeditor.photographystudio.views.CustomRelativeLayout;
import com.renvotix.photoeditor.photographystudio.views.StickerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The collage maker (no arguments) and the scrapbook (extra_editor 3). Images are picked from the
 * bottom sheet, at most MAX_IMAGES, and every change of the picks rebuilds the collage for the
 * new count; the footer tabs work as in EditorFragment.
 */
public class CollageGalleryFragment extends BaseBindingFragment<FragmentCollageGalleryBinding> {

    /**
     * Upper bound handed to Utility.maxSizeForDimension; the per-image decode limit is derived
     * from it together with the pick count.
     */
    public static final float UPPER_SIZE_FOR_LOAD = 1500;
    /**
     * Collage has layouts for 1 to 4 images.
     */
    public static final int MAX_IMAGES = 4;
    /**
     * One icon per layout that Collage makes for 2, 3 and 4 images, in Collage's order. One image
     * uses Constants.singleImageLayout.
     */
    static final Integer[][] collageLayoutIcons = {
            {R.drawable.collage_2_0, R.drawable.collage_2_1, R.drawable.collage_2_2, R.drawable.collage_2_3},
            {R.drawable.collage_3_0, R.drawable.collage_3_1, R.drawable.collage_3_2, R.drawable.collage_3_3},
            {R.drawable.collage_4_0, R.drawable.collage_4_1, R.drawable.collage_4_2, R.drawable.collage_4_3}
    };
    /**
     * One icon per scrapbook placement that Collage makes for 1 to 4 images.
     */
    static final Integer[] scrapBookLayoutIcons = {R.drawable.scrapbook_0, R.drawable.scrapbook_1};

    /**
     * Handle icons decoded once in onReady and passed to every new CollageView.
     */
    Bitmap btmDelete;
    Bitmap btmScale;
    /**
     * Size of collageContainer when the collage was last built. setRatio and SaveImageTask read
     * it, so it holds 0 until a first collage exists.
     */
    int width;
    int height;
    /**
     * Bitmaps of the current collage, owned by this fragment: releaseCollage recycles them when
     * the collage is replaced or the fragment is destroyed.
     */
    Bitmap[] bitmapList;
    /**
     * True when opened with extra_editor 3. It chooses the layout icon set and the seek bar
     * defaults, and hides the swap and size controls.
     */
    boolean isScrapBook;

    CollageView collageView;
    /**
     * Shared with BitmapWorkerTask, which creates and dismisses it for each decode.
     */
    ProgressDialog progressDialog;
    Context context;
    /**
     * Created lazily by addCanvasTextView; the reference stays set after the overlay is removed
     * from the container.
     */
    CustomRelativeLayout canvasText;
    /**
     * The sticker currently in edit mode. It is set on add and on edit, and taken out of edit mode
     * before a save.
     */
    private StickerView mCurrentView;
    /**
     * Sticker views in the order they were added, handed to the collage when it saves.
     */
    private final ArrayList<View> mViews = new ArrayList<>();
    /**
     * Backing lists of primaryAdapter and secondaryAdapter. The tabs clear and refill these same
     * objects, because the adapters were built on them and only need a notify afterwards.
     */
    List<Object> primaryList = new ArrayList<>();
    List<Object> secondaryList = new ArrayList<>();
    /**
     * Filled once by StickerLoader; while it is empty, the sticker tab starts a load instead of
     * showing packs.
     */
    List<StickerPack> stickerPackArrayList = new ArrayList<>();
    IconsAdapter primaryAdapter;
    IconsAdapter secondaryAdapter;
    CollageLayoutsAdapter collageLayoutsAdapter;
    /**
     * The text items shared with each new CollageView; onOk replaces this with the list it
     * receives.
     */
    ArrayList<TextData> textDataList = new ArrayList<>();

    /**
     * Results of AlbumQuery. Index 0 fills the grid first and gives the folder button its first
     * label.
     */
    List<Album> albumList = new ArrayList<>();
    GridAdapter gridAdapter;
    BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * The picked images in the order they were picked; the collage takes them in this order.
     */
    List<GridViewItem> selectedItemList = new ArrayList<>();

    /**
     * The order follows the selectedOption values 0, 1, 2, 3, 5, 6, 7 and 8 (this screen has no
     * blur tab, 4 in EditorFragment).
     */
    int[] footerOptionIds = {R.id.button_collage_basics, R.id.button_collage_filter, R.id.button_collage_layout, R.id.button_collage_sticker, R.id.button_collage_background, R.id.button_collage_space, R.id.button_collage_ratio, R.id.button_collage_text};
    /**
     * footerIcons and footerIconsWhite are indexed like footerOptionIds, so all three arrays must
     * keep the same length and order.
     */
    int[] footerIcons = {R.drawable.ic_basics, R.drawable.ic_filter, R.drawable.ic_layout, R.drawable.ic_stickers, R.drawable.ic_background, R.drawable.ic_space, R.drawable.ic_ratio, R.drawable.ic_text};
    int[] footerIconsWhite = {R.drawable.ic_basics_white, R.drawable.ic_filter_white, R.drawable.ic_layout_white, R.drawable.ic_stickers_white, R.drawable.ic_background_white, R.drawable.ic_space_white, R.drawable.ic_ratio_white, R.drawable.ic_text_white};
    /**
     * Cards that setSelectedItemBgForFilterOptions repaints; the hidden blur card is included and
     * simply gets white.
     */
    int[] filterOptionsIds = {R.id.button_fx, R.id.button_frame, R.id.button_light, R.id.button_texture, R.id.button_blur};
    /**
     * Footer tab: 0 basics, 1 filter, 2 layout, 3 sticker, 5 background, 6 space, 7 ratio, 8 text.
     */
    private int selectedOption = 0;
    /**
     * Filter sub-option: 0 fx, 1 frame, 2 light, 3 texture.
     */
    private int selectedFilterOption = 1;
    /**
     * Last picked index in each list. These are reapplied to a rebuilt collage and used to mark
     * the selection when a list is shown again; 0 counts as none for frame, light and texture.
     */
    private int selectedFrameIndex = 0;
    private int selectedBackgroundPatternIndex = 0;
    private int selectedLightEffectIndex = 0;
    private int selectedTextureIndex = 0;
    private int selectedRatioIndex = 0;
    /**
     * The last background colour (as a colour) or pattern (as a drawable id) chosen, or null;
     * a rebuilt collage gets it again.
     */
    private Integer backgroundColor;
    /**
     * On a rebuild the pattern is applied after the colour, so a pattern chosen later wins over an
     * earlier colour.
     */
    private Integer backgroundPattern;

    @Override
    protected void onReady() {

        // Scoped to the activity, so the text screen and this fragment share one view model and
        // its text reaches this observer.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // Text from the text screen lands on the collage as in EditorFragment.
        mainActivityViewModel.getTextData().observe(this, item -> {
            // Text that arrives while no collage exists is dropped.
            if (null != collageView) {
                if (canvasText == null) {
                    addCanvasTextView();
                }
                float containerWidth = binding.collageContainer.getWidth();
                float containerHeight = binding.collageContainer.getHeight();
                Rect bounds = new Rect();
                // The box is measured on the sample string "Preview Text" (12 characters) with the
                // item's paint and then centred. In a 1000 by 800 container, a 300 by 60 box gives
                // xPos 350 and yPos 370.
                item.textPaint.getTextBounds("Preview Text", 0, 12, bounds);
                item.xPos = containerWidth / 2 - bounds.width() / 2;
                item.yPos = containerHeight / 2 - bounds.height() / 2;
                canvasText.addTextView(item);
            }
        });

        Bundle arguments = getArguments();
        // Missing arguments, or any other extra_editor value, mean the plain collage maker.
        isScrapBook = arguments != null && arguments.getInt("extra_editor") == 3;
        context = requireContext();
        btmDelete = BitmapFactory.decodeResource(getResources(), R.drawable.ic_collage_delete);
        btmScale = BitmapFactory.decodeResource(getResources(), R.drawable.ic_collage_scale);

        // The adapters are built first because createCollage and the tab listeners use them.
        initializeRecyclerView();
        setClickListeners();
        // The defaults are set before the listeners are attached, and no collage exists yet, so
        // nothing reacts to these first values.
        setSeekBarChangeListeners();
        setGallery();
        binding.layoutFilterOptions.buttonBlur.setVisibility(View.GONE);
        // CollageView swaps images and draws the size scale only in collage mode.
        if (isScrapBook) {
            binding.btnSwapImage.setVisibility(View.GONE);
            binding.size.setVisibility(View.GONE);
        }

        // The starting highlight matches selectedOption 0 and selectedFilterOption 1: the basics
        // tab and the frame card.
        binding.buttonCollageBasics.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.buttonCollageBasics.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        binding.buttonCollageBasics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_basics_white, 0, 0);
        binding.layoutFilterOptions.buttonFrame.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.layoutFilterOptions.ivFrame.setImageResource(R.drawable.ic_button_frame_white);
        setVisibilities(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        // Nothing is picked yet, so this shows the hint and hides every editing control.
        updatePickViews();
    }

    /**
     * The bottom sheet lists the device's images by folder as GalleryFragment does. It opens
     * expanded; the footer bar opens and closes it.
     */
    private void setGallery() {
        albumList = AlbumQuery.getAlbum(context);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetBehaviorId.getRoot());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The grid starts on the first album's items.
        gridAdapter = new GridAdapter(context, albumList.get(0).gridItems, binding.bottomSheetBehaviorId.gridView);
        binding.bottomSheetBehaviorId.gridView.setAdapter(gridAdapter);
        // A tap picks an image, a tap on a picked image takes its pick back.
        binding.bottomSheetBehaviorId.gridView.setOnItemClickListener((parent, view, position, id) -> {
            GridViewItem item = gridAdapter.items.get(position);
            // selectedItemCount acts as a 0-or-1 picked flag kept on the item itself, so a pick
            // survives switching folders. With MAX_IMAGES 4, a fifth pick only shows the limit
            // toast and starts no rebuild.
            if (item.selectedItemCount > 0) {
                item.selectedItemCount--;
                selectedItemList.remove(item);
            } else if (selectedItemList.size() < MAX_IMAGES) {
                item.selectedItemCount++;
                selectedItemList.add(item);
            } else {
                Toast.makeText(context, getString(R.string.collage_limit, MAX_IMAGES), Toast.LENGTH_SHORT).show();
                return;
            }
            onPicksChanged();
        });

        // Choosing a folder swaps the grid's item list in place, scrolls back to the top, relabels
        // the button and closes the folder list.
        FoldersAdapter foldersAdapter = new FoldersAdapter(context, albumList.get(albumList.size() - 1).gridItems, albumIndex -> {
            gridAdapter.items = albumList.get(albumIndex).gridItems;
            gridAdapter.notifyDataSetChanged();
            binding.bottomSheetBehaviorId.gridView.smoothScrollToPosition(0);
            binding.layoutFooter.btnGalleryFolders.setText(albumList.get(albumIndex).name);
            showFolders(false);
        });
        binding.bottomSheetBehaviorId.recyclerViewFolders.setLayoutManager(new LinearLayoutManager(context));
        binding.bottomSheetBehaviorId.recyclerViewFolders.setAdapter(foldersAdapter);

        binding.layoutFooter.btnGalleryFolders.setText(albumList.get(0).name);
        binding.layoutFooter.btnGalleryFolders.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Keeps the sheet expanded and toggles the folder list open or shut.
            showFolders(binding.bottomSheetBehaviorId.recyclerViewFolders.getVisibility() != View.VISIBLE);
        });
        // A tap on the footer flips the sheet between expanded and collapsed.
        binding.layoutFooter.footer.setOnClickListener(v -> bottomSheetBehavior.setState(
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED));
    }

    /**
     * The blurred backdrop follows the list's visibility, and the arrow points down while the list
     * is open.
     */
    private void showFolders(boolean show) {
        binding.bottomSheetBehaviorId.recyclerViewFolders.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.bottomSheetBehaviorId.blurBg.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutFooter.btnGalleryFolders.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(),
                show ? R.drawable.ic_arrow_drop_down : R.drawable.ic_arrow_drop_up, null), null);
    }

    /**
     * Redraws the grid's pick marks and the controls right away. It then decodes a copy of the
     * picks, so later taps cannot change the list the task reads; each change starts its own task.
     */
    private void onPicksChanged() {
        gridAdapter.notifyDataSetChanged();
        updatePickViews();
        new BitmapWorkerTask(new ArrayList<>(selectedItemList)).execute();
    }

    /**
     * The hint shows while nothing is picked; the editing controls only while something is.
     */
    private void updatePickViews() {
        int controlsVisibility = selectedItemList.isEmpty() ? View.INVISIBLE : View.VISIBLE;
        binding.selectImagesTxt.setVisibility(selectedItemList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.bottomContainer.setVisibility(controlsVisibility);
        binding.collageFooter.setVisibility(controlsVisibility);
        binding.btnSave.setVisibility(controlsVisibility);
        // The filter panel shows only while controls are visible and the filter tab is the current
        // one.
        binding.layoutFilterOptions.getRoot().setVisibility(controlsVisibility == View.VISIBLE && selectedOption == 1 ? View.VISIBLE : View.INVISIBLE);
        if (!isScrapBook) {
            // Swapping needs at least two images.
            binding.btnSwapImage.setVisibility(selectedItemList.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Replaces the collage with one of the given images. Stickers, text and the settings of the
     * tabs carry over; the layout starts again at the first one of the new count.
     */
    private void createCollage(Bitmap[] bitmaps) {
        FrameLayout collageFrameLayout = binding.collageContainer;
        ArrayList<Bitmap> bitmapStickers = new ArrayList<>();
        boolean showText = false;
        // The old view's sticker bitmaps and text flag are saved before that view is dropped.
        if (collageView != null) {
            bitmapStickers = collageView.bitmapStickers;
            showText = collageView.showText;
            collageFrameLayout.removeView(collageView);
            // Must run before bitmapList is reassigned below: releaseCollage recycles whatever
            // bitmapList holds and reads the old collageView's shapes and masks.
            releaseCollage();
            collageView = null;
        }
        bitmapList = bitmaps;
        binding.selectAnotherImageTxt.setVisibility(View.GONE);
        // An empty array, after the last pick is taken back, leaves the container without a
        // collage and collageView null.
        if (bitmaps.length == 0) {
            return;
        }
        // The callback fires when the collage is touched. It ends sticker editing, and on the next
        // frame hides the swap hint unless swap mode is still on.
        collageView = new CollageView(context, collageFrameLayout.getWidth(), collageFrameLayout.getHeight(), bitmapList, btmDelete, btmScale, showText, isScrapBook, binding.sizeSeekBar1, () -> {
            if (null != mCurrentView) mCurrentView.setInEdit(false);
            // A swap happens in the touch handling that follows this call.
            binding.collageContainer.post(() -> {
                if (collageView != null && !collageView.swapMode) {
                    binding.selectAnotherImageTxt.setVisibility(View.GONE);
                }
            });
        });
        // Stored for setRatio and for the save, both of which work in this container size.
        width = collageFrameLayout.getWidth();
        height = collageFrameLayout.getHeight();
        // One fresh Parameter per image, so per-image adjustments do not carry into a rebuilt
        // collage.
        collageView.parameterList = new Parameter[bitmapList.length];
        for (int i = 0; i < bitmapList.length; i++) {
            collageView.parameterList[i] = new Parameter();
        }
        // The old list object is reused, so stickers keep their bitmaps and their order.
        collageView.bitmapStickers = bitmapStickers;
        collageView.textDataList = textDataList;
        // Below the stickers, which stay in the container.
        collageFrameLayout.addView(collageView, 0);

        // The layout icons switch to the new count and the first one is marked, matching the
        // restart at the first layout.
        collageLayoutsAdapter.setCollageLayoutList(getLayoutIcons());
        collageLayoutsAdapter.setSelectedPosition(0);
        collageLayoutsAdapter.notifyDataSetChanged();
        // The stored ratio index and the seek bars' current values are reapplied, then the frame,
        // light, texture and background picks; indexes of 0 count as none and are skipped.
        setRatioIndex(selectedRatioIndex);
        collageView.setPathPadding(collageView.currentCollageIndex, binding.spaceSeekBar1.getProgress());
        collageView.setCollageSize(collageView.sizeMatrix, binding.sizeSeekBar1.getProgress());
        collageView.setCornerRadius(binding.cornerSeekBar1.getProgress());
        if (selectedFrameIndex > 0) {
            collageView.drawFrame(selectedFrameIndex);
        }
        if (selectedLightEffectIndex > 0) {
            collageView.drawLightEffect(selectedLightEffectIndex);
        }
        if (selectedTextureIndex > 0) {
            collageView.drawTexture(selectedTextureIndex);
        }
        if (backgroundColor != null) {
            collageView.setPatternPaintColor(backgroundColor);
        }
        if (backgroundPattern != null) {
            collageView.setPatternPaint(backgroundPattern);
        }
    }

    /**
     * The icons of the layouts Collage makes for the current count.
     */
    private Integer[] getLayoutIcons() {
        if (isScrapBook) {
            return scrapBookLayoutIcons;
        }
        if (bitmapList.length == 1) {
            return Constants.singleImageLayout;
        }
        // Counts 2 to 4 map to rows 0 to 2, so 3 images give the collage_3 row. createCollage
        // returns before calling this when there are 0 images.
        return collageLayoutIcons[bitmapList.length - 2];
    }

    private void setSeekBarChangeListeners() {
        // The scrapbook starts with no spacing and no size change; the collage maker takes its
        // defaults from integer resources.
        binding.spaceSeekBar1.setProgress(isScrapBook ? 0 : getResources().getInteger(R.integer.default_space_value));
        binding.sizeSeekBar1.setProgress(isScrapBook ? 0 : getResources().getInteger(R.integer.default_ssize_value));
        binding.spaceSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each listener ignores changes while no collage exists; createCollage reads the
                // current progress later anyway.
                if (null != collageView) {
                    // Padding applies to the layout currently shown.
                    collageView.setPathPadding(collageView.currentCollageIndex, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.sizeSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (null != collageView) {
                    collageView.setCollageSize(collageView.sizeMatrix, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.cornerSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (null != collageView) {
                    collageView.setCornerRadius(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the last collage's images and masks when the fragment goes away.
        releaseCollage();
    }

    /**
     * Releases the loaded images, each shape's bitmaps and the collage masks, as EditorFragment
     * does.
     */
    private void releaseCollage() {
        // Null entries in bitmapList are skipped.
        if (null != bitmapList) {
            for (Bitmap bitmap : bitmapList) {
                if (null != bitmap) {
                    bitmap.recycle();
                }
            }
        }
        if (null != collageView) {
            if (collageView.shapeLayoutList != null) {
                for (int i = 0; i < collageView.shapeLayoutList.size(); i++) {
                    // Every shape of every layout frees its own bitmaps.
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
                        // A mask that is already recycled is not recycled again, and each slot is
                        // nulled so a second call finds nothing to free.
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
     * Highlights the tapped footer tab and gives it the white icon; the others get the normal
     * icon and no highlight.
     */
    private void selectFooterOption(int id, int option) {
        // Matching is by view id. The option number, which skips 4, is only stored and never used
        // as an index into these arrays.
        for (int i = 0; i < footerOptionIds.length; i++) {
            Button b = binding.getRoot().findViewById(footerOptionIds[i]);
            if (footerOptionIds[i] == id) {
                b.setBackgroundResource(R.color.colorPrimary);
                b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                b.setCompoundDrawablesRelativeWithIntrinsicBounds(0, footerIconsWhite[i], 0, 0);
            } else {
                b.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
                b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                b.setCompoundDrawablesRelativeWithIntrinsicBounds(0, footerIcons[i], 0, 0);
            }
        }
        selectedOption = option;
    }

    private void setClickListeners() {
        binding.buttonCollageBasics.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 0);
            setVisibilities(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        });
        binding.buttonCollageFilter.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 1);
            // Shows the filter panel and the secondary list, and hides the primary list.
            setVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            // Entering the filter tab reloads the list of the last chosen filter sub-option.
            showFilterOptionList();
        });
        binding.buttonCollageLayout.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 2);
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            // The layout tab puts collageLayoutsAdapter into the primary list, replacing
            // primaryAdapter, and scrolls to the selected layout.
            binding.primaryRecyclerView.setAdapter(collageLayoutsAdapter);
            binding.primaryRecyclerView.smoothScrollToPosition(collageLayoutsAdapter.getSelectedPosition());
        });
        binding.buttonCollageSticker.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 3);
            // Stickers are scanned from assets only once.
            if (stickerPackArrayList.isEmpty()) {
                // The loader shows the packs itself once scanning ends.
                new StickerLoader().execute();
            } else {
                showStickerPacks();
            }
        });
        binding.buttonCollageBackground.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 5);
            // The background tab always restarts on the plain colours.
            selectedBackgroundPatternIndex = 0;
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
            secondaryList.clear();
            Collections.addAll(secondaryList, Constants.colorBg);
            // Colours go into the secondary list with none marked; pattern groups go into the
            // primary list with group 0, the colours, marked.
            updateSecondaryList(-1);
            primaryList.clear();
            Collections.addAll(primaryList, Constants.patternBg_icons);
            updatePrimaryList(0, 0);
        });
        binding.buttonCollageSpace.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 6);
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        });
        binding.buttonCollageRatio.setOnClickListener(v -> {
            selectFooterOption(v.getId(), 7);
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            primaryList.clear();
            Collections.addAll(primaryList, Constants.ratio);
            // The ratio list marks the stored ratio.
            updatePrimaryList(0, selectedRatioIndex);
        });
        binding.buttonCollageText.setOnClickListener(v -> {
            // Disabled until the text overlay reports onOk or onCancel.
            binding.buttonCollageText.setEnabled(false);
            selectFooterOption(v.getId(), 8);
            // Every tab control is hidden while the text screen is open.
            setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            // The overlay is built before navigating, so the collage's own text is already hidden
            // while editing.
            addCanvasTextView();
            Navigation.findNavController(v).navigate(R.id.action_collageGalleryFragment_to_textFragment);
        });

        // Codes passed to setShapeScaleMatrix: 0 inside, 1 fill, 2 rotate right, 3 rotate left, 4
        // flip horizontal, 5 flip vertical.
        binding.layoutBasicOptions.collageContextInside.setOnClickListener(v -> collageView.setShapeScaleMatrix(0));
        binding.layoutBasicOptions.collageContextFill.setOnClickListener(v -> collageView.setShapeScaleMatrix(1));
        binding.layoutBasicOptions.collageContextRotateRight.setOnClickListener(v -> collageView.setShapeScaleMatrix(2));
        binding.layoutBasicOptions.collageContextRotateLeft.setOnClickListener(v -> collageView.setShapeScaleMatrix(3));
        binding.layoutBasicOptions.collageContextFlipHorizontal.setOnClickListener(v -> collageView.setShapeScaleMatrix(4));
        binding.layoutBasicOptions.collageContextFlipVertical.setOnClickListener(v -> collageView.setShapeScaleMatrix(5));

        binding.layoutFilterOptions.buttonFx.setOnClickListener(v -> {
            // Fx only highlights its card and stores option 0; it shows no list.
            setSelectedItemBgForFilterOptions(v.getId());
            selectedFilterOption = 0;
        });
        binding.layoutFilterOptions.buttonFrame.setOnClickListener(v -> selectFilterOption(v, 1));
        binding.layoutFilterOptions.buttonLight.setOnClickListener(v -> selectFilterOption(v, 2));
        binding.layoutFilterOptions.buttonTexture.setOnClickListener(v -> selectFilterOption(v, 3));
        binding.btnSwapImage.setOnClickListener(v -> {
            // CollageView handles the swap itself; the hint stays until the collage callback finds
            // swap mode off.
            collageView.swapMode = true;
            binding.selectAnotherImageTxt.setVisibility(View.VISIBLE);
        });
        // Each tap starts a separate save task.
        binding.btnSave.setOnClickListener(v -> new SaveImageTask().execute());
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    private void showStickerPacks() {
        setVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        primaryList.clear();
        primaryList.addAll(stickerPackArrayList);
        updatePrimaryList(1, -1);
        secondaryList.clear();
        // Requires at least one loaded pack; the first pack's stickers fill the secondary list
        // with nothing marked.
        secondaryList.addAll(stickerPackArrayList.get(0).getStickerItemModelArrayList());
        updateSecondaryList(-1);
    }

    /**
     * Chooses the filter sub-option of the tapped card (1 frames, 2 light effects, 3 textures):
     * its card and white icon are highlighted and its list is shown.
     */
    private void selectFilterOption(View card, int option) {
        // Only the frame, light and texture cards swap icons; the tapped one gets the white icon.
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
            // The card with the tapped id gets the primary colour, and every other card turns
            // white.
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), optionId == id ? R.color.colorPrimary : R.color.white, null));
        }
    }

    /**
     * Shows the icon list in the primary list (the layout tab shows CollageLayoutsAdapter there)
     * with the given type and selected index; -1 marks nothing.
     */
    private void updatePrimaryList(int type, int position) {
        // Set again because the layout tab may have left collageLayoutsAdapter in this list.
        binding.primaryRecyclerView.setAdapter(primaryAdapter);
        primaryAdapter.setType(type);
        primaryAdapter.setSelectedItemIndex(position);
        primaryAdapter.notifyDataSetChanged();
        // An index of -1, meaning none, scrolls to the top instead of to an invalid position.
        binding.primaryRecyclerView.smoothScrollToPosition(Math.max(position, 0));
    }

    private void updateSecondaryList(int position) {
        // The secondary list is always shown as type 0.
        secondaryAdapter.setType(0);
        secondaryAdapter.setSelectedItemIndex(position);
        secondaryAdapter.notifyDataSetChanged();
        binding.secondaryRecyclerView.smoothScrollToPosition(Math.max(position, 0));
    }

    /**
     * Visibilities of: basic options, filter options, primary list, secondary list, the space
     * tab's three seek bars. The filter blur seek bar stays hidden.
     */
    private void setVisibilities(int basics, int filter, int primary, int secondary, int space) {
        binding.layoutBasicOptions.getRoot().setVisibility(basics);
        binding.layoutFilterOptions.getRoot().setVisibility(filter);
        binding.primaryRecyclerView.setVisibility(primary);
        binding.secondaryRecyclerView.setVisibility(secondary);
        // layoutTabBorder2 holds the space tab's seek bars.
        binding.layoutTabBorder2.setVisibility(space);
        binding.seekBarFilterBlur.getRoot().setVisibility(View.INVISIBLE);
    }

    private void initializeRecyclerView() {
        // Starts with no icons; createCollage supplies the icons once a collage exists.
        collageLayoutsAdapter = new CollageLayoutsAdapter(context, new Integer[0], position -> {
            collageLayoutsAdapter.setSelectedPosition(position);
            collageView.setCurrentCollageIndex(position);
        });
        primaryAdapter = new IconsAdapter(context, primaryList, position -> {
            // A primary tap means a sticker pack in the sticker tab, a pattern group in the
            // background tab and a ratio in the ratio tab. Other tabs only scroll.
            switch (selectedOption) {
                case 3:
                    secondaryList.clear();
                    secondaryList.addAll(stickerPackArrayList.get(position).getStickerItemModelArrayList());
                    updateSecondaryList(-1);
                    break;
                case 5:
                    selectedBackgroundPatternIndex = position;
                    secondaryList.clear();
                    // Group 0 is the plain colours; any other position indexes
                    // Constants.patternBgArr, so position 2 shows patternBgArr[2].
                    if (position == 0) {
                        Collections.addAll(secondaryList, Constants.colorBg);
                    } else {
                        Collections.addAll(secondaryList, Constants.patternBgArr[position]);
                    }
                    updateSecondaryList(-1);
                    break;
                case 7:
                    // Stored so that a rebuilt collage keeps the same ratio.
                    selectedRatioIndex = position;
                    setRatioIndex(position);
                    break;
            }
            binding.primaryRecyclerView.smoothScrollToPosition(position);
        });
        secondaryAdapter = new IconsAdapter(context, secondaryList, position -> {
            switch (selectedOption) {
                case 1:
                    // Light effect and texture exclude each other.
                    switch (selectedFilterOption) {
                        case 1:
                            // A frame index of 0 is kept by createCollage as none and not redrawn.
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
                    // In the sticker tab, secondary items are StickerItemModel objects whose name
                    // already includes the pack folder.
                    StickerItemModel stickerItemModel = (StickerItemModel) secondaryList.get(position);
                    addStickerView(getBitmapFromAsset(stickerItemModel.getStickerName()));
                    break;
                case 5:
                    collageView.backgroundMode = 0;
                    if (selectedBackgroundPatternIndex == 0) {
                        // The colour list holds colour resource ids, resolved to a colour here.
                        // Choosing a colour clears the stored pattern.
                        backgroundColor = getResources().getColor((int) secondaryList.get(position));
                        backgroundPattern = null;
                        collageView.setPatternPaintColor(backgroundColor);
                    } else {
                        // Choosing a pattern keeps the stored colour, which a rebuild applies
                        // first.
                        backgroundPattern = (int) secondaryList.get(position);
                        collageView.setPatternPaint(backgroundPattern);
                    }
                    break;
            }
            binding.secondaryRecyclerView.smoothScrollToPosition(position);
        });
        binding.secondaryRecyclerView.setAdapter(secondaryAdapter);
        binding.primaryRecyclerView.setAdapter(primaryAdapter);
    }

    /**
     * Positions follow the order of Constants.ratio, as in EditorFragment.
     */
    private void setRatioIndex(int position) {
        // Positions 0 to 10 map to fixed width-to-height pairs; for example, 9 gives 16 by 9. Any
        // other index changes nothing.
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
    }

    private void setRatio(float mulX, float mulY) {
        // mulX and mulY must be set before updateShapeListForRatio runs, because it recomputes the
        // shapes from them and the stored container width.
        collageView.mulX = mulX;
        collageView.mulY = mulY;
        collageView.updateShapeListForRatio(width);
    }

    /**
     * Each subfolder of assets/sticker is a pack: its icon.png is the pack icon and every other
     * file a sticker named "pack/file".
     */
    public void loadAssetsData() {
        // Runs on StickerLoader's background thread.
        try {
            String[] assetPackList = requireContext().getAssets().list("sticker");
            for (String assetPackName : assetPackList) {
                String[] assetItemList = requireContext().getAssets().list("sticker/" + assetPackName);
                StickerPack stickerPack = new StickerPack();
                stickerPack.setPackName(assetPackName);
                ArrayList<StickerItemModel> stickerItemModelArrayList = new ArrayList<>();
                for (String assetItemName : assetItemList) {
                    // icon.png becomes the pack's icon and is kept out of the sticker list.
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
            // A failure stops the scan, and the packs added before it stay in the list.
            e.printStackTrace();
        }
    }

    /**
     * Each sticker is its own view over the collage, and its bitmap is also in
     * collageView.bitmapStickers.
     */
    private void addStickerView(Bitmap stickerBitmap) {
        StickerView stickerView = new StickerView(context);
        stickerView.setBitmap(stickerBitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Delete removes the sticker from all three places: the order list, the collage's
                // bitmap list and the container.
                mViews.remove(stickerView);
                collageView.bitmapStickers.remove(stickerBitmap);
                binding.collageContainer.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // The sticker edited before leaves edit mode before the tapped one enters it.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews and its bitmap to the end of
                // bitmapStickers, so both lists keep the same order. With three stickers, raising
                // the first removes it (size 2), tags it 2 and appends it.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                stickerTemp.setTag(mViews.size());
                mViews.add(mViews.size(), stickerTemp);
                collageView.bitmapStickers.remove(stickerBitmap);
                collageView.bitmapStickers.add(stickerBitmap);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added above the collage, which sits at index 0 in the container.
        binding.collageContainer.addView(stickerView, params);
        mViews.add(stickerView);
        collageView.bitmapStickers.add(stickerBitmap);
        // Only the new sticker stays in edit mode.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * fileName is relative to the "sticker" asset folder. Returns null if it cannot be opened.
     */
    public Bitmap getBitmapFromAsset(String fileName) {
        // The stream is closed after decoding; a stickerName of "pack/file" opens
        // "sticker/pack/file".
        try (InputStream istr = context.getAssets().open("sticker/" + fileName)) {
            return BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A text overlay over the collage while the text screen is open, as in EditorFragment.
     */
    public void addCanvasTextView() {
        // Needs an existing collage, since it takes collageView's identity matrix. The overlay
        // edits the fragment's textDataList.
        canvasText = new CustomRelativeLayout(context, textDataList, collageView.identityMatrix, textData -> {

        });
        ApplyTextInterface textViewInterface = new ApplyTextInterface() {
            @Override
            public void onCancel() {
                // Cancel re-enables the text tab and shows the collage's own text again, leaving
                // the list unchanged.
                binding.buttonCollageText.setEnabled(true);
                collageView.showText = true;
                binding.collageContainer.removeView(canvasText);
                collageView.postInvalidate();
            }

            @Override
            public void onOk(ArrayList<TextData> textDataList) {
                binding.buttonCollageText.setEnabled(true);
                for (TextData textData : textDataList) {
                    // Each text gets the collage's identity matrix for use when saving.
                    textData.setImageSaveMatrix(collageView.identityMatrix);
                }
                collageView.textDataList = textDataList;
                // Also stored here, so a collage rebuilt later receives the new list.
                CollageGalleryFragment.this.textDataList = textDataList;
                collageView.showText = true;
                binding.collageContainer.removeView(canvasText);
                collageView.postInvalidate();
            }
        };
        canvasText.setApplyTextListener(textViewInterface);
        // The collage stops drawing its own text while the overlay shows the editable copies.
        collageView.showText = false;
        collageView.invalidate();
        binding.collageContainer.addView(canvasText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collage_gallery;
    }

    /**
     * Decodes the picked images off the UI thread, each scaled for the count, then rebuilds the
     * collage on the UI thread.
     */
    public class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap[]> {
        /**
         * The copy taken in onPicksChanged, so later picks do not change what this task decodes.
         */
        final List<GridViewItem> items;

        BitmapWorkerTask(List<GridViewItem> items) {
            this.items = items;
        }

        @Override
        protected void onPreExecute() {
            // Replaces the fragment's shared dialog; the user cannot dismiss it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("loading image!");
            progressDialog.show();
        }

        @Override
        protected Bitmap[] doInBackground(Void... params) {
            // Math.max keeps the count passed to maxSizeForDimension at 1 or more when the picks
            // are empty; the loop then runs zero times and yields an empty array.
            int dim = Utility.maxSizeForDimension(Math.max(items.size(), 1), UPPER_SIZE_FOR_LOAD);
            Bitmap[] bitmaps = new Bitmap[items.size()];
            for (int i = 0; i < items.size(); i++) {
                // Each image is decoded from its id and orientation and limited by dim.
                bitmaps[i] = Utility.getScaledBitmapFromId(context, items.get(i).imageId, items.get(i).orientation, dim, false);
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Runs on the UI thread, so createCollage can change views directly.
            createCollage(bitmaps);
        }
    }

    /**
     * Fills stickerPackArrayList on first use of the sticker tab, then shows the packs.
     */
    public class StickerLoader extends AsyncTask<Void, Void, Void> {
        ProgressDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Fills stickerPackArrayList off the UI thread.
            loadAssetsData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Runs on the UI thread once the packs are loaded.
            showStickerPacks();
        }
    }

    /**
     * Renders the collage with its stickers and text through CollageView.saveBitmap and opens
     * the album when a Uri came back.
     */
    private class SaveImageTask extends AsyncTask<Object, Object, Object> {

        /**
         * Written by the runnable posted to the UI thread and read in onPostExecute; null means
         * there is nothing to open.
         */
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
            // The render is posted to the UI thread through runOnUiThread; the background thread
            // only posts it.
            requireActivity().runOnUiThread(() -> {
                if (mCurrentView != null) {
                    // The edited sticker leaves edit mode before the render.
                    mCurrentView.setInEdit(false);
                }
                // Hands over the sticker views in their current order.
                collageView.mViews = mViews;
                // width and height are the container size stored when the collage was built.
                savedUri = collageView.saveBitmap(width, height);
            });
            return null;
        }

        @Override
        protected void onPostExecute(Object aVoid) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            if (null != savedUri) {
                // Opens the album only after a save that produced a Uri.
                MyAlbumActivity.start(context);
            }
        }
    }
}
