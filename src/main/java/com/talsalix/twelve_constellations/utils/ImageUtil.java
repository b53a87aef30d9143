package com.talsalix.twelve_constellations.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageUtil {

    /**
     * Shifts the red, green and blue of every pixel by brightness (-255 to 255); negative darkens.
     */
    public static void changeImageLight(ImageView imageView, int brightness) {
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }
}
