package com.dn.projectb.integralactivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The MediaStore images (authority "media") for a test: IMAGES in the order taken, newest last.
 * A query of the collection answers their paths newest first, honouring "limit offset,size" in the
 * sort order; content://media/external/images/media/N is IMAGES[N] and its path. Other
 * queries (thumbnails) find nothing.
 */
public class FakeMediaStore extends ContentProvider {
    public static final List<File> IMAGES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        if (uri.getLastPathSegment().matches("\\d+")) {
            cursor.addRow(new Object[]{IMAGES.get(Integer.parseInt(uri.getLastPathSegment())).getPath()});
            return cursor;
        }
        Matcher limit = Pattern.compile("limit (\\d+),(\\d+)").matcher(String.valueOf(sortOrder));
        if (!limit.find()) {
            return cursor;
        }
        int from = Integer.parseInt(limit.group(1));
        for (int i = IMAGES.size() - 1 - from, n = 0; i >= 0 && n < Integer.parseInt(limit.group(2)); i--, n++) {
            cursor.addRow(new Object[]{IMAGES.get(i).getPath()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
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
