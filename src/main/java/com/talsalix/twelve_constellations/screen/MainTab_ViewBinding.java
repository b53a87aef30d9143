/*
 * Wires MainTab's pager, tab strip and version label from the inflated fragment layout, and
 * releases them again. ButterKnife.bind in MainTab.onCreateView returns this binder, and
 * MainTab.onDestroyView calls its unbind.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;
import com.google.android.material.tabs.TabLayout;

public class MainTab_ViewBinding implements Unbinder {
  private MainTab target;

  public MainTab_ViewBinding(MainTab target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time, and the message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTab target = this.target;
    // target is nulled before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvVersion = null;
  }
}
