/*
 * Gives every screen an ApiTool made from its context when it attaches. Its helpers forward to the
 * hosting MainActivity's title, menus, loading bar and addFragment. It also keeps adViewList,
 * which AdUtil fills as banners are inflated, and destroys those banners when the view goes.
 */
package com.talsalix.twelve_constellations.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.talsalix.twelve_constellations.MainActivity;
import com.talsalix.twelve_constellations.http.ApiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the app: reaches the hosting MainActivity's title bar, loading indicator and screen
 * stack, and destroys its banner ads with its view.
 */
public class BaseAppFragment extends Fragment {
    protected ApiTool apiTool;
    protected List<AdView> adViewList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh ApiTool is made on each attach, so requests always use the current context.
        apiTool = new ApiTool(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each banner AdUtil registered for this view is destroyed here. Clearing the list means a
        // recreated view starts with none, and old banners are not destroyed twice.
        for (AdView adView : adViewList) {
            adView.destroy();
        }
        adViewList.clear();
    }

    private MainActivity getMainActivity() {
        // The cast assumes the host is MainActivity. getActivity is null while detached, so the
        // helpers below work only while the fragment is attached.
        return (MainActivity) getActivity();
    }

    protected void showLoading() {
        getMainActivity().setLoading(true);
    }

    protected void cancelLoading() {
        getMainActivity().setLoading(false);
    }

    protected void AddFragment(Fragment fragment) {
        getMainActivity().addFragment(fragment);
    }

    protected void setTitleImageResource(int resId) {
        getMainActivity().setTitleImageResource(resId);
    }

    protected ViewGroup getLeftMenu() {
        return getMainActivity().getLeftMenu();
    }

    protected ViewGroup getRightMenu() {
        return getMainActivity().getRightMenu();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
