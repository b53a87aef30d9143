/*
 * Connects three views of a Notice screen from its layout to the screen's fields. Binding fails
 * fast if an id is missing or has the wrong type, and unbind clears the fields again.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Notice_ViewBinding implements Unbinder {
  private Notice target;

  /**
   * Looks up each id under source. A missing view, or one that is not of the requested class,
   * makes the lookup throw with the field name in its message.
   */
  public Notice_ViewBinding(Notice target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.llRecyclerView, "field 'llRecyclerView'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    Notice target = this.target;
    // The first call nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.llRecyclerView = null;
    target.tvNew = null;
  }
}
