/*
 * Shows the news of one article category as a list. getInstance stores the category key in the
 * fragment arguments; init binds the fragment's views and sets the heading from a string resource
 * built from that key. onLoad asks the API for that category and appends the articles of the first
 * returned list entry to the inherited list through addAll. onBindViewHolderContent renders each
 * row either as a banner ad or as an article preview that opens the Article screen when tapped.
 * The loading view is shown in the callback's initial step and hidden in onComplete.
 */
package com.talsalix.twelve_constellations.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class CategoryNews extends BaseAppList<CategoryNews.ViewHolder, NewsItem.DataBean.ListBean.ArticleBean> {

    /**
     * Every news_item row holds both llAd and llContent, so a reused holder can switch between the
     * ad and article kinds.
     */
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

    /**
     * Set in init and holds the binding for llEmpty, flRecyclerView and tvType.
     */
    Unbinder unbinder;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.flRecyclerView)
    FrameLayout flRecyclerView;
    @BindView(R.id.tvType)
    TextView tvType;

    /**
     * init and onLoad both read the category back from the arguments, so the fragment must be
     * built here; without arguments getArguments() returns null and both throw.
     */
    public static CategoryNews getInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        CategoryNews categoryNews = new CategoryNews();
        categoryNews.setArguments(bundle);
        return categoryNews;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categroy_news;
    }

    @Override
    protected void init() {
        unbinder = ButterKnife.bind(this, view);
        // The resource name is the fixed prefix plus the key, so category "3" looks up
        // article_category_id_3.
        tvType.setText(ResourceUtils.getStringByName("article_category_id_"+getArguments().getString("category")));
    }

    @Override
    protected void onLoad() {
        // Before each load the list container is shown and the empty view hidden.
        flRecyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        String category = getArguments().getString("category");

        apiTool.getCategoryNews(category, new EasyApiCallback<NewsItem>() {
            @Override
            public void initial() {
                Logger.e("initial");
                showLoading();
            }

            @Override
            public void onCallback(NewsItem newsItem) {
                super.onCallback(newsItem);
                Logger.e(new Gson().toJson(newsItem));
                // Only the first entry of the returned list is used; a null or empty list adds
                // nothing and leaves the current rows as they are.
                Logger.e("newsItem.getData().getList():" + (newsItem.getData().getList() == null ? 0 : newsItem.getData().getList().size()));
                if (newsItem.getData().getList() != null && !newsItem.getData().getList().isEmpty()) {
                    addAll(newsItem.getData().getList().get(0).getArticle());
                }
            }

            @Override
            public void onFail(NewsItem errorResponse) {
                Logger.e("onFail");
                Logger.e(new Gson().toJson(errorResponse));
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
    public int onViewHolderLayoutContent() {
        return R.layout.news_item;
    }

    @Override
    public ViewHolder onCreateViewHolderContent(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderContent(ViewHolder viewHolder, NewsItem.DataBean.ListBean.ArticleBean articleBean) {
        // id "0" marks an ad slot
        if (articleBean.getId().equals("0")) {
            // Holders are reused, so each branch sets the visibility of both sections to undo
            // whatever the previous item left.
            viewHolder.llAd.setVisibility(View.VISIBLE);
            viewHolder.llContent.setVisibility(View.GONE);
            AdUtil.loadBannerAd(this, viewHolder.llAd, "ca-app-pub-0000000000000000/0000000000", adViewList);
        } else {
            viewHolder.llAd.setVisibility(View.GONE);
            viewHolder.llContent.setVisibility(View.VISIBLE);
            // Glide ties the image load to this fragment's lifecycle.
            Glide.with(CategoryNews.this).load(articleBean.getImg()).into(viewHolder.ivPicture);
            viewHolder.tvContent.setText(articleBean.getTitle());
            viewHolder.tvCreateDate.setText(articleBean.getDate());
            // A new listener is set on every bind so a tap always opens the article last bound to
            // this row, not one from an earlier position.
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.e("viewHolder.llContent");
                    Logger.e("articleBean.getUrl():" + articleBean.getUrl());
                    // Only the article id is passed on; the url is just logged.
                    AddFragment(Article.getInstance(articleBean.getId()));
                }
            });
        }
    }
}
