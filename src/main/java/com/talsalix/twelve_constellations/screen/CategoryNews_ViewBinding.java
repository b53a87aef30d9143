/*
 * Binds the three fragment-level views of CategoryNews (the empty view, the list container and the
 * heading) from the fragment's root view, and nulls them on unbind. CategoryNews.init gets this
 * binding from ButterKnife.bind and keeps it in its unbinder field; a second unbind throws
 * IllegalStateException.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class CategoryNews_ViewBinding implements Unbinder {
  private CategoryNews target;

  public CategoryNews_ViewBinding(CategoryNews target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.flRecyclerView = Utils.findRequiredViewAsType(source, R.id.flRecyclerView, "field 'flRecyclerView'", FrameLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.flRecyclerView = null;
    target.tvType = null;
  }
}
