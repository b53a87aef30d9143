/*
 * Wires a Classified instance to its layout with ButterKnife. The constructor finds the floating
 * action button and recycler view, stores them in the target's fields and routes button clicks to
 * onViewClicked; unbind reverses this once.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Classified_ViewBinding implements Unbinder {
  private Classified target;

  private View faButtonView;

  public Classified_ViewBinding(final Classified target, View source) {
    this.target = target;

    View view;
    // Throws if faButton is missing from the layout; the view is also kept so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.faButton, "field 'faButton' and method 'onViewClicked'");
    target.faButton = Utils.castView(view, R.id.faButton, "field 'faButton'", FloatingActionButton.class);
    faButtonView = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // it, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final Classified target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faButton = null;
    target.recyclerView = null;

    // Detaching the listener stops the button from keeping the target reachable.
    faButtonView.setOnClickListener(null);
    faButtonView = null;
  }
}
