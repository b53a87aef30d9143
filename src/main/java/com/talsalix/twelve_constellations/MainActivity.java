/*
 * Sets up the single activity: the activity_main layout holds a title image, two menu containers,
 * a progress bar and flContent. Screens go into flContent. MainTab is added as the base, and every
 * later screen goes through addFragment onto the back stack. Screens reach these views through
 * BaseAppFragment's helpers rather than finding them themselves.
 */
package com.talsalix.twelve_constellations;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talsalix.twelve_constellations.screen.MainTab;

/**
 * Hosts MainTab under a title bar (logo, left and right menus) and stacks the screens opened from
 * it, so that back returns to the one below.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores MainTab itself. Adding it again here
        // would put a second copy under the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, MainTab.getInstance()).commit();
        }
    }

    public void addFragment(Fragment fragment) {
        // Using add instead of replace leaves the screen below in place. addToBackStack lets back
        // pop just this screen and show the one beneath again.
        getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).addToBackStack(null).commit();
    }

    public void setTitleImageResource(int resId) {
        ((ImageView) findViewById(R.id.ivTitle)).setImageResource(resId);
    }

    public ViewGroup getLeftMenu() {
        return findViewById(R.id.llLeftMenu);
    }

    public ViewGroup getRightMenu() {
        return findViewById(R.id.llRightMenu);
    }

    public void setLoading(boolean loading) {
        // GONE, not INVISIBLE, so the bar takes no space while hidden. The tests' waitForLoaded
        // also checks for GONE.
        findViewById(R.id.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
