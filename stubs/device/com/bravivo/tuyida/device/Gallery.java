/*
 * Phone stand-in (stubs/device): the phone's media store, holding a small gallery of placeholder pictures
 * (one solid colour each) that the Album picker reads through MediaStore's image queries.
 */
package com.bravivo.tuyida.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Gallery extends ContentProvider {

    private static final int[] COLOURS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835, 0xFF8E24AA, 0xFF00ACC1};

    private final List<ContentValues> images = new ArrayList<>();

    /** Registers the media store and fills it with the placeholder pictures. */
    public static void install(Context context) {
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File dir = new File(context.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) {
            File file = new File(dir, "photo" + (i + 1) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media._ID, i + 1);
            v.put(MediaStore.Images.Media.DATA, file.getPath());
            v.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            v.put(MediaStore.Images.Media.TITLE, "photo" + (i + 1));
            v.put(MediaStore.Images.Media.BUCKET_ID, 1);
            v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            v.put(MediaStore.Images.Media.SIZE, file.length());
            v.put(MediaStore.Images.Media.WIDTH, 320);
            v.put(MediaStore.Images.Media.HEIGHT, 240);
            v.put(MediaStore.Images.Media.DATE_ADDED, 1700000000L + i);
            gallery.images.add(v);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.getPath().contains("images")) {
            return cursor;
        }
        for (ContentValues image : images) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = image.containsKey(columns[i]) ? image.get(columns[i]) : 0;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
