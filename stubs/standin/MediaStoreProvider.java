/*
 * Serves the external images collection and its item Uris from one SQLite table, re-reading each
 * file's size and modification time on every query so that bytes written through openFile show up
 * in later queries.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Stand-in for the device's media store (authority "media"); not the real provider. Register it
 * with Robolectric.setupContentProvider(MediaStoreProvider.class, "media") and
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI reaches it. Images live as files under the app's
 * files dir in media/<RELATIVE_PATH>/<DISPLAY_NAME>, indexed in an SQLite table beside them, so
 * queries take any projection, selection, arguments and sort order over its columns. An insert
 * needs RELATIVE_PATH and DISPLAY_NAME; the folder becomes the bucket. The file behind an
 * item Uri is opened by openFile for reading or writing; size and date modified follow the file.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final String TABLE = "images";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media/#", IMAGE_ID);
    }

    private File root;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        root = new File(getContext().getFilesDir(), "media");
        root.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(new File(root, "media.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + MediaStore.Images.Media._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MediaStore.Images.Media.DATA + " TEXT, "
                + MediaStore.Images.Media.DISPLAY_NAME + " TEXT, "
                + MediaStore.Images.Media.RELATIVE_PATH + " TEXT, "
                + MediaStore.Images.Media.BUCKET_ID + " INTEGER, "
                + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " TEXT, "
                + MediaStore.Images.Media.MIME_TYPE + " TEXT, "
                + MediaStore.Images.Media.ORIENTATION + " INTEGER DEFAULT 0, "
                + MediaStore.Images.Media.SIZE + " INTEGER DEFAULT 0, "
                + MediaStore.Images.Media.DATE_ADDED + " INTEGER, "
                + MediaStore.Images.Media.DATE_MODIFIED + " INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        scan();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        if (match == IMAGE_ID) {
            builder.appendWhere(MediaStore.Images.Media._ID + " = " + ContentUris.parseId(uri));
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Takes size and date modified of each row from its file, as the device's scanner does. */
    private void scan() {
        try (Cursor rows = db.query(TABLE, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                File file = new File(rows.getString(1));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.SIZE, file.length());
                values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
                db.update(TABLE, values, MediaStore.Images.Media._ID + " = ?", new String[]{rows.getString(0)});
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != IMAGES) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        String relativePath = values.getAsString(MediaStore.Images.Media.RELATIVE_PATH);
        // A missing RELATIVE_PATH throws NullPointerException here, whereas Android's media store
        // fills in a default folder.
        if (!relativePath.endsWith("/")) {
            relativePath += "/";
        }
        File folder = new File(root, relativePath);
        folder.mkdirs();
        File file = new File(folder, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        long now = System.currentTimeMillis() / 1000;
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_ID, folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
        row.put(MediaStore.Images.Media.DATE_ADDED, now);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, now);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insertOrThrow(TABLE, null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != IMAGE_ID) {
            throw new FileNotFoundException("No file behind " + uri);
        }
        try (Cursor cursor = db.query(TABLE, new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media._ID + " = ?", new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No image " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        if (MATCHER.match(uri) != IMAGE_ID) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Android's media store lets an app delete the items it owns, but this stub throws on
        // every delete, and on every update below.
        throw new UnsupportedOperationException("Nothing deletes through the media store");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Nothing updates through the media store");
    }
}
