/*
 * Groups every external image in MediaStore into albums by bucket ID, in the order each bucket
 * first appears in the cursor. albumList and bucketIdList stay index-aligned, so a bucket's
 * position in one finds its Album in the other. After the scan, one extra Album is appended whose
 * gridItems hold a summary tile per album. Each real album then gets a grid of its own images.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.renvotix.photoeditor.photographystudio.models.Album;
import com.renvotix.photoeditor.photographystudio.models.GridViewItem;

import java.util.ArrayList;
import java.util.List;

public final class AlbumQuery {


    public static List<Album> getAlbum(Context context){
        return get(context);
    }

    public static List<Album> get(Context context) {

        List<Album> albumList = new ArrayList<>();
        // Bucket IDs in the same order as albumList, so indexOf here gives the matching album's
        // position.
        List<Integer> bucketIdList = new ArrayList<>();


        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.ORIENTATION
        };

        // No selection or sort order is given, so all external images come back in the provider's
        // default order.
        try (Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {

            // A null or empty cursor leaves albumList empty, but the summary Album is still
            // appended below with an empty grid.
            if (cur != null) {
                if (cur.moveToFirst()) {

                    String bucketName;
                    int bucketId;
                    long id;
                    int rotation;
                    int bucketNameColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int bucketIdColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    int idColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int orientationColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                    do {
                        bucketId = cur.getInt(bucketIdColumn);
                        bucketName = cur.getString(bucketNameColumn);
                        id = cur.getLong(idColumn);
                        rotation = cur.getInt(orientationColumn);

                        Album album = new Album();
                        album.ID = bucketId;

                        // For a repeat bucket the fresh Album is dropped and the image joins the
                        // stored one: buckets A, B, A yield two albums, A holding two images.
                        if (bucketIdList.contains(bucketId)) {
                            album = albumList.get(bucketIdList.indexOf(album.ID));
                            album.imageIdList.add(id);
                            album.orientationList.add(rotation);
                        } else {
                            // The first image seen for a bucket becomes its thumbnail and starts
                            // both parallel lists.
                            bucketIdList.add(bucketId);
                            album.name = bucketName;
                            album.imageIdForThumb = id;
                            album.imageIdList.add(album.imageIdForThumb);
                            album.orientationList.add(rotation);
                            albumList.add(album);
                        }
                    } while (cur.moveToNext());

                }
            }
        }

        List<GridViewItem> albumGridViewItemList = new ArrayList<>();
        for (int i = 0; i < albumList.size(); i++) {
            // The tile text is the image count as a string; get(0) is safe because every stored
            // album received at least one orientation.
            albumGridViewItemList.add(new GridViewItem(context, albumList.get(i).name,
                    "" + albumList.get(i).imageIdList.size(), true,
                    albumList.get(i).imageIdForThumb, albumList.get(i).orientationList.get(0)));
        }

        // The summary Album sits last: for A(2) and B(1) the list becomes [A, B, summary], with
        // tiles "A"/"2" and "B"/"1".
        albumList.add(new Album());
        albumList.get(albumList.size() - 1).gridItems = albumGridViewItemList;


        // Stops at size() - 1 so the summary entry keeps its tiles and isn't rebuilt from its own
        // empty lists.
        for (int i = 0; i < albumList.size() - 1; i++) {
            albumList.get(i).gridItems = createGridItemsOnClick(context, albumList, i);
        }

        return albumList;
    }

    /**
     * Both lists were filled together, so index i in each refers to the same image; tiles carry
     * empty title and count.
     */
    private static List<GridViewItem> createGridItemsOnClick(Context context, List<Album> albumList, int index) {
        List<GridViewItem> gridViewItemList = new ArrayList<>();

        Album album = albumList.get(index);
        List<Long> imageIdList = album.imageIdList;
        List<Integer> rotationList = album.orientationList;

        for (int i = 0; i < imageIdList.size(); i++) {
            gridViewItemList.add(new GridViewItem(context, "", "", false, imageIdList.get(i), rotationList.get(i)));
        }

        return gridViewItemList;
    }

}
