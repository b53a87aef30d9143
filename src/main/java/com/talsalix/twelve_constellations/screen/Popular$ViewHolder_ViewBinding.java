/*
 * Connects the six views of one Popular list row to its ViewHolder's fields, so the adapter can
 * reach them directly. Binding runs once per row view, in the holder's constructor. Unbind may
 * then run only once, and it drops every reference the holder kept to those views.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Popular$ViewHolder_ViewBinding implements Unbinder {
  private Popular.ViewHolder target;

  public Popular$ViewHolder_ViewBinding(Popular.ViewHolder target, View source) {
    this.target = target;

    target.llAd = Utils.findRequiredViewAsType(source, R.id.llAd, "field 'llAd'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    // llContent is only needed as a plain View, so it is fetched without the type check the other
    // fields get.
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
  }

  @Override
  public void unbind() {
    Popular.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail. It also lets the row's views be
    // collected even if the holder lives on.
    this.target = null;

    target.llAd = null;
    target.ivPicture = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvCreateDate = null;
    target.llContent = null;
  }
}
