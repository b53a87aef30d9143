/*
 * Builds a tabbed home screen from three article list fragments: latest, popular and categorised.
 * onCreateView binds the views, creates the pager adapter, fills it through initialAdapter, adds
 * one tab per page and links the tabs and the pager in both directions. onDestroyView releases the
 * bindings.
 */
package com.talsalix.twelve_constellations.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsalix.twelve_constellations.R;
import com.easyapp.lib.fragment.BaseTabFragment;
import com.easyapp.lib.widget.viewPager.EasyPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class Home extends BaseTabFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    public static Home getInstance() {
        return new Home();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter has to exist before initialAdapter runs, because initialAdapter adds its
        // pages through getPagerAdapter.
        pagerAdapter = new EasyPagerAdapter(getChildFragmentManager());
        initialAdapter();
        // Tabs are built from the adapter's page titles, so they follow the page order set in
        // initialAdapter.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            CharSequence name = pagerAdapter.getPageTitle(i);
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        // With three pages, a limit of 3 keeps the neighbours of the current page alive, so their
        // fragments are not rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Paging updates the selected tab, and selecting a tab moves the pager. Both listeners are
        // needed to keep the two in sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and clears the fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initialAdapter() {
        // Call order sets page order: News is page 0, Popular is page 1 and Classified is page 2.
        getPagerAdapter().addFragment(News.getInstance(), "最新消息");
        getPagerAdapter().addFragment(Popular.getInstance(), "熱門文章");
        getPagerAdapter().addFragment(Classified.getInstance(), "分類文章");
    }
}
