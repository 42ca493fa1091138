/*
 * Walks the app's start flow and the main screen under Robolectric. The splash screen is timed by
 * moving the paused main looper's clock, and each next screen is built from the intent the
 * previous activity started, through next(). MainActivity.credits and BookmarkData.bookmarks are
 * static and set to sentinel values before each test, so the tests can tell that MainActivity
 * overwrote them from shared preferences. The last tests check the three tabs and the intent a
 * pattern tap sends to PatCodeActivity.
 */
package com.braletro.cpppatternprogramsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.dranozo.ConceptsFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        // −1 and [99] cannot come from an empty store, so later asserts prove the values were
        // reloaded.
        MainActivity.credits = -1;
        BookmarkData.bookmarks = new ArrayList<>(Arrays.asList(99));
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Fails here if the activity started nothing, or started a different class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The found activity is built with the same intent the app sent, so its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void splashSwallowsKeysThenLeadsThroughWelcomeToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A back press is sent as a down and an up event; the splash must not finish because of
        // it.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isFinishing());
        // After 2 seconds of looper time nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A further 3 seconds, 5 in all, lets the splash finish and start WelcomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        // WelcomeActivity is already finishing once setup() returns, having started MainActivity
        // on the way.
        assertTrue(welcome.isFinishing());
        next(welcome, MainActivity.class);
        // nothing saved yet
        assertEquals(0, MainActivity.credits);
        assertTrue(BookmarkData.bookmarks.isEmpty());
    }

    @Test
    public void mainReadsBackSavedCreditsAndBookmarks() {
        // Credits live in the default shared preferences under "SHARE_CREDITS".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("SHARE_CREDITS", 5).commit();
        // Pattern bookmarks are a comma-terminated list in "PatternProgramsNEW"; "3,120,415," must
        // parse into three ints in stored order.
        RuntimeEnvironment.getApplication().getSharedPreferences("PatternProgramsNEW", 0).edit().putString("Patterns", "3,120,415,").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(5, MainActivity.credits);
        assertEquals(Arrays.asList(3, 120, 415), BookmarkData.bookmarks);
    }

    @Test
    public void tabsHoldTheThreePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Patterns", "Programs", "Concepts"};
        Class<?>[] pages = {PatternsFragment.class, PatternProgramsFragment.class, ConceptsFragment.class};
        // The tabs are checked from the last to the first, and each selection is followed by an
        // idle so the pager settles.
        for (int i = 2; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f.getUserVisibleHint()) shown = f;
            assertNotNull(shown);
            assertSame(pages[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void patternTapStartsPatCodeWithIndexAndTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.patterns_list);
        // The patterns list on the first tab has 27 entries.
        assertEquals(27, list.getCount());
        // performItemClick returns true only when the list has a click listener that handled the
        // item.
        assertTrue(shadowOf(list).performItemClick(15));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PatCodeActivity.class.getName(), intent.getComponent().getClassName());
        // Position 15 must send index 1401 and a title built from that number.
        assertEquals(1401, intent.getIntExtra("index", 0));
        assertEquals("Pattern 1401", intent.getStringExtra("title"));
    }
}
