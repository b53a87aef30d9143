/*
 * Shows a list of popular articles with ad rows mixed in, built on BaseAppList. onLoad asks
 * apiTool for the popular feed and shows a loading indicator while the request runs. It then
 * appends the articles of the first list group to the list. Each row is inflated from news_item,
 * wrapped in ViewHolder and filled by onBindViewHolderContent, which picks an ad or an article
 * layout from the item's id. Tapping an article row opens an Article screen for that id.
 */
package com.talsalix.twelve_constellations.screen;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppList;
import com.talsalix.twelve_constellations.http.entity.NewsItem;
import com.talsalix.twelve_constellations.utils.AdUtil;
import com.talsalix.twelve_constellations.utils.ResourceUtils;
import com.easyapp.http.listener.EasyApiCallback;
import com.easyapp.lib.recyclerView.BaseRecyclerViewAdapter;

public class Popular extends BaseAppList<Popular.ViewHolder, NewsItem.DataBean.ListBean.ArticleBean> {
    /**
     * Returns a new instance on each call, so no list state is shared between callers.
     */
    public static Popular getInstance() {
        return new Popular();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onLoad() {
        apiTool.getPopular(new EasyApiCallback<NewsItem>() {
            @Override
            public void initial() {
                showLoading();
            }

            @Override
            public void onCallback(NewsItem newsItem) {
                super.onCallback(newsItem);
                // Only the first group in the response list is used. A null or empty list adds no
                // rows.
                if (newsItem.getData().getList() != null && !newsItem.getData().getList().isEmpty()) {
                    addAll(newsItem.getData().getList().get(0).getArticle());
                }
            }

            @Override
            public void onComplete() {
                // Hides the indicator that initial showed.
                cancelLoading();
            }
        });
    }

    @Override
    public Popular.ViewHolder onCreateViewHolderContent(View view) {
        return new Popular.ViewHolder(view);
    }

    @Override
    public void onBindViewHolderContent(Popular.ViewHolder holder, final NewsItem.DataBean.ListBean.ArticleBean articleBean) {
        // An id of "0" marks an ad slot. The article half is hidden and the click listener is
        // removed, so a recycled row cannot open an earlier article. A banner is loaded into llAd,
        // and adViewList is passed along with it.
        if (articleBean.getId().equals("0")) {
            holder.llAd.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            AdUtil.loadBannerAd(this, holder.llAd, "ca-app-pub-0000000000000000/0000000000", adViewList);
        } else {
            holder.llAd.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
            // The category id picks both the label and the tag colour by resource name. For
            // example, a c_id of 3 reads article_category_id_3 and article_tag_color_cid_3. That
            // colour string must parse, or parseColor throws.
            holder.tvType.setText(ResourceUtils.getStringByName("article_category_id_" + articleBean.getC_id()));
            // The cast requires tvType's background to be a GradientDrawable, which setColor then
            // tints.
            GradientDrawable drawable = (GradientDrawable) holder.tvType.getBackground();
            drawable.setColor(Color.parseColor(ResourceUtils.getStringByName("article_tag_color_cid_" + articleBean.getC_id())));
            Glide.with(this).load(articleBean.getImg()).into(holder.ivPicture);
            holder.tvContent.setText(articleBean.getTitle());
            holder.tvCreateDate.setText(articleBean.getDate());
            // The listener captures this row's articleBean. It is reset on each bind, and cleared
            // for ad rows, so recycled rows open the right article.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFragment(Article.getInstance(articleBean.getId()));
                }
            });
        }
    }

    @Override
    public int onViewHolderLayoutContent() {
        // Ad and article rows share this one layout. The bind step only changes which half is
        // visible.
        return R.layout.news_item;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so they
     * are set before the first bind.
     */
    static
    class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.llAd)
        LinearLayout llAd;
        @BindView(R.id.ivPicture)
        ImageView ivPicture;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        /**
         * Declared as a plain View because it is only shown or hidden.
         */
        @BindView(R.id.llContent)
        View llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
