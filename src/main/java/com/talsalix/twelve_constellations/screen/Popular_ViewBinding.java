/*
 * Wires a Popular instance to its layout with ButterKnife. The constructor finds the floating
 * action button and recycler view, stores them in the target's fields and sends debounced clicks
 * to onViewClicked. unbind clears all of this, and a second call throws IllegalStateException.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Popular_ViewBinding implements Unbinder {
  private Popular target;

  private View faButtonView;

  public Popular_ViewBinding(final Popular target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.faButton, "field 'faButton' and method 'onViewClicked'");
    target.faButton = Utils.castView(view, R.id.faButton, "field 'faButton'", FloatingActionButton.class);
    faButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up after the click listener is set, so a layout without recyclerView throws with the
    // listener already attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final Popular target = this.target;
    // A null target marks bindings already cleared, which guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faButton = null;
    target.recyclerView = null;

    faButtonView.setOnClickListener(null);
    faButtonView = null;
  }
}
