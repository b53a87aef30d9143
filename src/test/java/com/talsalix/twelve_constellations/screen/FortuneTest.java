/*
 * Drives the 每日運勢 tab through the test activity: it checks the three-column grid of twelve signs
 * and its ad banner, opens one sign's fortune, and checks that a sign number the server rejects
 * leaves that fortune blank.
 */
package com.talsalix.twelve_constellations.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalix.twelve_constellations.R;

import org.junit.Test;

import java.time.LocalDate;

public class FortuneTest extends AppTestCase {

    @Test
    public void dailyFortuneShowsTwelveSignsInThreeColumnsUnderABanner() throws Exception {
        selectTab(1);
        DayFortune dayFortune = page(mainTab(), DayFortune.class);
        RecyclerView rows = rows(dayFortune, 12);
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals("牡羊座", text(row(rows, 0), R.id.tvName));
        assertEquals("03-21~04-19", text(row(rows, 0), R.id.tvDate));
        assertEquals("雙魚座", text(row(rows, 11), R.id.tvName));
        assertEquals("02-19~03-20", text(row(rows, 11), R.id.tvDate));
        LinearLayout banner = dayFortune.getView().findViewById(R.id.llContent);
        waitFor(() -> holdsAd(banner.getChildAt(0)));

        row(rows, 4).findViewById(R.id.cardView).performClick();
        UserFortune fortune = waitForTop(UserFortune.class);
        // Row 4 is the fifth sign, 獅子座; ApiServer dates each fortune with LocalDate.now(), so the
        // shown date is today's.
        waitFor(() -> text(fortune.getView(), R.id.tvName).equals("獅子座"));
        assertEquals(LocalDate.now().toString(), text(fortune.getView(), R.id.tvDate));
        assertEquals("魅力四射，容易成為焦點。", text(fortune.getView(), R.id.tvContent));
    }

    @Test
    public void aSignTheServerRefusesLeavesTheFortuneEmpty() throws Exception {
        // ApiServer accepts h_id only as 1 to 12, so "13" gets a failed answer and the name and
        // content are never filled.
        activity.addFragment(UserFortune.getInstance("13"));
        UserFortune fortune = waitForTop(UserFortune.class);
        waitForLoaded();
        assertTrue(text(fortune.getView(), R.id.tvName).isEmpty());
        assertTrue(text(fortune.getView(), R.id.tvContent).isEmpty());
    }
}
