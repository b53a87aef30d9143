/*
 * Fills the nine view fields of a Classified row holder from the row's view and nulls them on
 * unbind; the holder's constructor triggers it through ButterKnife.bind. Among these views are the
 * four section containers flTitle, flAd, flContent and flMore, which Classified switches per row
 * kind. A layout that lacks any of the nine views therefore fails when the holder is built, not
 * later while a row is drawn.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Classified$ViewHolder_ViewBinding implements Unbinder {
  private Classified.ViewHolder target;

  public Classified$ViewHolder_ViewBinding(Classified.ViewHolder target, View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
    // flAd is requested as a LinearLayout to match its field type, so the view with that id must
    // be one or the lookup fails.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.flMore = Utils.findRequiredViewAsType(source, R.id.flMore, "field 'flMore'", FrameLayout.class);
    target.cardViewMore = Utils.findRequiredViewAsType(source, R.id.cardViewMore, "field 'cardViewMore'", CardView.class);
  }

  @Override
  public void unbind() {
    Classified.ViewHolder target = this.target;
    // Once cleared, this.target is null and any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.flTitle = null;
    target.flAd = null;
    target.ivPicture = null;
    target.tvContent = null;
    target.tvCreateDate = null;
    target.flContent = null;
    target.flMore = null;
    target.cardViewMore = null;
  }
}
