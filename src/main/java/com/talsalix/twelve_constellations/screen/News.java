/*
 * Shows a news feed as a list built on BaseAppList. onLoad fetches news and passes the first
 * group's articles to addAll, and the base list then calls onBindViewHolderContent for each row. A
 * row whose article id is "0" becomes a banner ad slot. Every other row shows a coloured category
 * tag, an image, a title and a date, and opens the full article when tapped.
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
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class News extends BaseAppList<News.ViewHolder, NewsItem.DataBean.ListBean.ArticleBean> {

    public static News getInstance() {
        return new News();
    }

    @Override
    protected void init() {

    }

    @Override
    public int onViewHolderLayoutContent() {
        return R.layout.news_item;
    }

    @Override
    public ViewHolder onCreateViewHolderContent(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onLoad() {
        // initial shows the loading indicator and onComplete hides it, whatever the outcome.
        apiTool.getNews(new EasyApiCallback<NewsItem>() {
            @Override
            public void initial() {
                showLoading();
            }

            @Override
            public void onCallback(NewsItem item) {
                super.onCallback(item);
                // Only the articles of the first list group are added. A null or empty list adds
                // nothing.
                if (item.getData().getList() != null && !item.getData().getList().isEmpty())
                    addAll(item.getData().getList().get(0).getArticle());
            }

            @Override
            public void onFail(NewsItem item) {
                Logger.e("onFail");
                Logger.e(new Gson().toJson(item));
            }

            @Override
            public void onFail(Throwable t) {
                Logger.e("t:" + t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                cancelLoading();
            }

        });
    }

    @Override
    public void onBindViewHolderContent(ViewHolder holder, NewsItem.DataBean.ListBean.ArticleBean articleBean) {
        // An id of "0" marks an ad entry. The return skips the article fields, and the row's
        // article block stays hidden.
        if (articleBean.getId().equals("0")) {
            holder.llAd.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            // The ad slot and the inherited adViewList are passed together to AdUtil for loading.
            AdUtil.loadBannerAd(this, holder.llAd, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adViewList);
            return;
        } else {
            holder.llAd.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);

        }
        // Text and colour are string resources looked up by name from c_id. For example, c_id 3
        // reads "article_category_id_3" and "article_tag_color_cid_3".
        holder.tvType.setText(ResourceUtils.getStringByName("article_category_id_" + articleBean.getC_id()));
        // The cast requires the tag's background to be a GradientDrawable. Color.parseColor throws
        // IllegalArgumentException if the looked-up string is not a colour.
        GradientDrawable drawable = (GradientDrawable) holder.tvType.getBackground();
        drawable.setColor(Color.parseColor(ResourceUtils.getStringByName("article_tag_color_cid_" + articleBean.getC_id())));
        Glide.with(this).load(articleBean.getImg()).into(holder.ivPicture);
        holder.tvContent.setText(articleBean.getTitle());
        holder.tvCreateDate.setText(articleBean.getDate());
        // The listener is replaced on every bind, so a recycled row opens its current article.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFragment(Article.getInstance(articleBean.getId()));
            }
        });

    }

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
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
        @BindView(R.id.llContent)
        LinearLayout llContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
