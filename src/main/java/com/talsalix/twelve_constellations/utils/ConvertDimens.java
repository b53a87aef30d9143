/*
 * Turns dp into pixels by the screen density. For example, 8dp at density 2 gives 16 pixels.
 */
package com.talsalix.twelve_constellations.utils;

import android.content.Context;

public class ConvertDimens {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
