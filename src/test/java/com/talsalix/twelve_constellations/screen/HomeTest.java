/*
 * Covers the 首頁 tab and what it opens: the sub-tabs tied to their pager, the latest, popular and
 * classified article lists with their ad slots and category colours, one category's full list, and
 * the article page with its sections, related list, back navigation and interstitial ad. Each test
 * reaches a page either through the main tab's pager or by pushing a fragment with
 * activity.addFragment, then waits for server data before asserting.
 */
package com.talsalix.twelve_constellations.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalix.twelve_constellations.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestCase {

    /**
     * The 首頁 page as held by the main tab's pager, used by the tests that start from its sub-tabs.
     */
    private Home home() {
        return page(mainTab(), Home.class);
    }

    @Test
    public void homeSubTabsFollowThePager() {
        Home home = home();
        assertEquals(3, home.tabLayout.getTabCount());
        assertEquals("最新消息", home.tabLayout.getTabAt(0).getText());
        assertEquals("熱門文章", home.tabLayout.getTabAt(1).getText());
        assertEquals("分類文章", home.tabLayout.getTabAt(2).getText());
        // Selection is checked both ways: choosing a tab moves the pager, and moving the pager
        // selects the tab; idle() runs after each change so the other side has updated before the
        // check.
        home.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, home.viewPager.getCurrentItem());
        home.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, home.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void latestNewsListsArticlesNewestFirstWithAdSlots() throws Exception {
        // Against ApiServer, withAds puts an ad slot after every fourth article, so 17 rows are 14
        // articles plus slots after the 4th, 8th and 12th, and position 4 is the first slot.
        RecyclerView rows = rows(page(home(), News.class), 17);
        assertEquals(17, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("獅子座的朋友圈", text(first, R.id.tvContent));
        assertEquals("2026-12-11", text(first, R.id.tvCreateDate));
        assertEquals("友情", text(first, R.id.tvType));
        assertEquals(Color.parseColor("#82ABBD"), tagColor(first));
        View second = row(rows, 1);
        assertEquals("運勢", text(second, R.id.tvType));
        assertEquals(Color.parseColor("#489BBB"), tagColor(second));
        // An ad slot row shows only its llAd part, which holds an ad view.
        View ad = row(rows, 4);
        assertTrue(shown(ad, R.id.llAd));
        assertFalse(shown(ad, R.id.llContent));
        assertTrue(holdsAd(ad.findViewById(R.id.llAd)));

        first.findViewById(R.id.llContent).performClick();
        Article article = waitForTop(Article.class);
        waitFor(() -> text(article.getView(), R.id.tvBannerTitle).equals("獅子座的朋友圈"));
    }

    @Test
    public void popularListsMostReadFirst() throws Exception {
        // Opening article 8 first raises its read count on ApiServer; waiting for its title makes
        // sure that request finished before going back.
        activity.addFragment(Article.getInstance("8"));
        waitFor(() -> top() instanceof Article && text(top().getView(), R.id.tvBannerTitle).equals("處女座的完美主義"));
        activity.onBackPressed();
        idle();
        // Popular sorts by read count, highest first, and the sort is stable over the newest-first
        // order, so article 8 leads and the unread articles follow newest first, starting with
        // 獅子座的朋友圈 as in the latest list.
        activity.addFragment(Popular.getInstance());
        RecyclerView rows = rows(waitForTop(Popular.class), 17);
        assertEquals("處女座的完美主義", text(row(rows, 0), R.id.tvContent));
        assertEquals("個性", text(row(rows, 0), R.id.tvType));
        assertEquals("獅子座的朋友圈", text(row(rows, 1), R.id.tvContent));
        assertTrue(shown(row(rows, 4), R.id.llAd));
        // The row bound to the ad slot at position 4 opens nothing when clicked, so Popular stays
        // on top.
        recycle(rows, 2, 4).performClick();
        idle();
        assertTrue(top() instanceof Popular);

        row(rows, 1).performClick();
        waitFor(() -> top() instanceof Article && text(top().getView(), R.id.tvBannerTitle).equals("獅子座的朋友圈"));
    }

    @Test
    public void classifiedShowsEachCategoryAndOpensOne() throws Exception {
        RecyclerView rows = rows(page(home(), Classified.class), 26);
        // 星座愛情: header, its three newest articles, "more"; then 星座運勢
        View header = row(rows, 0);
        assertTrue(shown(header, R.id.flTitle));
        assertFalse(shown(header, R.id.flContent));
        assertEquals("愛情", text(header, R.id.tvCategory));
        // Each category header takes its category colour: 愛情 is #FF7181, and 運勢 uses the same
        // #489BBB as the 運勢 tag in the latest list.
        assertEquals(Color.parseColor("#FF7181"), ((ColorDrawable) header.findViewById(R.id.flTitle).getBackground()).getColor());
        // Index 2 of getCompoundDrawables() is the right-hand drawable of the category label.
        assertNotNull(((TextView) header.findViewById(R.id.tvCategory)).getCompoundDrawables()[2]);
        assertEquals("天秤座的約會美學", text(row(rows, 1), R.id.tvContent));
        assertTrue(shown(row(rows, 3), R.id.flContent));
        assertTrue(shown(row(rows, 4), R.id.flMore));
        assertEquals("運勢", text(row(rows, 5), R.id.tvCategory));
        assertEquals(Color.parseColor("#489BBB"), ((ColorDrawable) row(rows, 5).findViewById(R.id.flTitle).getBackground()).getColor());

        row(rows, 4).findViewById(R.id.cardViewMore).performClick();
        CategoryNews category = waitForTop(CategoryNews.class);
        assertEquals("愛情", text(category.getView(), R.id.tvType));
        // The 愛情 category has three articles, fewer than four, so its full list carries no ad slot
        // and has exactly three rows, newest first.
        RecyclerView categoryRows = rows(category, 3);
        assertEquals(3, categoryRows.getAdapter().getItemCount());
        assertEquals("天秤座的約會美學", text(row(categoryRows, 0), R.id.tvContent));
        assertEquals("牡羊座的戀愛直球", text(row(categoryRows, 2), R.id.tvContent));

        row(categoryRows, 2).findViewById(R.id.llContent).performClick();
        waitFor(() -> top() instanceof Article && text(top().getView(), R.id.tvBannerTitle).equals("牡羊座的戀愛直球"));
    }

    @Test
    public void classifiedShowsAnEmptyCategoryWithoutMoreAndAdsInRecycledRows() throws Exception {
        // Replaces the server's answers: 星座愛情 comes with no articles, and 星座運勢 with an ad slot (id
        // "0") and one article.
        answerAll("{\"status\":true,\"data\":{\"list\":[{\"h_name\":\"星座愛情\",\"article\":[]},"
                + "{\"h_name\":\"星座運勢\",\"article\":[{\"id\":\"0\"},{\"id\":\"4\",\"c_id\":\"2\",\"title\":\"巨蟹座十二月運勢\"}]}]}}");
        activity.addFragment(Classified.getInstance());
        // Five rows follow: the 愛情 header alone, with no articles and no "more" row, then the 運勢
        // header, its ad slot, its article and its "more" row.
        RecyclerView rows = rows(waitForTop(Classified.class), 5);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("愛情", text(row(rows, 0), R.id.tvCategory));
        assertEquals("運勢", text(row(rows, 1), R.id.tvCategory));
        assertEquals("巨蟹座十二月運勢", text(row(rows, 3), R.id.tvContent));
        assertTrue(shown(row(rows, 4), R.id.flMore));
        // A view first bound as the header at position 0 and then reused for the ad slot must show
        // flAd and hide flTitle, so binding has to reset both.
        View recycledHeader = recycle(rows, 0, 2);
        assertTrue(shown(recycledHeader, R.id.flAd));
        assertFalse(shown(recycledHeader, R.id.flTitle));
    }

    @Test
    public void articleShowsItsPartsAndRelatedArticlesAndBackReturns() throws Exception {
        activity.addFragment(Article.getInstance("1"));
        Article article = waitForTop(Article.class);
        // Article 1 has two sections; waiting for both views means the section answer has been
        // laid out before anything else is read.
        waitFor(() -> article.llArticleContent.getChildCount() == 2);
        assertEquals("牡羊座的戀愛直球", article.tvBannerTitle.getText().toString());
        assertEquals("2026-12-01", article.tvCreateDate.getText().toString());
        assertEquals("愛情", article.tvType.getText().toString());
        assertEquals(View.VISIBLE, article.tvType.getVisibility());
        assertEquals(View.VISIBLE, article.llTitleContent.getVisibility());
        assertEquals("牡羊座愛上一個人時，\n從不拐彎抹角。", article.tvTitle.getText().toString());
        View firstSection = article.llArticleContent.getChildAt(0);
        assertTrue(shown(firstSection, R.id.ivImage));
        assertEquals("主動出擊", text(firstSection, R.id.tvTitle));
        View secondSection = article.llArticleContent.getChildAt(1);
        assertFalse(shown(secondSection, R.id.ivImage));
        assertEquals("熱度來得快", text(secondSection, R.id.tvTitle));
        assertTrue(holdsAd(article.llAdArticleTop));
        assertTrue(holdsAd(article.llAdArticleBotton));

        // related: the category's other articles, newest first, with an ad slot after the first
        LinearLayout related = article.llRelatedArticleListContent;
        assertEquals(View.VISIBLE, article.llRelatedArticleContent.getVisibility());
        // Of the three 愛情 articles, two remain once this one is left out, and ApiServer inserts
        // its ad slot at index 1 between them, giving three children.
        assertEquals(3, related.getChildCount());
        assertEquals("天秤座的約會美學", text(related.getChildAt(0), R.id.tvContent));
        assertEquals("愛情", text(related.getChildAt(0), R.id.tvType));
        assertTrue(related.getChildAt(1).findViewById(R.id.adView) != null);
        assertEquals("獅子座需要被崇拜的愛", text(related.getChildAt(2), R.id.tvContent));

        related.getChildAt(0).findViewById(R.id.llContent).performClick();
        Article next = waitForTop(Article.class);
        assertTrue(next != article);
        waitFor(() -> next.tvBannerTitle.getText().toString().equals("天秤座的約會美學"));

        // Each back press pops one pushed fragment: first the related article, then article 1,
        // leaving MainTab on top.
        activity.onBackPressed();
        idle();
        assertTrue(top() == article);
        activity.onBackPressed();
        idle();
        assertTrue(top() instanceof MainTab);
    }

    @Test
    public void articleWithoutHeaderKeepsTheHeaderHidden() throws Exception {
        activity.addFragment(Article.getInstance("2"));
        Article article = waitForTop(Article.class);
        // Article 2 has one section and no header, so llTitleContent stays GONE.
        waitFor(() -> article.llArticleContent.getChildCount() == 1);
        assertEquals("獅子座需要被崇拜的愛", article.tvBannerTitle.getText().toString());
        assertEquals(View.GONE, article.llTitleContent.getVisibility());
    }

    @Test
    public void everyFifthOpenedArticleShowsAnInterstitialAd() throws Exception {
        // Opens articles 1 to 4 without any dialog appearing; the fifth open, article 5, must show
        // the interstitial dialog.
        for (int i = 1; i <= 4; i++) {
            activity.addFragment(Article.getInstance(String.valueOf(i)));
            waitForTop(Article.class);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog);
        activity.addFragment(Article.getInstance("5"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
