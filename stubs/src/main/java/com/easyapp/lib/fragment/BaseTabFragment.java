package com.easyapp.lib.fragment;

import androidx.fragment.app.Fragment;

import com.easyapp.lib.widget.viewPager.EasyPagerAdapter;

/**
 * Stand-in for the easyapp library's tab screen: a fragment whose pages its subclass adds in
 * initialAdapter().
 */
public abstract class BaseTabFragment extends Fragment {
    protected EasyPagerAdapter pagerAdapter;

    public EasyPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public abstract void initialAdapter();
}
