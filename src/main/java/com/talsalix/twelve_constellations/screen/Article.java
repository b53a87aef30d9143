/*
 * Shows one article, fetched by the id stored in the fragment arguments. onCreateView binds the
 * views, starts the request through apiTool and runs the interstitial counter. The response then
 * fills the banner, an optional header, one inflated view per section and a related-article list.
 * Banner ads go into the top and bottom slots and into related-list positions whose id is "0", all
 * tracked in the inherited adViewList. Tapping a related item opens another Article for that
 * item's id.
 */
package com.talsalix.twelve_constellations.screen;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppFragment;
import com.talsalix.twelve_constellations.http.entity.ArticleSectionItem;
import com.talsalix.twelve_constellations.utils.AdUtil;
import com.talsalix.twelve_constellations.utils.ImageUtil;
import com.talsalix.twelve_constellations.utils.ResourceUtils;
import com.easyapp.http.listener.EasyApiCallback;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Article extends BaseAppFragment{

    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBannerTitle)
    TextView tvBannerTitle;
    @BindView(R.id.llAdArticleTop)
    LinearLayout llAdArticleTop;
    @BindView(R.id.llAdArticleBotton)
    LinearLayout llAdArticleBotton;
    @BindView(R.id.llArticleContent)
    LinearLayout llArticleContent;
    @BindView(R.id.llRelatedArticleListContent)
    LinearLayout llRelatedArticleListContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRelatedArticleContent)
    LinearLayout llRelatedArticleContent;
    @BindView(R.id.ivBannerImage)
    ImageView ivBannerImage;
    Unbinder unbinder;

    /**
     * The id is stored under "articleId", the key initView reads back, so it travels with the
     * fragment's arguments.
     */
    public static Article getInstance(String id)
    {
        Bundle args = new Bundle();
        args.putString("articleId",id);
        Logger.i("Article articleId:"+id);
        Article fragment = new Article();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views must be bound before initView because the response handler writes to them.
        // loadInterstitialAD runs on every view creation.
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        unbinder =  ButterKnife.bind(this, view);
        initVar();
        initView();
        loadInterstitialAD();
        return view;
    }

    private void loadArticle(String articleId) {
        // Loading is shown when the call is queued and hidden in onComplete. onFail is not
        // overridden here, so a failed load leaves the views unfilled.
        apiTool.getArticleSection(articleId, new EasyApiCallback<ArticleSectionItem>() {
            @Override
            public void initial() {
                showLoading();
            }

            @Override
            public void onCallback(ArticleSectionItem item) {
                Logger.e(new Gson().toJson(item));
                initArticle(item);
            }

            @Override
            public void onComplete() {
                cancelLoading();
            }
        });
    }

    private void initArticle(ArticleSectionItem item) {
        tvBannerTitle.setText(Html.fromHtml(item.getData().getTitle()));
        tvCreateDate.setText(Html.fromHtml(item.getData().getDate()));

        // A c_id of "0" leaves the tag at its layout visibility. Otherwise the label and color are
        // looked up by name: c_id "5" reads article_category_id_5 and article_tag_color_cid_5.
        // That color string must be one Color.parseColor accepts, and tvType's background must be
        // a GradientDrawable.
        if (!item.getData().getC_id().equals("0"))
        {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(ResourceUtils.getStringByName("article_category_id_"+item.getData().getC_id()));
            ((GradientDrawable)tvType.getBackground()).setColor(Color.parseColor(ResourceUtils.getStringByName("article_tag_color_cid_"+item.getData().getC_id())));
        }

        Glide.with(this).load(item.getData().getCover_1()).into(ivBannerImage);
        ImageUtil.changeImageLight(ivBannerImage,-20);

        if (item.getData().getArticle_header() != null) {
            llTitleContent.setVisibility(View.VISIBLE);
            // Newlines become <br> because Html.fromHtml treats raw newlines as plain whitespace.
            // The same replacement is applied to section subtitles and content.
            tvTitle.setText(Html.fromHtml(item.getData().getArticle_header().replace("\n", "<br>")));
        }


        // Both slots use the same ad unit and register their views in adViewList.
        AdUtil.loadBannerAd(this, llAdArticleTop, "YOUR_ARTICLE_BANNER_AD_UNIT_ID", adViewList);
        AdUtil.loadBannerAd(this, llAdArticleBotton, "YOUR_ARTICLE_BANNER_AD_UNIT_ID", adViewList);

        for(ArticleSectionItem.DataBean.ArticleSectionBean articleSectionBean:item.getData().getArticle())
        {
            // Each section gets its own view. Its image, subtitle and content are each shown only
            // when non-empty, and StringUtils.isNotEmpty treats null as empty.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.article_section_item, null, false);
            // 圖片
            if (StringUtils.isNotEmpty(articleSectionBean.getImg())) {
                ImageView ivImage = view.findViewById(R.id.ivImage);
                ivImage.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(articleSectionBean.getImg()).into(ivImage);
            }
            // 小標
            if (StringUtils.isNotEmpty(articleSectionBean.getSub_title())) {
                TextView tvSubTitle = view.findViewById(R.id.tvTitle);
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(Html.fromHtml(articleSectionBean.getSub_title().replace("\n", "<br>")));
            }
            // 內容
            if (StringUtils.isNotEmpty(articleSectionBean.getContent())) {
                TextView tvContent = view.findViewById(R.id.tvContent);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(Html.fromHtml(articleSectionBean.getContent().replace("\n", "<br>")));
            }

            llArticleContent.addView(view);
        }

        initRelatedArticle(item.getData().getArticle_list());
    }

    private void initView() {
        // getArguments() returns the Bundle set in getInstance, so the fragment has to be created
        // through that method.
        loadArticle(getArguments().getString("articleId"));
    }

    private void loadInterstitialAD()
    {
        AdUtil.addClickArticleCountOrShowInterstitialAD(getContext());
    }

    /**
     * A null or empty list leaves the related block at its layout visibility. Entries keep their
     * order, and an id of "0" marks an ad slot at that position instead of an article.
     */
    private void initRelatedArticle(List<ArticleSectionItem.DataBean.ArticleBean> articleList)
    {
        if (articleList!= null && !articleList.isEmpty())
        {
            llRelatedArticleContent.setVisibility(View.VISIBLE);
            for(ArticleSectionItem.DataBean.ArticleBean articleBean:articleList)
            {
                if (articleBean.getId().equals("0")) {
                    // 廣告
                    AdUtil.loadBannerAdForListItem(this, llRelatedArticleListContent, "YOUR_ARTICLE_LIST_BANNER_AD_UNIT_ID", adViewList);
                }
                else
                    {
                        // These locals shadow the fragment's tvType and tvCreateDate fields, so
                        // only the inflated row changes. Here the row's tag is always filled from
                        // c_id, with no "0" branch.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.related_article_item, null, false);
                        ImageView ivPicture = view.findViewById(R.id.ivPicture);
                        TextView tvContent = view.findViewById(R.id.tvContent);
                        TextView tvType = view.findViewById(R.id.tvType);
                        TextView tvCreateDate = view.findViewById(R.id.tvCreateDate);
                        LinearLayout llContent = view.findViewById(R.id.llContent);

                        Glide.with(this).load(articleBean.getImg()).into(ivPicture);
                        tvContent.setText(Html.fromHtml(articleBean.getTitle()));
                        tvCreateDate.setText(articleBean.getDate());

                        tvType.setText(ResourceUtils.getStringByName("article_category_id_"+articleBean.getC_id()));
                        ((GradientDrawable)tvType.getBackground()).setColor(Color.parseColor(ResourceUtils.getStringByName("article_tag_color_cid_"+articleBean.getC_id())));

                        llContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap passes a new Article for that id to the inherited
                                // AddFragment.
                                AddFragment(Article.getInstance(articleBean.getId()));
                            }
                        });
                        llRelatedArticleListContent.addView(view);
                    }
            }

        }
    }

    private void initVar() {
    }


}
