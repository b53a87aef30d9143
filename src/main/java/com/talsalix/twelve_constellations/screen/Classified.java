/*
 * Shows all article categories as one flat list whose rows come in four kinds, told apart by the
 * item id: "-1" header, "-2" more link, "0" banner ad, anything else an article. onLoad fetches
 * the categories from the API and, for each, appends a header built from its name, then its
 * articles, and, if it has any, a more row that carries its c_id. onBindViewHolderContent shows
 * the matching section of the shared classified_item layout for each row. A more row opens
 * CategoryNews for its c_id, and an article row opens Article for its id.
 */
package com.talsalix.twelve_constellations.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppList;
import com.talsalix.twelve_constellations.http.entity.NewsItem;
import com.talsalix.twelve_constellations.utils.AdUtil;
import com.easyapp.http.listener.EasyApiCallback;
import com.easyapp.lib.recyclerView.BaseRecyclerViewAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class Classified extends BaseAppList<Classified.ViewHolder, NewsItem.DataBean.ListBean.ArticleBean> {

    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.flMore)
        FrameLayout flMore;

        @BindView(R.id.cardViewMore)
        CardView cardViewMore;

        @BindView(R.id.tvCategory)
        TextView tvCategory;

        @BindView(R.id.flTitle)
        FrameLayout flTitle;

        /**
         * Despite the fl prefix this is a LinearLayout; banner ads are loaded into it.
         */
        @BindView(R.id.flAd)
        LinearLayout flAd;

        @BindView(R.id.flContent)
        FrameLayout flContent;

        @BindView(R.id.ivPicture)
        ImageView ivPicture;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes no arguments, because the fragment always loads the full category list.
     */
    public static Classified getInstance() {
        return new Classified();
    }

    /**
     * Classified binds no fragment-level views, so there is nothing to set up here.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void onLoad() {
        apiTool.getClassified(new EasyApiCallback<NewsItem>() {
            @Override
            public void initial() {
                showLoading();
            }

            @Override
            public void onCallback(NewsItem newsItem) {
                super.onCallback(newsItem);
                // A null list adds no rows.
                if (newsItem.getData().getList() != null) {
                    // each category: a header row (id "-1"), its articles, then a "more" row (id "-2")
                    for (int i = 0; i < newsItem.getData().getList().size(); i++) {
                        // For category A with two articles and category B with none, the rows
                        // become: header A, article, article, more A, header B.
                        NewsItem.DataBean.ListBean.ArticleBean articleBeanTitle = new NewsItem.DataBean.ListBean.ArticleBean();
                        articleBeanTitle.setId("-1");
                        articleBeanTitle.setTitle(newsItem.getData().getList().get(i).getH_name());
                        add(articleBeanTitle);
                        addAll(newsItem.getData().getList().get(i).getArticle());
                        // The header and the (empty) articles are already added by this point, so
                        // continue skips only the more row.
                        if (newsItem.getData().getList().get(i).getArticle().isEmpty()) continue;

                        NewsItem.DataBean.ListBean.ArticleBean articleBeanMore = new NewsItem.DataBean.ListBean.ArticleBean();
                        // The title is copied but the more row is bound by id and c_id alone.
                        articleBeanMore.setTitle(newsItem.getData().getList().get(i).getH_name());
                        // The more row takes its c_id from the category's first article, so a
                        // category without articles gets none. That c_id is what CategoryNews
                        // receives on tap.
                        articleBeanMore.setC_id(newsItem.getData().getList().get(i).getArticle().get(0).getC_id());
                        articleBeanMore.setId("-2");
                        add(articleBeanMore);
                    }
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
                cancelLoading();
            }
        });
    }

    @Override
    public int onViewHolderLayoutContent() {
        return R.layout.classified_item;
    }

    @Override
    public ViewHolder onCreateViewHolderContent(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderContent(ViewHolder viewHolder, NewsItem.DataBean.ListBean.ArticleBean articleBean) {
        // Every branch shows its own section and hides the others, since one holder can be reused
        // for any kind.
        if (articleBean.getId().equals("0")) {
            viewHolder.flAd.setVisibility(View.VISIBLE);
            viewHolder.flMore.setVisibility(View.GONE);
            viewHolder.flTitle.setVisibility(View.GONE);
            viewHolder.flContent.setVisibility(View.GONE);
            AdUtil.loadBannerAd(this, viewHolder.flAd, "ca-app-pub-0000000000000000/0000000000", adViewList);
        } else if (articleBean.getId().equals("-1")) {
            viewHolder.flAd.setVisibility(View.GONE);
            viewHolder.flMore.setVisibility(View.GONE);
            viewHolder.flTitle.setVisibility(View.VISIBLE);
            viewHolder.flContent.setVisibility(View.GONE);
            // Every occurrence of 星座 is removed from the shown text, while the checks below still
            // compare the full title.
            viewHolder.tvCategory.setText(articleBean.getTitle().replace("星座", ""));
            // Titles are matched exactly against six fixed names; any other title leaves flTitle's
            // background and tvCategory's drawable as the holder's previous bind left them.
            if (articleBean.getTitle().equals("星座愛情")) {
                // Each matched name sets its own background colour on flTitle and an icon at the
                // right end of tvCategory.
                viewHolder.flTitle.setBackgroundColor(Color.parseColor("#FF7181"));
                viewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_love, 0);
            } else if (articleBean.getTitle().equals("星座運勢")) {
                viewHolder.flTitle.setBackgroundColor(Color.parseColor("#489BBB"));
                viewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fortune, 0);
            } else if (articleBean.getTitle().equals("星座個性")) {
                viewHolder.flTitle.setBackgroundColor(Color.parseColor("#EF9100"));
                viewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_personality, 0);
            } else if (articleBean.getTitle().equals("星座職場")) {
                viewHolder.flTitle.setBackgroundColor(Color.parseColor("#40B786"));
                viewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_work, 0);
            } else if (articleBean.getTitle().equals("星座測驗")) {
                viewHolder.flTitle.setBackgroundColor(Color.parseColor("#C881FF"));
                viewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exam, 0);
            } else if (articleBean.getTitle().equals("星座友情")) {
                viewHolder.flTitle.setBackgroundColor(Color.parseColor("#82ABBD"));
                viewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_friendship, 0);
            }
        } else if (articleBean.getId().equals("-2")) {
            viewHolder.flAd.setVisibility(View.GONE);
            viewHolder.flMore.setVisibility(View.VISIBLE);
            viewHolder.flTitle.setVisibility(View.GONE);
            viewHolder.flContent.setVisibility(View.GONE);
            // The listener is replaced on each bind so the tap uses this row's c_id, which onLoad
            // took from the category's first article.
            viewHolder.cardViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFragment(CategoryNews.getInstance(articleBean.getC_id()));
                }
            });
        } else {
            viewHolder.flAd.setVisibility(View.GONE);
            viewHolder.flMore.setVisibility(View.GONE);
            viewHolder.flTitle.setVisibility(View.GONE);
            viewHolder.flContent.setVisibility(View.VISIBLE);
            // Glide ties the image load to this fragment's lifecycle; title and date fill the two
            // text views.
            Glide.with(Classified.this).load(articleBean.getImg()).into(viewHolder.ivPicture);
            viewHolder.tvContent.setText(articleBean.getTitle());
            viewHolder.tvCreateDate.setText(articleBean.getDate());
            viewHolder.flContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article by its id, the same way a CategoryNews row does.
                    AddFragment(Article.getInstance(articleBean.getId()));
                }
            });
        }
    }
}
