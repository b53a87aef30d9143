/*
 * Wraps one centred white TextView with 12dp side padding, returned by getMenu().
 */
package com.easyapp.lib.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the easyapp library's title-bar menu: a plain text button.
 */
public class MenuView {
    private final TextView menu;

    public MenuView(Context context) {
        menu = new TextView(context);
        menu.setGravity(Gravity.CENTER);
        menu.setTextColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        menu.setPadding(padding, 0, padding, 0);
    }

    public void setMenuText(String text) {
        menu.setText(text);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        menu.setOnClickListener(listener);
    }

    public View getMenu() {
        return menu;
    }
}
