/*
 * Binds a tab item's icon, label and content container onto a MainTab.ViewHolderTab and clears
 * them again. The constructor looks up each view by id, and unbind nulls the same three fields.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class MainTab$ViewHolderTab_ViewBinding implements Unbinder {
  private MainTab.ViewHolderTab target;

  public MainTab$ViewHolderTab_ViewBinding(MainTab.ViewHolderTab target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.ivTabIcon = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon, "field 'ivTabIcon'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainTab.ViewHolderTab target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabIcon = null;
    target.tvTab = null;
    target.llContent = null;
  }
}
