/*
 * Builds a page for one sign. getInstance stores the sign in the arguments. Each new view asks
 * apiTool.getFortune for that sign, and the answer fills the name, date and content views. The
 * loading bar is shown from the request's start until it completes.
 */
package com.talsalix.twelve_constellations.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppFragment;
import com.talsalix.twelve_constellations.http.entity.FortuneItem;
import com.easyapp.http.listener.EasyApiCallback;

/**
 * One sign's fortune for the day. The sign number, "1" to "12", travels in the arguments under
 * "h_id".
 */
public class UserFortune extends BaseAppFragment {

    /**
     * Arguments are kept by the fragment manager when it recreates the fragment, so h_id survives,
     * unlike a constructor parameter.
     */
    public static UserFortune getInstance(String h_id) {
        Bundle args = new Bundle();
        args.putString("h_id", h_id);
        UserFortune fragment = new UserFortune();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // final so the callback below can reach this view when the answer arrives.
        final View view = inflater.inflate(R.layout.fragment_user_fortune, container, false);
        // A new request is made every time the view is created, for example when returning through
        // the back stack.
        apiTool.getFortune(getArguments().getString("h_id"), new EasyApiCallback<FortuneItem>() {
            @Override
            public void initial() {
                showLoading();
            }

            @Override
            public void onCallback(FortuneItem item) {
                ((TextView) view.findViewById(R.id.tvName)).setText(item.getData().getH_name());
                ((TextView) view.findViewById(R.id.tvDate)).setText(item.getData().getDate());
                ((TextView) view.findViewById(R.id.tvContent)).setText(item.getData().getContent());
            }

            @Override
            public void onComplete() {
                // Hides the bar whether the request succeeded or failed.
                cancelLoading();
            }
        });
        return view;
    }
}
