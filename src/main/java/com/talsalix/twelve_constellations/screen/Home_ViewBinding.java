/*
 * Binds the home screen's tab layout and view pager fields to views looked up by id in its root
 * view, and nulls them on unbind. Both views are required and type-checked, so a missing view
 * fails at bind time.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;
import com.google.android.material.tabs.TabLayout;

public class Home_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is nulled on unbind to mark the binding as cleared.
   */
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // Unbind works once. After the target has been cleared, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
