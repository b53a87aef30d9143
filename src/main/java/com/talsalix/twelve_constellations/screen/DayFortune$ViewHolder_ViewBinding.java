/*
 * Binds the four view fields of a day-fortune grid row holder to views looked up by id in the
 * row's root view, and clears them again on unbind. The constructor must run before any field is
 * read. Each lookup checks the view's type and fails if the view is absent.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class DayFortune$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null on unbind, and that null marks the binding as finished.
   */
  private DayFortune.ViewHolder target;

  @UiThread
  public DayFortune$ViewHolder_ViewBinding(DayFortune.ViewHolder target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFortune.ViewHolder target = this.target;
    // Unbind works only once: the first call nulls the target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.cardView = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
