/*
 * Shows recent files found by RecentFileTask, which are added to AlbumAdapter one by one as they
 * are reported. Tapping an item opens the viewer with the file's URI string and the camera flag
 * set to false. In selection mode, the share button sends the selected files through
 * Utils.shareFiles. While selection mode is on, back ends it instead of leaving the screen.
 */
package com.renvotix.photoeditor.photographystudio.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.adapters.AlbumAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.ActivityMyAlbumBinding;
import com.renvotix.photoeditor.photographystudio.models.RecentFile;
import com.renvotix.photoeditor.photographystudio.utils.RecentFileTask;
import com.renvotix.photoeditor.photographystudio.utils.Utils;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAlbumActivity extends BaseActivity<ActivityMyAlbumBinding> {
    public static void start(Context context){
        context.startActivity(new Intent(context,MyAlbumActivity.class));
    }

    /**
     * Passed to the adapter and read by the click callback, which indexes it by the adapter
     * position.
     */
    private final List<RecentFile> recentFiles=new ArrayList<>();
    private AlbumAdapter adapter;
    @Override
    protected int getResId() {
        return R.layout.activity_my_album;
    }
    @Override
    protected void onReady() {
        binding.setSelectionCount(1);
        binding.tvSelectedCount.setVisibility(View.GONE);
        binding.btnShare.setVisibility(View.GONE);
        // The adapter is created before loadRecentFiles so that onFileFound always has an adapter
        // to add to.
        adapter = new AlbumAdapter(context, recentFiles,position -> {
            if (adapter.isSelectionStart){
                binding.tvSelectedCount.setVisibility(View.VISIBLE);
                binding.btnShare.setVisibility(View.VISIBLE);
            }
            else {
                // Passing false makes the viewer hide its edit button and parse the string as a
                // URI when sharing.
                ImageViewerActivity.start(activity,recentFiles.get(position).getUri().toString(),false);
            }
        }, selectedCount -> binding.setSelectionCount(selectedCount));
        loadRecentFiles();
        binding.recyclerView.setAdapter(adapter);
        binding.btnBack.setOnClickListener(v->finish());
        binding.btnShare.setOnClickListener(v->{
            // With nothing selected, a toast appears instead of a share.
            if (adapter.getSelectedCount()>0)Utils.shareFiles(context,adapter.getSelectedFiles());
            else Toast.makeText(activity,"No images selected!",Toast.LENGTH_SHORT).show();
        });
    }

    private void loadRecentFiles() {
        RecentFileTask.getRecentFiles(context, new RecentFileTask.OnRecentFileListener() {
            @Override
            public void onFileFound(RecentFile recentFile) {
                adapter.addFile(recentFile);
            }

            @Override
            public void onScanComplete() {

            }
        });
    }
    @Override
    public void onBackPressed() {
        if (adapter.isSelectionStart){
            binding.setSelectionCount(1);
            binding.tvSelectedCount.setVisibility(View.GONE);
            binding.btnShare.setVisibility(View.GONE);
            adapter.isSelectionStart =false;
            // Resets to 1, the same starting value that onReady gives the bound count.
            adapter.selectedCount=1;
            adapter.notifyDataSetChanged();
        }
        else {
            super.onBackPressed();
        }
    }
}
