/*
 * Checks the start screen: five main tabs with their titles, the version label and the title logo,
 * and that tabs and pager stay in step.
 */
package com.talsalix.twelve_constellations.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.talsalix.twelve_constellations.R;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void startShowsFiveTabsVersionAndLogo() {
        String[] titles = {"首頁", "每日運勢", "專屬星座", "通知", "會員"};
        assertEquals(5, mainTabs().getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(mainTabs().getTabAt(i).getCustomView(), R.id.tv_tab));
        }
        assertEquals("ver:2.16", text(mainTab().getView(), R.id.tvVersion));
        assertNotNull(((ImageView) activity.findViewById(R.id.ivTitle)).getDrawable());
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        ViewPager viewPager = mainTab().viewPager;
        selectTab(3);
        assertEquals(3, viewPager.getCurrentItem());
        // Moving the pager directly, then idling, must select the matching tab.
        viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, mainTabs().getSelectedTabPosition());
        // Logged out, the 會員 tab adds no right-menu items; MemberTest shows 更新 there after login.
        selectTab(4);
        assertEquals(0, activity.getRightMenu().getChildCount());
    }
}
