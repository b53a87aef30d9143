/*
 * Binds the six view fields of an exclusive-article row holder to views looked up by id in the
 * row's root view, and clears them on unbind. Every row carries both an ad container and a content
 * container, and the fragment's bind step decides which one is shown. Each lookup is required and
 * type-checked, so a missing or mismatched view fails at construction time.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Exclusive$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is nulled on unbind so that a repeated unbind can be detected.
   */
  private Exclusive.ViewHolder target;

  @UiThread
  public Exclusive$ViewHolder_ViewBinding(Exclusive.ViewHolder target, View source) {
    this.target = target;

    target.llAd = Utils.findRequiredViewAsType(source, R.id.llAd, "field 'llAd'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Exclusive.ViewHolder target = this.target;
    // Unbind may run only once. The first call clears the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAd = null;
    target.ivPicture = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvCreateDate = null;
    target.llContent = null;
  }
}
