/*
 * Hosts the app's five main pages in a ViewPager with a custom bottom TabLayout, and keeps the two
 * in step in both directions. onCreateView binds the views, builds the pager adapter, builds one
 * custom tab per page and registers a broadcast receiver; onDestroyView undoes the registration
 * and the binding. Selecting the user tab while logged in puts update and logout buttons into the
 * shared title-bar menus. A "linkPOST" broadcast switches tab and pushes an article or fortune
 * page on top.
 */
package com.talsalix.twelve_constellations.screen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsalix.twelve_constellations.AppReceiver;
import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppFragment;
import com.easyapp.database.EasyDB;
import com.easyapp.lib.callback.EasyCallback;
import com.easyapp.lib.menu.MenuView;
import com.easyapp.lib.widget.viewPager.EasyPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class MainTab extends BaseAppFragment {

    /**
     * Indexed by the TAB_INDEX constants, so this order must match the order in which initVar adds
     * the fragments.
     */
    private final String[] TabTitles = new String[]{"首頁", "每日運勢", "專屬星座", "通知", "會員"};
    /**
     * Parallel to TabTitles: customTabView reads entry i for pager position i.
     */
    private final int[] TabImages = new int[]{R.drawable.tab_1_state, R.drawable.tab_2_state, R.drawable.tab_3_state, R.drawable.tab_4_state, R.drawable.tab_5_state};
    /**
     * These values are pager positions, and they are valid only because initVar adds the pages in
     * this same order.
     */
    private static int TAB_INDEX_HOME = 0;
    private static int TAB_INDEX_DAY_FORTUNE = 1;
    private static int TAB_INDEX_EXCLUSIVE = 2;
    private static int TAB_INDEX_NOTICE = 3;
    private static int TAB_INDEX_USER = 4;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private EasyPagerAdapter pagerAdapter;
    /**
     * Registered at the end of onCreateView and unregistered in onDestroyView, so each
     * registration is tied to one view lifetime.
     */
    private AppReceiver appReceiver;


    public MainTab() {
    }

    public static MainTab getInstance() {
        return new MainTab();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab, container, false);
        // Binding must come first, because initView touches viewPager, tabLayout and tvVersion.
        unbinder = ButterKnife.bind(this, view);
        // initVar must run before initView, because the tab loop sizes itself from
        // pagerAdapter.getCount().
        initVar();
        initView();
        initReceiver();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appReceiver.unregister(getContext());
        unbinder.unbind();
    }

    private void initVar() {
        // The child fragment manager makes the five pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = new EasyPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(Home.getInstance(), TabTitles[TAB_INDEX_HOME]);
        pagerAdapter.addFragment(DayFortune.getInstance(), TabTitles[TAB_INDEX_DAY_FORTUNE]);
        pagerAdapter.addFragment(Exclusive.getInstance(), TabTitles[TAB_INDEX_EXCLUSIVE]);
        pagerAdapter.addFragment(Notice.getInstance(), TabTitles[TAB_INDEX_NOTICE]);
        pagerAdapter.addFragment(User.getInstance(), TabTitles[TAB_INDEX_USER]);

    }

    private void initView() {
        tvVersion.setText("ver:2.16");
        setTitleImageResource(R.drawable.logo);
        tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // One custom tab per page. The adapter holds five pages, which matches the five TabImages
        // entries that customTabView indexes.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(customTabView(i)));
        }
        viewPager.setAdapter(pagerAdapter);
        // The page listener moves the tab indicator when the user swipes, and the tab listener
        // below moves the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // super performs the pager switch. The code that follows only rebuilds the
                // title-bar menus.
                super.onTabSelected(tab);
                // Both menus are emptied on every selection, so the buttons appear only while the
                // user tab is selected.
                getRightMenu().removeAllViews();
                getLeftMenu().removeAllViews();
                if (tab.getPosition() == TAB_INDEX_USER) {
                    // isAdded guards getContext, which may be null once the fragment is detached.
                    if (EasyDB.isLogin() && isAdded()) {
                        MenuView rightMenu = new MenuView(getContext());
                        rightMenu.setMenuText("更新");
                        rightMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast holds because User was added at TAB_INDEX_USER (4) in
                                // initVar.
                                User user = (User) pagerAdapter.getItem(TAB_INDEX_USER);
                                user.updateUser();
                            }
                        });
                        getRightMenu().addView(rightMenu.getMenu());
                        MenuView leftMenu = new MenuView(getContext());
                        leftMenu.setMenuText("登出");
                        leftMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logoutDialog();
                            }
                        });
                        getLeftMenu().addView(leftMenu.getMenu());
                    }
                }
            }
        });

    }

    /**
     * Appends an update button to the right menu when the fragment is attached. Unlike
     * onTabSelected, it does not clear the menu first.
     */
    public void addUpdateUserButton() {
        if (isAdded()) {
            MenuView rightMenu = new MenuView(getContext());
            rightMenu.setMenuText("更新");
            rightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    User user = (User) pagerAdapter.getItem(TAB_INDEX_USER);
                    user.updateUser();
                }
            });
            getRightMenu().addView(rightMenu.getMenu());
        }

    }

    private void initReceiver() {
        appReceiver = new AppReceiver(new EasyCallback<Intent>() {
            @Override
            public void callback(Intent intent) {
                // Only "linkPOST" intents act. For example, type "1" with link "42" switches to
                // tab 0 and opens Article "42". Type "2" switches to tab 1 and opens UserFortune.
                // Any other type, or no type, does nothing.
                if (intent.getAction().equals("linkPOST")) {
                    String type = intent.getStringExtra("type");
                    String link = intent.getStringExtra("link");
                    if (type == null) return;
                    if (type.equals("1")) {
                        viewPager.setCurrentItem(TAB_INDEX_HOME, true);
                        AddFragment(Article.getInstance(link));
                    } else if (type.equals("2")) {
                        viewPager.setCurrentItem(TAB_INDEX_DAY_FORTUNE, true);
                        AddFragment(UserFortune.getInstance(link));
                    }
                }
            }
        }
        );
        appReceiver.register(getContext());
    }

    /**
     * Pushes the Article page for the given id.
     */
    private void getHotId(String id) {
        AddFragment(Article.getInstance(id));
    }

    private void logoutDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("登出")
                .setMessage("將會登出原本的帳號")
                .setNegativeButton("確定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EasyDB.Logout();
                        getRightMenu().removeAllViews();
                        Intent intent = new Intent();
                        intent.setAction("logout");
                        // Other receivers can react to the logout through this broadcast.
                        getActivity().sendBroadcast(intent);
                    }
                })
                .setNeutralButton("關閉", null)
                .create()
                .show();
    }

    /**
     * 客製底部tag內容
     */

    private View customTabView(int index) {
        // The view is inflated without a parent, because setCustomView attaches it to the tab
        // later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
        ViewHolderTab holder = new ViewHolderTab(view);
        // The title comes from the adapter, so it is the TabTitles entry that initVar registered
        // at this index.
        CharSequence tabTitle = pagerAdapter.getPageTitle(index);

        holder.ivTabIcon.setImageResource(TabImages[index]);
        holder.tvTab.setText(tabTitle);
        return view;
    }


    /**
     * Used only inside customTabView to reach the tab item's views. It is not kept after the tab
     * is built.
     */
    static class ViewHolderTab {
        @BindView(R.id.iv_tab_icon)
        ImageView ivTabIcon;
        @BindView(R.id.tv_tab)
        TextView tvTab;
        @BindView(R.id.ll_content)
        FrameLayout llContent;

        ViewHolderTab(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }


}
