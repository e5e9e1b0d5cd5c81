/*
 * Shows the device's images grouped into albums and lets the user pick one image to open in an
 * editor. onReady reads the editor type from the arguments, loads the albums through AlbumQuery,
 * fills the grid with the first album, builds the folder list and then wires the clicks. Picking a
 * folder swaps the grid's items and records selectedFolderIndex. Tapping a grid cell uses that
 * index to look up the image id and orientation, then navigates to the editor screen chosen by
 * editorType.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.adapters.FoldersAdapter;
import com.renvotix.photoeditor.photographystudio.adapters.GridAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentGalleryBinding;
import com.renvotix.photoeditor.photographystudio.models.Album;
import com.renvotix.photoeditor.photographystudio.utils.AlbumQuery;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BaseBindingFragment<FragmentGalleryBinding> {

    /**
     * Argument keys for the chosen image. The image id is stored as a long and the orientation as
     * an int.
     */
    public static final String EXTRA_IMAGE_ID = "extra_image_path";
    public static final String EXTRA_ORIENTATION = "extra_orientation_path";
    List<Album> albumList = new ArrayList<>();
    Context context;
    GridAdapter gridAdapter;
    /**
     * Index into albumList of the album now shown in the grid. It starts at 0 because
     * setGridAdapter shows the first album, and the folder callback updates it so grid positions
     * map to the right album.
     */
    int selectedFolderIndex = 0;
    // 0 = single editor, 1 = mirror, 2 = shapes, 3 = filters
    int editorType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    protected void onReady() {
        // Missing arguments or a missing key leave editorType at 0, the single editor.
        Bundle args = getArguments();
        if (args != null) {
            editorType = args.getInt("extra_editor", 0);
        }
        context = requireContext();

        // loadAlbums must run first, because the adapters and the button label all read albumList.
        // The get(0) calls need at least one album.
        loadAlbums();
        setGridAdapter();
        setFolderRecyclerView();
        binding.btnGalleryFolders.setText(albumList.get(0).name);
        // Toggles the folder list and its blurred backdrop together. The arrow shows drop-down
        // while the list is open and drop-up while it is closed.
        binding.btnGalleryFolders.setOnClickListener(v -> {
            if (binding.recyclerViewFolders.getVisibility() == View.VISIBLE) {
                binding.recyclerViewFolders.setVisibility(View.GONE);
                binding.blurBg.setVisibility(View.GONE);
                binding.btnGalleryFolders.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_arrow_drop_up, null), null);

            } else {
                binding.recyclerViewFolders.setVisibility(View.VISIBLE);
                binding.blurBg.setVisibility(View.VISIBLE);
                binding.btnGalleryFolders.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_arrow_drop_down, null), null);
            }
        });
        binding.btnClose.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // position indexes the selected album's imageIdList and orientationList alongside its
            // gridItems. For example, after picking album 2, tapping cell 5 sends album 2's sixth
            // id and sixth orientation.
            bundle.putLong(EXTRA_IMAGE_ID, albumList.get(selectedFolderIndex).imageIdList.get(position));
            bundle.putInt(EXTRA_ORIENTATION, albumList.get(selectedFolderIndex).orientationList.get(position));
            bundle.putInt("extra_editor", editorType);
            // Types 0 and 2 share the editor destination, and the bundle carries extra_editor to
            // it. A value outside 0 to 3 navigates nowhere.
            if (editorType == 0 || editorType == 2)
                Navigation.findNavController(view).navigate(R.id.action_galleryFragment_to_editorFragment, bundle);
            else if (editorType == 1)
                Navigation.findNavController(view).navigate(R.id.action_galleryFragment_to_mirrorFragment, bundle);
            else if (editorType == 3)
                Navigation.findNavController(view).navigate(R.id.action_galleryFragment_to_filterFragment, bundle);

        });

    }

    private void loadAlbums() {
        // Replaces the initial empty list with the query result, and every later albumList.get
        // depends on this.
        albumList = AlbumQuery.getAlbum(context);

    }

    private void setGridAdapter() {
        gridAdapter = new GridAdapter(context, albumList.get(0).gridItems, binding.gridView);
        binding.gridView.setAdapter(gridAdapter);
    }

    private void setFolderRecyclerView() {
        // On a folder pick, the same grid adapter is kept but its items field is replaced and
        // notifyDataSetChanged redraws the grid. Scrolling to 0 starts the new album at its top.
        // The panel then closes and the button shows the new album's name.
        FoldersAdapter foldersAdapter = new FoldersAdapter(context, albumList.get(albumList.size() - 1).gridItems, albumIndex -> {
            selectedFolderIndex = albumIndex;
            gridAdapter.items = albumList.get(albumIndex).gridItems;
            gridAdapter.notifyDataSetChanged();
            binding.gridView.smoothScrollToPosition(0);
            binding.btnGalleryFolders.setText(albumList.get(albumIndex).name);
            binding.btnGalleryFolders.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_arrow_drop_up, null), null);
            binding.recyclerViewFolders.setVisibility(View.GONE);
            binding.blurBg.setVisibility(View.GONE);

        });
        binding.recyclerViewFolders.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewFolders.setAdapter(foldersAdapter);
    }

}
