/*
 * Passes one radius to all four corners: new ImageTransformation(12) is
 * RoundedCornersTransform(12, 12, 12, 12).
 */
package com.obvadex.optimize;

/** 四角同一半径（px）的 {@link RoundedCornersTransform} */
public class ImageTransformation extends RoundedCornersTransform {

    public ImageTransformation(int radius) {
        super(radius, radius, radius, radius);
    }
}
