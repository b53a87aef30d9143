/*
 * Declares the Retrofit endpoints the app calls, each as a path relative to the base URL that
 * ApiTool supplies, and each returning a Call that ApiTool enqueues. Most calls carry a session
 * token header. Form-encoded calls send plain fields, while the profile update sends multipart
 * parts.
 */
package com.talsalix.twelve_constellations.http;

import com.talsalix.twelve_constellations.http.entity.ArticleSectionItem;
import com.talsalix.twelve_constellations.http.entity.FortuneItem;
import com.talsalix.twelve_constellations.http.entity.LoginRegisterItem;
import com.talsalix.twelve_constellations.http.entity.MessageItem;
import com.talsalix.twelve_constellations.http.entity.NewsItem;
import com.talsalix.twelve_constellations.http.entity.UserItem;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiServices {

    /**
     * Unlike the other calls, this one sends the push token header instead of a session token, and
     * os is whatever platform string the caller passes.
     */
    @FormUrlEncoded
    @POST("return_session_token.php")
    Call<LoginRegisterItem> registerLogin(
            @Header("push_token") String push_token,
            @Field("fb_id") String fb_id,
            @Field("os") String os
    );

    @FormUrlEncoded
    @POST("return_article_list.php")
    Call<NewsItem> getNews(
            @Header("session_token") String session_token,
            @Field("type") String type,
            @Field("c_id") String c_id,
            @Field("app_no") String app_no
    );

    @FormUrlEncoded
    @POST("return_fortune_article.php")
    Call<FortuneItem> getFortune(
            @Header("session_token") String session_token,
            @Field("h_id") String h_id
    );

    @GET("return_member_info.php")
    Call<UserItem> getUser(
            @Header("session_token") String session_token
    );

    /**
     * Shares its path with getUser but posts multipart data. The unnamed List part lets the image
     * be left out when the list is empty, while the four named text parts are always sent.
     */
    @POST("return_member_info.php")
    @Multipart
    Call<UserItem> updateUser(
            @Header("session_token") String session_token,
            @Part List<MultipartBody.Part> parts,
            @Part("name") RequestBody name,
            @Part("gender") RequestBody gender,
            @Part("birthday") RequestBody birthday,
            @Part("h_id") RequestBody h_id
    );

    /**
     * Has no form encoding or fields, so the request carries only the header.
     */
    @POST("return_message.php")
    Call<MessageItem> getMessage(
            @Header("session_token") String session_token
    );

    @FormUrlEncoded
    @POST("update_message_status.php")
    Call<MessageItem> updateMessage(
            @Header("session_token") String session_token,
            @Field("id") String msg_id
    );

    @FormUrlEncoded
    @POST("return_article_section.php")
    Call<ArticleSectionItem> getArticleSection(
            @Header("session_token") String session_token,
            @Field("id") String id
    );

}
