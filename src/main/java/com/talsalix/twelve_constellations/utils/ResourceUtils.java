/*
 * Uses App's static instance to turn a resource name into an id, then reads the string or drawable
 * with that id. This means it needs no Context but only works after App.onCreate has run.
 */
package com.talsalix.twelve_constellations.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talsalix.twelve_constellations.App;

/**
 * Reads the app's resources by name, e.g. "article_category_id_3".
 */
public class ResourceUtils {

    private static int getIdentifier(String name, String type) {
        Context context = App.getInstance();
        // Android's getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getStringByName(String name) {
        return App.getInstance().getString(getIdentifier(name, "string"));
    }

    public static Drawable getDrawableByName(String name) {
        return ContextCompat.getDrawable(App.getInstance(), getIdentifier(name, "drawable"));
    }
}
