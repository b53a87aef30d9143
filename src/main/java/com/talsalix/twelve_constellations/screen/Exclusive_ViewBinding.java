/*
 * Binds the fragment's empty-state container and list container to views looked up by id in its
 * root view, and clears them on unbind. onLoad switches between these two views depending on login
 * state. Both lookups are required and type-checked.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Exclusive_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is nulled on unbind to mark the binding as cleared.
   */
  private Exclusive target;

  @UiThread
  public Exclusive_ViewBinding(Exclusive target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.flRecyclerView = Utils.findRequiredViewAsType(source, R.id.flRecyclerView, "field 'flRecyclerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Exclusive target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.flRecyclerView = null;
  }
}
