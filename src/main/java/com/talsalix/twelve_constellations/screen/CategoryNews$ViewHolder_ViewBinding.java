/*
 * Looks up the six views a CategoryNews row holder uses in the row's view by resource id, stores
 * them in the holder's fields, and clears them again on unbind. The constructor does all the
 * binding. unbind can succeed only once per instance.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class CategoryNews$ViewHolder_ViewBinding implements Unbinder {
  private CategoryNews.ViewHolder target;

  public CategoryNews$ViewHolder_ViewBinding(CategoryNews.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when no view has the id or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.llAd = Utils.findRequiredViewAsType(source, R.id.llAd, "field 'llAd'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryNews.ViewHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so a second unbind finds null
    // and throws instead of clearing fields twice.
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
