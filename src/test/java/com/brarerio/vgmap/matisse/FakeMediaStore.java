package com.brarerio.vgmap.matisse;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests (Robolectric has none): a provider under the "media"
 * authority that keeps what a test inserts into the image and video tables and answers queries
 * on them; a picture's Uri reads its file.
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * Rows are kept in insertion order, in one list per table; ids run across both tables.
     */
    private final List<ContentValues> images = new ArrayList<>();
    private final List<ContentValues> videos = new ArrayList<>();

    /**
     * Call this before anything queries the media store, so that resolver calls under
     * MediaStore.AUTHORITY reach this provider.
     */
    public static void register() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a real PNG of the given size into the app's files and inserts it as an image. */
    public static Uri insertImage(String name, int width, int height, long dateAdded) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour fills the picture so the file decodes to a real image of the given size.
        bitmap.eraseColor(Color.rgb(30, 160, 240));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // SIZE is the written file's real length, read after the stream is closed.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Reading the picture through the resolver gets the file itself.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw checked exceptions, so a missing file is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** Writes a small file standing for a video of the given duration and inserts it. */
    public static Uri insertVideo(String name, long durationMs, long dateAdded) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // These are 2048 zero bytes and cannot be decoded; only the DURATION column gives the
            // video's length.
            out.write(new byte[2048]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        values.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Media Uris look like external/images/media[/ID], so segment 1 names the table; any other Uri
     * gives null, and insert or query on it then throws a NullPointerException.
     */
    private List<ContentValues> table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 3 && "images".equals(segments.get(1))) {
            return images;
        }
        if (segments.size() >= 3 && "video".equals(segments.get(1))) {
            return videos;
        }
        return null;
    }

    /** The row id of an item Uri (…/media/ID), or -1 for a table Uri. */
    private static long rowId(Uri uri) {
        // Four segments means the last one is an id, so external/images/media/3 gives 3.
        return uri.getPathSegments().size() >= 4 ? ContentUris.parseId(uri) : -1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> table = table(uri);
        ContentValues row = new ContentValues(values);
        // Ids count rows in both tables, so an image and a video never share an id; after 2 images
        // and 1 video the next id is 4. Rows are never deleted, so ids stay unique.
        long id = images.size() + videos.size() + 1;
        row.put(MediaStore.MediaColumns._ID, id);
        table.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, selection arguments and sort order are ignored, so rows come back in
        // insertion order.
        List<ContentValues> table = table(uri);
        long id = rowId(uri);
        MatrixCursor cursor = new MatrixCursor(projection) {
            // As the device's cursors do, a text column read as a blob gives its bytes and a
            // closing NUL.
            @Override
            public byte[] getBlob(int column) {
                String text = getString(column);
                return text == null ? null : (text + "\0").getBytes(StandardCharsets.UTF_8);
            }
        };
        for (ContentValues row : table) {
            // An item Uri yields only its own row, and a table Uri yields every row.
            if (id != -1 && row.getAsLong(MediaStore.MediaColumns._ID) != id) {
                continue;
            }
            // A projection is required; a null projection fails here.
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column the row lacks comes back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Tests only insert and query, so deletes and updates change nothing.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
