/*
 * Holds an article list answer. data.list holds groups, each with an h_name and its articles. Each
 * article carries an id, c_id, title, image, date and url.
 */
package com.talsalix.twelve_constellations.http.entity;

import java.util.List;

/**
 * An article list. Each list entry groups the articles of one category; id "0" marks an ad slot.
 */
public class NewsItem extends BaseItem {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String h_name;
            /**
             * The articles of this group, in the order the answer lists them.
             */
            private List<ArticleBean> article;

            public String getH_name() {
                return h_name;
            }

            public List<ArticleBean> getArticle() {
                return article;
            }

            /**
             * The only entity here with setters, on id, c_id and title. ArticleSectionItem's
             * related articles inherit them along with the fields.
             */
            public static class ArticleBean {

                private String id;
                private String c_id;
                private String title;
                private String img;
                private String date;
                private String url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getC_id() {
                    return c_id;
                }

                public void setC_id(String c_id) {
                    this.c_id = c_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public String getDate() {
                    return date;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
