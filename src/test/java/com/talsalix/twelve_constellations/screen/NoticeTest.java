/*
 * Covers the 通知 tab and pushed links: notices filtered to the member's sign, with colours and
 * icons by type and read state, what tapping each type opens, the empty view, the linkPOST
 * broadcast, and the network toast when the server cannot be reached.
 */
package com.talsalix.twelve_constellations.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalix.twelve_constellations.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NoticeTest extends AppTestCase {

    /**
     * Leaves 通知 and comes back, so that its list loads again.
     */
    private Notice reopenNotices() {
        selectTab(0);
        selectTab(3);
        return page(mainTab(), Notice.class);
    }

    /**
     * Background colour of a notice row; unread rows are coloured and read rows white.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.llContent).getBackground()).getColor();
    }

    /**
     * Resource id the row's icon was created from, compared with the ic_type drawables.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void noticesOfTheMembersSignShowTheirTypeAndReadState() throws Exception {
        // Three notices for sign 1 arrive newest first, of types 3, 2 and 1.
        saveUser(login(), "小羊", 1);
        Notice notice = reopenNotices();
        RecyclerView rows = rows(notice, 3);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(shown(notice.getView(), R.id.tvNew));
        View type3 = row(rows, 0);
        assertEquals("活動通知", text(type3, R.id.tvTitle));
        assertEquals("專屬活動：牡羊座十二月運勢", text(type3, R.id.tvContent));
        assertEquals("2026-12-03", text(type3, R.id.tvCreateDate));
        assertEquals(Color.parseColor("#7296C5"), background(type3));
        assertEquals(R.drawable.ic_type3_white, icon(type3));
        assertEquals("運勢通知", text(row(rows, 1), R.id.tvTitle));
        assertEquals(R.drawable.ic_type2_white, icon(row(rows, 1)));
        assertEquals(R.drawable.ic_type1_cid1_white, icon(row(rows, 2)));

        // a type 1 notice opens its article and is read from then on
        row(rows, 2).performClick();
        Article article = waitForTop(Article.class);
        waitFor(() -> article.tvBannerTitle.getText().toString().equals("牡羊座的戀愛直球"));
        activity.onBackPressed();
        rows = rows(notice = reopenNotices(), 3);
        // Once the read mark is sent, ApiServer reports status 1 for this notice, so the row turns
        // white and takes the _color icon; the other two stay unread and tvNew still shows.
        assertEquals(Color.WHITE, background(row(rows, 2)));
        assertEquals(R.drawable.ic_type1_cid1_color, icon(row(rows, 2)));
        assertTrue(shown(notice.getView(), R.id.tvNew));

        // a type 2 notice opens its sign's fortune
        row(rows, 1).performClick();
        UserFortune fortune = waitForTop(UserFortune.class);
        waitFor(() -> text(fortune.getView(), R.id.tvName).equals("牡羊座"));
    }

    @Test
    public void aMemberWithoutNoticesSeesTheEmptyView() throws Exception {
        // Without a saved sign the member's h_id stays "0", and ApiServer lists only notices whose
        // h_id matches, so none come back.
        login();
        Notice notice = reopenNotices();
        waitFor(() -> shown(notice.getView(), R.id.llEmpty));
        assertFalse(shown(notice.getView(), R.id.tvNew));
        assertFalse(shown(notice.getView(), R.id.llRecyclerView));
    }

    @Test
    public void pushedLinksOpenAnArticleOrAFortune() throws Exception {
        selectTab(3);
        // A link without a type changes nothing: the pager stays on 通知 and no page is pushed.
        activity.sendBroadcast(new Intent("linkPOST").putExtra("link", "3"));
        idle();
        assertEquals(3, mainTab().viewPager.getCurrentItem());
        assertTrue(top() instanceof MainTab);

        // Type 1 opens article 3 and moves the pager back to 首頁.
        activity.sendBroadcast(new Intent("linkPOST").putExtra("type", "1").putExtra("link", "3"));
        Article article = waitForTop(Article.class);
        assertEquals(0, mainTab().viewPager.getCurrentItem());
        waitFor(() -> article.tvBannerTitle.getText().toString().equals("天秤座的約會美學"));

        // Type 2 opens the fortune of sign 7, 天秤座, and moves the pager to 每日運勢.
        activity.sendBroadcast(new Intent("linkPOST").putExtra("type", "2").putExtra("link", "7"));
        UserFortune fortune = waitForTop(UserFortune.class);
        assertEquals(1, mainTab().viewPager.getCurrentItem());
        waitFor(() -> text(fortune.getView(), R.id.tvName).equals("天秤座"));
    }

    @Test
    public void anUnreachableServerTellsOfTheNetworkOnlyWhenOffline() throws Exception {
        // With the server stopped but a network still active, the failed request shows no toast.
        server.stop();
        activity.addFragment(CategoryNews.getInstance("1"));
        waitForTop(CategoryNews.class);
        waitForLoaded();
        assertNull(ShadowToast.getLatestToast());

        // Removing the active network makes the same failure show the network message, and the
        // progress bar is hidden afterwards.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.addFragment(CategoryNews.getInstance("2"));
        waitFor(() -> activity.getString(R.string.network_message_content).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
