/*
 * Finds images whose path contains Pictures/<app directory> by querying MediaStore newest first,
 * and streams a content URI for each to a listener. getRecentFiles runs loadImages on RxJava's io
 * scheduler and delivers results on the main thread. The listener sees onFileFound per image, then
 * onScanComplete. The helpers at the bottom list and sort .jpg files in a fixed external-storage
 * folder by modification time.
 */
package com.renvotix.photoeditor.photographystudio.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.models.RecentFile;
import com.lw.internalmarkiting.task.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class RecentFileTask {
    private static final String JPG = ".jpg";
    private static final File SAVE_DIRECTORY =
            new File(Environment.getExternalStorageDirectory(), "Photo Editor");
    /**
     * Compares second against first, so later modification times sort earlier.
     */
    private static final Comparator<File> DESCENDING_ORDER = (first, second) ->
            Long.compare(second.lastModified(), first.lastModified());

    /**
     * Only onNext and onComplete reach the listener; errors stay with BaseObserver and the
     * listener hears nothing about them.
     */
    public static void getRecentFiles(Context context, OnRecentFileListener listener) {
        Observable.create((ObservableEmitter<RecentFile> emitter) -> loadImages(context, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecentFile>() {
                    @Override
                    public void onNext(RecentFile recentFile) {
                        // The super calls keep whatever BaseObserver does before the listener is
                        // told.
                        super.onNext(recentFile);
                        listener.onFileFound(recentFile);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        listener.onScanComplete();
                    }
                });
    }

    private static void loadImages(Context context, ObservableEmitter<RecentFile> emitter) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.getContentUri("external");
        final String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED};

        // only images from the app's folder under Pictures
        String directoryName = context.getString(R.string.directory);

        // The LIKE pattern "%Pictures/<dir>%" matches any path containing that segment, and
        // DATE_MODIFIED DESC makes emissions arrive newest first.
        try (Cursor cursor = cr.query(uri, projection, MediaStore.Files.FileColumns.DATA + " like ? ",
                new String[]{"%" + Environment.DIRECTORY_PICTURES + File.separator + directoryName + "%"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {

            // Only _ID is read; the URI below is rebuilt from it.
            int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.getContentUri("external"), id);
                emitter.onNext(new RecentFile(contentUri));
            }
            // Completion follows the last row; an exception here propagates to Observable.create,
            // which turns it into onError.
            emitter.onComplete();
        }
    }

    private static File[] getFiles() {
        // The suffix test is case-sensitive, so ".JPG" files are skipped.
        return SAVE_DIRECTORY.listFiles(file -> file.getName().endsWith(JPG));
    }

    private static void sortFiles(File[] files) {
        // Sorts the array in place.
        Arrays.sort(files, DESCENDING_ORDER);
    }

    public interface OnRecentFileListener {
        void onFileFound(RecentFile file);

        void onScanComplete();
    }
}
