/*
 * Wraps ApiServices with methods that fill in the stored session token or fixed field values and
 * then hand each Call to runCall. runCall enqueues the call with initCallback, which adapts
 * Retrofit's callback to EasyApiCallback. The callback receives initial at enqueue, then the raw
 * response, then onCallback or onFail chosen by the body's status flag, then onComplete. Transport
 * failures take the onFailure path instead, which adds a toast when no network is available.
 */
package com.talsalix.twelve_constellations.http;

import android.content.Context;
import android.widget.Toast;

import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.http.entity.ArticleSectionItem;
import com.talsalix.twelve_constellations.http.entity.BaseItem;
import com.talsalix.twelve_constellations.http.entity.FortuneItem;
import com.talsalix.twelve_constellations.http.entity.LoginRegisterItem;
import com.talsalix.twelve_constellations.http.entity.MessageItem;
import com.talsalix.twelve_constellations.http.entity.NewsItem;
import com.talsalix.twelve_constellations.http.entity.UserItem;
import com.easyapp.database.EasyDB;
import com.easyapp.http.BaseApiTool;
import com.easyapp.http.Utils;
import com.easyapp.http.listener.EasyApiCallback;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ApiTool extends BaseApiTool<ApiServices> {

    public ApiTool(Context context) {
        super(context, ApiServices.class);
    }

    @Override
    protected String initUrl() {
        // The JVM property api.url points the app at another server, such as the replacement one.
        return System.getProperty("api.url", "https://api.example/web/app/");
    }


    /**
     * Both values are read from EasyDB at call time, so they must be stored before registering; os
     * is fixed to "android".
     */
    public void registerDeviceToken(EasyApiCallback<LoginRegisterItem> callback) {
        String push_token = EasyDB.getString("fcm_token");
        String fb_id = EasyDB.getString("FacebookId");
        runCall(getServices().registerLogin(push_token,fb_id,"android"), callback);
    }

    /**
     * The news-style calls differ only in their fields. This one alone sends the stored token,
     * with empty type and c_id. getNews, getPopular and getClassified send an empty token with
     * type "1", "2" and "3", and getCategoryNews sends only c_id. app_no is "1" in each.
     */
    public void getExclusive(EasyApiCallback<NewsItem> callback) {
        runCall(getServices().getNews(EasyDB.getToken(),"","","1"), callback);
    }

    public void getNews(EasyApiCallback<NewsItem> callback) {
        runCall(getServices().getNews("","1","","1"), callback);
    }

    public void getPopular(EasyApiCallback<NewsItem> callback) {
        runCall(getServices().getNews("","2","","1"), callback);
    }

    public void getClassified(EasyApiCallback<NewsItem> callback) {
        runCall(getServices().getNews("","3","","1"), callback);
    }

    public void getCategoryNews(String c_id,EasyApiCallback<NewsItem> callback) {
        runCall(getServices().getNews("","",c_id,"1"), callback);
    }

    public void getFortune(String hid,EasyApiCallback<FortuneItem> callback) {
        runCall(getServices().getFortune(EasyDB.getToken(),hid), callback);
    }

    public void getUser(EasyApiCallback<UserItem> callback) {
        runCall(getServices().getUser(EasyDB.getToken()), callback);
    }

    /**
     * The image is attached under the form name "pic" only when path names an existing file.
     * Otherwise only the four text parts are sent and a debug line is logged.
     */
    public void updateUser(String path,String name, String gender,String birthday,String hid,EasyApiCallback<UserItem> callback)
    {
        List<MultipartBody.Part> parts= new ArrayList<>();

        File file = new File(path);
        if (file.exists()) {
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part imgPart = MultipartBody.Part.createFormData("pic", file.getName(), fileReqBody);
            parts.add(imgPart);
        } else {
            Logger.d("檔案不存在");
        }

        RequestBody RB_name  = RequestBody.create(MediaType.parse("text/plain"),name);
        RequestBody RB_gender  = RequestBody.create(MediaType.parse("text/plain"),gender);
        RequestBody RB_birthday  = RequestBody.create(MediaType.parse("text/plain"),birthday);
        RequestBody RB_hid  = RequestBody.create(MediaType.parse("text/plain"),hid);

        runCall(getServices().updateUser(EasyDB.getToken(),parts,RB_name,RB_gender,RB_birthday,RB_hid), callback);
    }

    public void getMessage(EasyApiCallback<MessageItem> callback) {
        runCall(getServices().getMessage(EasyDB.getToken()), callback);
    }

    public void updateMessage(String msg_id,EasyApiCallback<MessageItem> callback) {
        runCall(getServices().updateMessage(EasyDB.getToken(),msg_id), callback);
    }

    @Override
    protected <T> void runCall(Call<T> call, EasyApiCallback<T> callback) {
        try {
            call.enqueue(new initCallback<>(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected class initCallback<T> implements retrofit2.Callback<T> {
        private EasyApiCallback<T> easyApiCallback;

        /**
         * Calls initial immediately, during runCall and before the request runs, so a caller can
         * show a loading state first.
         */
        private initCallback(EasyApiCallback<T> easyApiCallback) {
            this.easyApiCallback = easyApiCallback;
            try {
                this.easyApiCallback.initial();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            try {
                easyApiCallback.onResponse(call, response);
                if (response.isSuccessful() && response.code() == 200) {
                    Gson gson = new Gson();
                    BaseItem item = gson.fromJson(gson.toJson(response.body()), BaseItem.class);
                    if (item.isStatus())
                        easyApiCallback.onCallback(response.body());
                    else
                        easyApiCallback.onFail(response.body());
                } else {
                    easyApiCallback.onFail(response.body());
                }
                easyApiCallback.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            try {
                baseBodyCallbackFail(t);
                easyApiCallback.onFail(t);
                easyApiCallback.onComplete();

                if (!Utils.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.network_message_content), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void getArticleSection(String id,EasyApiCallback<ArticleSectionItem> callback) {
        runCall(getServices().getArticleSection(EasyDB.getToken(),id), callback);
    }
}
