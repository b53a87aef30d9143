/*
 * Binds News's floating action button from the source layout and forwards its clicks to
 * onViewClicked through a debouncing listener. unbind nulls the field and detaches the listener,
 * and it may run only once.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class News_ViewBinding implements Unbinder {
  private News target;

  private View faButtonView;

  public News_ViewBinding(final News target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.faButton, "field 'faButton' and method 'onViewClicked'");
    target.faButton = Utils.castView(view, R.id.faButton, "field 'faButton'", FloatingActionButton.class);
    // Kept so unbind can still reach the button after target.faButton is cleared.
    faButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    final News target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faButton = null;

    // Without this the button's listener would keep the News target reachable.
    faButtonView.setOnClickListener(null);
    faButtonView = null;
  }
}
