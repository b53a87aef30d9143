/*
 * Holds the answer for one article. Its data holds the title, date, c_id, cover_1 image and
 * article_header text. It also has the body as a list of sections, each with an image, a subtitle
 * and content, and the related articles in article_list. Those related entries reuse NewsItem's
 * article fields through the empty subclass, so list rows can show them the same way.
 */
package com.talsalix.twelve_constellations.http.entity;

import java.util.List;

/**
 * One article: its cover, optional header, sections and the related articles.
 */
public class ArticleSectionItem extends BaseItem {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String date;
        private String c_id;
        private String cover_1;
        private String article_header;
        /**
         * The body in reading order, one entry per section.
         */
        private List<ArticleSectionBean> article;
        private List<ArticleBean> article_list;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getC_id() {
            return c_id;
        }

        public String getCover_1() {
            return cover_1;
        }

        public String getArticle_header() {
            return article_header;
        }

        public List<ArticleSectionBean> getArticle() {
            return article;
        }

        public List<ArticleBean> getArticle_list() {
            return article_list;
        }

        /**
         * One body section: an optional picture, its subtitle and its text.
         */
        public static class ArticleSectionBean {

            private String img;
            private String sub_title;
            private String content;

            public String getImg() {
                return img;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * A related article, with the fields of a list's article.
         */
        public static class ArticleBean extends NewsItem.DataBean.ListBean.ArticleBean {
        }
    }
}
