/*
 * Covers member login, profile update with and without a picture, logout, and the 專屬星座 tab, which
 * depends on both login and a chosen sign. Tests log in and save through AppTestCase helpers, then
 * read the member back either from the server with member() or by reopening the 會員 page so its
 * fields load again.
 */
package com.talsalix.twelve_constellations.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.easyapp.database.EasyDB;
import com.google.gson.JsonObject;
import com.talsalix.twelve_constellations.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class MemberTest extends AppTestCase {

    /**
     * Leaves 會員 and comes back, so that its page loads again.
     */
    private User reopenUserTab() {
        selectTab(0);
        selectTab(4);
        return page(mainTab(), User.class);
    }

    /**
     * Reads the label of the index-th item in the activity's left or right menu, as built for the
     * current page.
     */
    private String menuText(int index, boolean left) {
        return ((TextView) (left ? activity.getLeftMenu() : activity.getRightMenu()).getChildAt(index)).getText().toString();
    }

    @Test
    public void logInStoresTheSessionAndShowsTheMember() throws Exception {
        User user = login();
        assertFalse(EasyDB.getString("FacebookId").isEmpty());
        assertTrue(shown(user.getView(), R.id.llUser));
        assertFalse(shown(user.getView(), R.id.btnLogin));
        assertEquals("更新", menuText(0, false));

        // Reopening checks that the menus are rebuilt from the stored session: 更新 on the right and
        // 登出 on the left.
        reopenUserTab();
        assertEquals("更新", menuText(0, false));
        assertEquals("登出", menuText(0, true));
    }

    @Test
    public void updateSavesTheMemberOnTheServer() throws Exception {
        // Sign index 5 is stored as h_id "5", and after reopening the spinner selects position 5
        // again, so spinner position and h_id share one numbering.
        saveUser(login(), "小美", 5);
        JsonObject member = member();
        assertEquals("女", member.get("gender").getAsString());
        assertEquals("1990-04-01", member.get("birthday").getAsString());
        assertEquals("5", member.get("h_id").getAsString());

        User user = reopenUserTab();
        waitFor(() -> text(user.getView(), R.id.etName).equals("小美"));
        assertEquals("1990-04-01", text(user.getView(), R.id.etBirthday));
        assertEquals(5, user.getView().<Spinner>findViewById(R.id.spSign).getSelectedItemPosition());
    }

    @Test
    public void updateWithAPictureSendsIt() throws Exception {
        User user = login();
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        // Tapping the picture asks for any image with ACTION_GET_CONTENT; the test answers that
        // request with the temporary file's URI.
        user.getView().findViewById(R.id.ivPicture).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        saveUser(user, "阿明", 0);
        // ApiServer keeps the uploaded part in memory under a pic/ key and returns its URL as pic;
        // fetching that URL must give back the same bytes.
        try (InputStream in = get(member().get("pic").getAsString())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void logOutReturnsMemberAndExclusiveToTheirLoggedOutState() throws Exception {
        login();
        User user = reopenUserTab();
        // The first left-menu item is 登出; in its confirmation dialog the negative button is the
        // one that logs out.
        activity.getLeftMenu().getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(EasyDB.isLogin());
        // Logged out, the right menu is empty, the 會員 page shows the login button again, and 專屬星座
        // falls back to its empty view.
        assertEquals(0, activity.getRightMenu().getChildCount());
        assertTrue(shown(user.getView(), R.id.btnLogin));
        assertFalse(shown(user.getView(), R.id.llUser));
        selectTab(2);
        assertTrue(shown(page(mainTab(), Exclusive.class).getView(), R.id.llEmpty));
    }

    @Test
    public void exclusiveListsTheMembersSignOnceLoggedInAndSet() throws Exception {
        selectTab(2);
        Exclusive exclusive = page(mainTab(), Exclusive.class);
        assertTrue(shown(exclusive.getView(), R.id.llEmpty));
        assertFalse(shown(exclusive.getView(), R.id.flRecyclerView));

        // Logged in but with no sign, the server refuses the list with 請先在會員頁設定星座, and the app
        // shows that message as a toast.
        User user = login();
        selectTab(2);
        waitFor(() -> "請先在會員頁設定星座".equals(ShadowToast.getTextOfLatestToast()));

        selectTab(4);
        // With sign 1 saved, the list holds the two articles ApiServer tags with h_id 1, newest
        // first.
        saveUser(user, "小羊", 1);
        selectTab(2);
        RecyclerView rows = rows(page(mainTab(), Exclusive.class), 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("牡羊座十二月運勢總覽", text(row(rows, 0), R.id.tvContent));
        assertEquals("牡羊座的戀愛直球", text(row(rows, 1), R.id.tvContent));
        assertEquals(View.VISIBLE, page(mainTab(), Exclusive.class).flRecyclerView.getVisibility());
    }

    @Test
    public void exclusiveWithNoArticlesYetShowsAnEmptyList() throws Exception {
        login();
        waitForLoaded();
        // With the answers replaced by an empty but successful list, Exclusive shows its recycler
        // with zero items rather than llEmpty.
        answerAll("{\"status\":true,\"data\":{\"list\":[]}}");
        activity.addFragment(Exclusive.getInstance());
        Exclusive exclusive = waitForTop(Exclusive.class);
        waitForLoaded();
        assertTrue(shown(exclusive.getView(), R.id.flRecyclerView));
        assertEquals(0, exclusive.getAdapter().getItemCount());
    }
}
