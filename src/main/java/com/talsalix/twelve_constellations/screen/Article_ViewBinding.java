/*
 * Binds Article's @BindView fields to views found in the inflated layout, and clears them again on
 * unbind, through the Unbinder that onCreateView keeps.
 */
package com.talsalix.twelve_constellations.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalix.twelve_constellations.R;

public class Article_ViewBinding implements Unbinder {
  private Article target;

  /**
   * Each lookup uses the same id as the field's annotation. findRequiredViewAsType throws if the
   * view is absent or of another type, so the layout must contain all eleven views.
   */
  public Article_ViewBinding(Article target, View source) {
    this.target = target;

    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tvBannerTitle, "field 'tvBannerTitle'", TextView.class);
    // This is the fragment layout's tvTitle. Section rows look up their own tvTitle on each
    // inflated row, not through this field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llAdArticleTop = Utils.findRequiredViewAsType(source, R.id.llAdArticleTop, "field 'llAdArticleTop'", LinearLayout.class);
    target.llAdArticleBotton = Utils.findRequiredViewAsType(source, R.id.llAdArticleBotton, "field 'llAdArticleBotton'", LinearLayout.class);
    target.llArticleContent = Utils.findRequiredViewAsType(source, R.id.llArticleContent, "field 'llArticleContent'", LinearLayout.class);
    target.llRelatedArticleListContent = Utils.findRequiredViewAsType(source, R.id.llRelatedArticleListContent, "field 'llRelatedArticleListContent'", LinearLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.llRelatedArticleContent = Utils.findRequiredViewAsType(source, R.id.llRelatedArticleContent, "field 'llRelatedArticleContent'", LinearLayout.class);
    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.ivBannerImage, "field 'ivBannerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    Article target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateDate = null;
    target.tvType = null;
    target.tvBannerTitle = null;
    target.tvTitle = null;
    target.llAdArticleTop = null;
    target.llAdArticleBotton = null;
    target.llArticleContent = null;
    target.llRelatedArticleListContent = null;
    target.llTitleContent = null;
    target.llRelatedArticleContent = null;
    target.ivBannerImage = null;
  }
}
