/*
 * Binds DayFortune's nestedScrollView to that id in the source layout, throwing if it is absent,
 * and clears the field in unbind.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class DayFortune_ViewBinding implements Unbinder {
  private DayFortune target;

  public DayFortune_ViewBinding(DayFortune target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    final DayFortune target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.nestedScrollView = null;
  }
}
