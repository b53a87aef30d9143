/*
 * Lists exclusive articles for a logged-in user, or shows an empty placeholder when no user is
 * logged in. init binds the fragment's fields and registers a receiver for the "logout" broadcast,
 * which reloads the list through onRefresh. onDestroyView undoes both steps, so each init must be
 * matched by one destroy. onLoad checks the login state, requests the articles and adds them to
 * the adapter. Each bind shows either a banner ad or an article row, and tapping an article opens
 * Article for its id.
 */
package com.talsalix.twelve_constellations.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.easyapp.database.EasyDB;
import com.easyapp.http.listener.EasyApiCallback;
import com.easyapp.lib.recyclerView.BaseRecyclerViewAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class Exclusive extends BaseAppList<Exclusive.ViewHolder, NewsItem.DataBean.ListBean.ArticleBean> {

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.flRecyclerView)
    FrameLayout flRecyclerView;
    /**
     * Kept so that onDestroyView can unregister the same instance that init registered.
     */
    private BroadcastReceiver broadcastReceiver;
    Unbinder unbinder;

    public static Exclusive getInstance() {
        return new Exclusive();
    }

    @Override
    protected void init() {
        // The returned Unbinder is stored because onDestroyView clears these bindings through it.
        unbinder = ButterKnife.bind(this, view);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //refresh data
                onRefresh();
            }
        };
        // The receiver is registered on the hosting activity, not the fragment, so it stays live
        // until onDestroyView unregisters it.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("logout"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the registration in init. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so init must have run first.
        getActivity().unregisterReceiver(broadcastReceiver);
        unbinder.unbind();
    }

    @Override
    protected void onLoad() {
        // Login state chooses which container is visible. Only the logged-in branch calls the API.
        if (EasyDB.isLogin()) {
            flRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            apiTool.getExclusive(new EasyApiCallback<NewsItem>() {
                @Override
                public void initial() {
                    Logger.e(EasyDB.getToken());
                    // The loading indicator opened here is closed in onComplete.
                    showLoading();

                }

                @Override
                public void onCallback(NewsItem newsItem) {
                    super.onCallback(newsItem);
                    // A response whose status is false is not treated as a failure callback: its
                    // server message is shown as a toast.
                    if (newsItem.isStatus()) {
                        Logger.e(new Gson().toJson(newsItem));
                        if (newsItem.getData().getList() != null && !newsItem.getData().getList().isEmpty()) {
                            Logger.e("newsItem.getData().getList():" + newsItem.getData().getList().size());
                            // Only the first list entry's articles are added, and a null or empty
                            // list adds nothing.
                            addAll(newsItem.getData().getList().get(0).getArticle());
                        }
                    } else
                        showToast(newsItem.getMessage());
                }

                @Override
                public void onFail(NewsItem newsItem) {
                    // A failed response that has a body shows its message to the user. A thrown
                    // error, handled below, is only logged.
                    Logger.e(new Gson().toJson(newsItem));
                    showToast(newsItem.getMessage());

                }

                @Override
                public void onFail(Throwable t) {
                    Logger.e("t:" + t.getMessage());
                }

                @Override
                public void onComplete() {
                    // Closes the loading indicator opened in initial.
                    super.onComplete();
                    cancelLoading();
                }
            });
        } else {
            flRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int onViewHolderLayoutContent() {
        return R.layout.news_item;
    }

    @Override
    public void onBindViewHolderContent(Exclusive.ViewHolder viewHolder, NewsItem.DataBean.ListBean.ArticleBean articleBean) {
        // The id is compared as a string, and "0" marks an ad slot rather than an article. A null
        // id would throw here.
        if (articleBean.getId().equals("0")) {
            viewHolder.llAd.setVisibility(View.VISIBLE);
            viewHolder.llContent.setVisibility(View.GONE);
            // Loads a banner into this row's ad container and passes adViewList, the same list
            // DayFortune adds its banner to.
            AdUtil.loadBannerAd(this,viewHolder.llAd,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adViewList);
        } else {
            viewHolder.llAd.setVisibility(View.GONE);
            viewHolder.llContent.setVisibility(View.VISIBLE);
            Glide.with(this).load(articleBean.getImg()).into(viewHolder.ivPicture);
            viewHolder.tvContent.setText(articleBean.getTitle());
            viewHolder.tvCreateDate.setText(articleBean.getDate());
            // The category label comes from a string resource whose name is built from c_id. For
            // example, c_id 3 looks up "article_category_id_3".
            viewHolder.tvType.setText(ResourceUtils.getStringByName("article_category_id_" + articleBean.getC_id()));
            // The cast requires the tag's background to be a GradientDrawable. Any other drawable
            // throws ClassCastException.
            GradientDrawable bgShape = (GradientDrawable) viewHolder.tvType.getBackground();
            // The tag colour is a string resource named after c_id, such as
            // "article_tag_color_cid_3". Color.parseColor throws IllegalArgumentException unless
            // it holds a valid colour such as "#RRGGBB".
            bgShape.setColor(Color.parseColor(ResourceUtils.getStringByName("article_tag_color_cid_" + articleBean.getC_id())));
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article detail screen for this row's id.
                    AddFragment(Article.getInstance(articleBean.getId()));
                }
            });
        }
    }

    @Override
    public Exclusive.ViewHolder onCreateViewHolderContent(View view) {
        return new Exclusive.ViewHolder(view);
    }

    /**
     * ButterKnife fills these fields through the generated binding class for this holder.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.ivPicture)
        ImageView ivPicture;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.llAd)
        LinearLayout llAd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exclusive;
    }
}
