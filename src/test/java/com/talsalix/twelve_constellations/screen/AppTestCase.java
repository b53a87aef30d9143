/*
 * Base class for the screen tests. Before each test it starts ApiServer on port 0 and puts its URL
 * in the "api.url" system property. It then builds MainActivity through Robolectric and drains the
 * main looper. Helpers select tabs, find the top screen or a pager page, and poll the looper until
 * a server answer shows up. They also lay out lists so row holders exist, read text, visibility,
 * tag colours and ads from views, log in, and read or save the member's data on the server.
 * answerAll can switch later screens to a server that gives one fixed answer.
 */
package com.talsalix.twelve_constellations.screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talsalix.twelve_constellations.MainActivity;
import com.talsalix.twelve_constellations.R;

import com.easyapp.database.EasyDB;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * Starts the replacement API server on a free port, points the app at it and starts the app as
 * Android does, through its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class AppTestCase {
    /**
     * Started anew for every test and stopped in stopServer.
     */
    protected ApiServer server;
    protected MainActivity activity;
    /**
     * Stays null unless a test calls answerAll.
     */
    private HttpServer answerServer;

    @Before
    public void startApp() throws Exception {
        server = new ApiServer(0);
        server.start();
        // Set before the activity is built, so the first screen's requests already go to this
        // server.
        System.setProperty("api.url", server.getUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted while the activity was being set up, so MainTab is in place before
        // a test starts.
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
        // Stopping with delay 0 ends it at once. The null check covers tests that never called
        // answerAll.
        if (answerServer != null) answerServer.stop(0);
    }

    /**
     * Points the screens opened from now on at a server that gives every request this answer, for
     * answers that the replacement server's data never holds.
     */
    protected void answerAll(String json) throws IOException {
        // Port 0 asks the system for a free port, which the next line reads back.
        answerServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so every request gets the same JSON body.
        answerServer.createContext("/", exchange -> ApiServer.send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
        answerServer.start();
        // Only code that reads the property after this point uses the new server.
        System.setProperty("api.url", "http://127.0.0.1:" + answerServer.getAddress().getPort() + "/");
    }

    protected static void idle() {
        // Runs every task due on the main looper right now, including the callbacks that server
        // answers have posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until condition holds, for the server's answers to arrive.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for at most 10 seconds, draining the looper each time so answers get
        // delivered. A last idle and check then fail the test if the condition still does not
        // hold.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper until the loading indicator is gone, once a screen's request has ended.
     */
    protected void waitForLoaded() throws InterruptedException {
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    protected MainTab mainTab() {
        // MainTab is the first fragment because MainActivity adds it before any other.
        return (MainTab) activity.getSupportFragmentManager().getFragments().get(0);
    }

    protected TabLayout mainTabs() {
        return mainTab().tabLayout;
    }

    protected void selectTab(int position) {
        // Tab positions count from 0, so login's selectTab(4) picks the fifth tab.
        mainTabs().getTabAt(position).select();
        // No frames are drawn here: end the pager's smooth scroll as a device's next frames would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first call moves the scroller to where it would be after the second that passed. The
        // second call lets the pager see the scroll has finished and settle on the page.
        mainTab().viewPager.computeScroll();
        mainTab().viewPager.computeScroll();
        idle();
    }

    /**
     * The screen that was opened last, on top of MainTab.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T top() {
        // Stays null if no fragment sits in flContent.
        Fragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The manager's list keeps adding order, so the last fragment in flContent is the most
            // recently opened one.
            if (fragment.getId() == R.id.flContent) top = fragment;
        }
        return (T) top;
    }

    protected <T extends Fragment> T waitForTop(Class<T> type) throws InterruptedException {
        // Waits for the view too, since a newly added fragment may not have created it yet.
        waitFor(() -> type.isInstance(top()) && top().getView() != null);
        return top();
    }

    /**
     * The list of a screen, once the server's rows are in it and laid out.
     */
    protected RecyclerView rows(Fragment fragment, int atLeast) throws InterruptedException {
        RecyclerView recyclerView = fragment.getView().findViewById(R.id.recyclerView);
        // Waits until the adapter holds at least atLeast rows. For example, 3 returns once three
        // or more rows have arrived.
        waitFor(() -> recyclerView.getAdapter().getItemCount() >= atLeast);
        // No window lays out the list in the test, so it is measured and laid out by hand. The
        // height of 20000 pixels is enough that every row gets a holder for row() to find.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        return recyclerView;
    }

    /**
     * The page of type that parent's pager holds.
     */
    protected static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            // Returns the first child of that type. The AssertionError fails the test when none is
            // attached yet.
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View row(RecyclerView recyclerView, int position) {
        // Works only for rows that rows() has laid out; otherwise there is no holder and this
        // throws.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Binds the holder of row from to row to, as the list does when it recycles a row.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View recycle(RecyclerView recyclerView, int from, int to) {
        // Reusing an existing holder for another position checks that binding resets every view it
        // sets.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter) recyclerView.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static int tagColor(View parent) {
        // Reads the colour last set on the tvType background through Robolectric's shadow, which a
        // real GradientDrawable cannot report.
        return shadowOf((GradientDrawable) parent.findViewById(R.id.tvType).getBackground()).getLastSetColor();
    }

    protected static boolean holdsAd(View parent) {
        // Matches the layout AdUtil inflates: the first child holds an AdView with id adView.
        return ((ViewGroup) parent).getChildCount() > 0 && ((ViewGroup) parent).getChildAt(0).findViewById(R.id.adView) instanceof AdView;
    }

    protected User login() throws Exception {
        // Tab 4 holds the User page.
        selectTab(4);
        User user = page(mainTab(), User.class);
        // Confirms the test starts logged out.
        assertTrue(shown(user.getView(), R.id.btnLogin));
        user.getView().findViewById(R.id.btnLogin).performClick();
        // Waits for both the stored login and the update button that User asks MainTab to put in
        // the right menu.
        waitFor(() -> EasyDB.isLogin() && activity.getRightMenu().getChildCount() == 1);
        return user;
    }

    protected static InputStream get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Sends the stored session token, so the server answers for the logged-in member.
        connection.setRequestProperty("session_token", EasyDB.getToken());
        return connection.getInputStream();
    }

    /**
     * What the server holds for the logged-in member.
     */
    protected JsonObject member() throws Exception {
        try (InputStream in = get(server.getUrl() + "return_member_info.php")) {
            // Returns only the answer's data object, which has the same fields as UserItem's data.
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    protected void saveUser(User user, String name, int sign) throws Exception {
        user.getView().<TextView>findViewById(R.id.etName).setText(name);
        user.getView().<TextView>findViewById(R.id.etGender).setText("女");
        user.getView().<TextView>findViewById(R.id.etBirthday).setText("1990-04-01");
        // sign is a spinner position, and User sends it as the h_id text, so 5 is stored as "5".
        user.getView().<Spinner>findViewById(R.id.spSign).setSelection(sign);
        // The right menu's first view is the update button, which makes User call updateUser.
        activity.getRightMenu().getChildAt(0).performClick();
        waitFor(() -> {
            try {
                // Done once the server stores the new name. A failed read counts as not yet, so
                // polling keeps going until the deadline.
                return member().get("name").getAsString().equals(name);
            } catch (Exception e) {
                return false;
            }
        });
    }
}
