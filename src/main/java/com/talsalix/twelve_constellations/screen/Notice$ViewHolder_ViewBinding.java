/*
 * Fills the six view fields of a Notice.ViewHolder from a notice row: icon, icon container, title,
 * content text, date and content block. unbind nulls them again. Notice.ViewHolder's constructor
 * triggers the binding through ButterKnife.bind.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Notice$ViewHolder_ViewBinding implements Unbinder {
  private Notice.ViewHolder target;

  public Notice$ViewHolder_ViewBinding(Notice.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws when the holder is built,
    // and the message names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Notice.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
    target.tvCreateDate = null;
    target.tvTitle = null;
    target.llContent = null;
    target.llIcon = null;
  }
}
