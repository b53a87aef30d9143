/*
 * Fills the six view fields of a News.ViewHolder from a news row: ad slot, picture, title text,
 * category tag, date and content block. unbind nulls the same six. News.ViewHolder's constructor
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

public class News$ViewHolder_ViewBinding implements Unbinder {
  private News.ViewHolder target;

  public News$ViewHolder_ViewBinding(News.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout lacking one of these ids fails when the holder is
    // created, not later when a row is bound.
    target.llAd = Utils.findRequiredViewAsType(source, R.id.llAd, "field 'llAd'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws.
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
