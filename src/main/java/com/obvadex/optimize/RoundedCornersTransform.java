/*
 * Glide bitmap transformation that rounds each corner with its own radius in pixels: top-left,
 * top-right, bottom-right, bottom-left. Its cache identity is the class-name bytes plus the four
 * radii.
 */
package com.obvadex.optimize;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 四个角各自的圆角半径（px）：左上、右上、右下、左下。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Encoded with the charset of Glide's Key.
     */
    private static final byte[] ID_BYTES = "com.obvadex.optimize.RoundedCornersTransform".getBytes(CHARSET);

    private final float[] radii;

    public RoundedCornersTransform(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radii[0], radii[1], radii[2], radii[3]);
    }

    @Override
    public boolean equals(Object o) {
        // Equality by radii keeps Glide's memory-cache key in step with the disk key written
        // below.
        return o instanceof RoundedCornersTransform && Arrays.equals(radii, ((RoundedCornersTransform) o).radii);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(radii);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Four floats at four bytes each fill exactly 16 bytes; e.g. radii 8, 8, 0, 0 write two
        // 8.0f values and then two zeros.
        ByteBuffer buffer = ByteBuffer.allocate(16);
        for (float radius : radii) {
            buffer.putFloat(radius);
        }
        messageDigest.update(buffer.array());
    }
}
