/*
 * Drives the Programs tab of MainActivity under Robolectric and checks the list of categories,
 * programs and ad rows it builds. Every test first calls open(), which starts the activity,
 * selects the Programs tab and captures the PatternProgramsFragment whose adapter, recycler view
 * and search box the assertions read. Static state on PatternProgramsFragment and MainActivity is
 * reset before each test, because it would otherwise carry over from earlier tests. Bookmarks are
 * read back from the "PatternPrograms" shared preferences, and the tests follow them from a
 * program screen through pause and resume into bookmark mode.
 */
package com.braletro.cpppatternprogramsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    /**
     * Controller for the activity built by open(); its pause() and resume() are driven directly in
     * the bookmark test.
     */
    ActivityController<MainActivity> main;
    /**
     * Fragment found by open() after the Programs tab is selected; the helpers below all read from
     * it.
     */
    PatternProgramsFragment frag;

    @Before
    public void reset() throws Exception {
        // These statics outlive a single test, so bookmarks, menu and ad counters start from known
        // values here.
        PatternProgramsFragment.bookmarks.clear();
        PatternProgramsFragment.menuVisible = false;
        PatternProgramsFragment.adImpressions = 0;
        MainActivity.menuState = 0;
        for (String name : new String[]{"adInterval", "adCount"}) {
            // adInterval and adCount are reached by reflection because the tests cannot set them
            // directly; the interval becomes 30 and the count 0.
            java.lang.reflect.Field f = PatternProgramsFragment.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(null, name.equals("adCount") ? 0 : 30);
        }
    }

    /** MainActivity as the app starts it, Programs tab selected. */
    private void open() {
        // setup() takes the activity through create, start, resume and visible in one call.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.main_tabs)).getTabAt(1).select();
        // Lets the tab switch and any posted fragment work finish before the fragment list is
        // searched.
        idle();
        // The last PatternProgramsFragment in the manager's list wins if there is more than one.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (f instanceof PatternProgramsFragment) frag = (PatternProgramsFragment) f;
    }

    private static void idle() {
        // Advances the paused main looper's clock by half a second, so work posted with a delay up
        // to that long runs, such as refiltering after a text change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static SharedPreferences prefs() {
        // Mode 0 opens the private "PatternPrograms" file, the same one the fragment writes
        // bookmarks to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PatternPrograms", 0);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View row(int p) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this only
        // serves rows near the top or the current scroll position.
        return frag.recyclerView.findViewHolderForAdapterPosition(p).itemView;
    }

    private void jump(int id) {
        // Opens the jump menu dialog, then clicks the wanted entry inside the most recently shown
        // dialog.
        frag.getView().findViewById(R.id.open_jump_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** The list shows the header, then these programs numbered from 1. */
    private void assertRows(String header, String... titles) {
        // The extra row is the single header in front of the programs.
        assertEquals(titles.length + 1, frag.adapter.getItemCount());
        assertEquals(header, text(row(0), R.id.progs_list_header_text));
        for (int i = 1; i <= titles.length; i++) {
            assertEquals(titles[i - 1], text(row(i), R.id.progs_list_content_row_text));
            // Counters start at 1 for the first program row, so row i shows i.
            assertEquals("" + i, text(row(i), R.id.progs_list_counter_text));
        }
    }

    private void tapAndToggleBookmark(int p) {
        // The tap starts OtherProgsView, and its intent is taken from the shadow activity so the
        // same screen can be built here.
        row(p).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        Robolectric.buildActivity(OtherProgsView.class, intent).setup().get()
                .findViewById(R.id.other_prog_bookmark).performClick();
    }

    private static int iconOf(View header) {
        // The Robolectric shadow of the drawable remembers the resource id it was inflated from,
        // which is compared with R.drawable ids.
        return shadowOf(((ImageView) header.findViewById(R.id.header_icon_view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsHeadersWithIconsNumberedProgramsAndAdRows() {
        open();
        // One icon per category in the order of frag.categories; cat_string appears twice because
        // two categories use it.
        int[] icons = {R.drawable.cat_general, R.drawable.cat_conversion, R.drawable.cat_matrix, R.drawable.cat_sorting,
                R.drawable.cat_searching, R.drawable.cat_ds, R.drawable.cat_basic, R.drawable.cat_array, R.drawable.cat_string,
                R.drawable.cat_string, R.drawable.cat_pointer, R.drawable.cat_functions, R.drawable.cat_constructor,
                R.drawable.cat_inheritance, R.drawable.cat_operator, R.drawable.cat_file, R.drawable.cat_exception,
                R.drawable.cat_templates, R.drawable.cat_tricks};
        RecyclerView.Adapter a = frag.adapter;
        // 268 rows break down as 19 headers, 241 programs and 8 ad rows, as the counts at the end
        // of this test confirm.
        assertEquals(268, a.getItemCount());
        int headers = 0, programs = 0;
        for (int p = 0; p < a.getItemCount(); p++) {
            // Each position is bound into a fresh holder instead of using row(), because most
            // positions are never laid out on screen.
            RecyclerView.ViewHolder h = a.createViewHolder(frag.recyclerView, a.getItemViewType(p));
            a.bindViewHolder(h, p);
            View v = h.itemView;
            // With the interval at 30, ads sit at 30, 60, …, 240, which makes 8 positions; 270
            // lies past the last index, 267.
            if (p > 0 && p % 30 == 0)
                assertTrue(((ViewGroup) v).getChildAt(0) instanceof AdView);
            else if (v.findViewById(R.id.header_icon_view) != null) {
                // Header order must match the key order of categories, the same order the icons
                // array follows.
                assertEquals(frag.categories.keySet().toArray()[headers], text(v, R.id.progs_list_header_text));
                assertEquals(icons[headers++], iconOf(v));
            } else
                assertEquals("" + ++programs, text(v, R.id.progs_list_counter_text));
        }
        assertEquals(19, headers);
        assertEquals(241, programs);
    }

    @Test
    public void searchFiltersTrimmedIgnoringCaseAndClearIconRestoresAll() {
        open();
        EditText box = frag.searchBox;
        // Leading and trailing spaces and lower case still match "Hello C++", so the filter trims
        // the text and ignores case.
        box.setText("  hello c++ ");
        idle();
        assertRows("Search Results...", "Hello C++");
        // In search mode the header uses its own results icon.
        assertEquals(R.drawable.cat_search_results, iconOf(row(0)));

        InputMethodManager imm = main.get().getSystemService(InputMethodManager.class);
        imm.showSoftInput(box, 0);
        // The search action must hide the keyboard without changing the filtered list of one
        // header and one program.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(2, frag.adapter.getItemCount());

        // a release left of the clear icon keeps the text, on it clears it
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 5, 0));
        assertEquals("  hello c++ ", box.getText().toString());
        // x = right − 2 falls within the drawable area at the right end of the box, so the release
        // counts as a tap on the icon.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getRight() - 2, 5, 0));
        idle();
        assertEquals("", box.getText().toString());
        // Clearing the text brings back the full 268-row list, ads included.
        assertEquals(268, frag.adapter.getItemCount());
    }

    @Test
    public void jumpMenuScrollsToEachHeaderOrRunsItsSearch() {
        open();
        // The "new" entry types a "{new}" query into the search box, and the result has 19 rows.
        jump(R.id.jump_to_new);
        assertEquals("{new}", frag.searchBox.getText().toString());
        assertEquals(19, frag.adapter.getItemCount());
        jump(R.id.jump_to_hello_cpp);
        assertRows("Search Results...", "Hello C++");

        int[] ids = {R.id.jump_to_conversions, R.id.jump_to_matrix, R.id.jump_to_sorting, R.id.jump_to_searching,
                R.id.jump_to_ds, R.id.jump_to_basic, R.id.jump_to_array, R.id.jump_to_cstring, R.id.jump_to_stringclass,
                R.id.jump_to_pointer, R.id.jump_to_function, R.id.jump_to_constructor, R.id.jump_to_inheritance,
                R.id.jump_to_operator, R.id.jump_to_file, R.id.jump_to_exception, R.id.jump_to_templates, R.id.jump_to_tricks};
        LinearLayoutManager lm = (LinearLayoutManager) frag.recyclerView.getLayoutManager();
        // Slot 0 stays unused, so first[i] lines up with category index i; category 0 sits at the
        // top and is covered by jump_to_top.
        int[] first = new int[19];
        for (int i = 1; i <= 18; i++) {
            jump(ids[i - 1]);
            first[i] = lm.findFirstVisibleItemPosition();
            Object item = frag.displayItems.get(first[i]);
            // Each jump must leave a HEADER map as the first visible row, and its name must be the
            // i-th category.
            assertTrue("category " + i + " at " + first[i], item instanceof Map && "HEADER".equals(((Map) item).get("content_type")));
            assertEquals(frag.categories.keySet().toArray()[i], ((Map) item).get("content_name"));
        }
        // The last two categories start at positions 252 and 255, near the end of the 268-row
        // list.
        assertEquals(252, first[17]);
        assertEquals(255, first[18]);

        jump(R.id.jump_to_top);
        assertEquals(0, lm.findFirstVisibleItemPosition());
        jump(R.id.jump_to_bookmarks);
        // With no bookmarks saved, the jump only shows a toast and leaves the full list in place.
        assertEquals("No bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(268, frag.adapter.getItemCount());
    }

    @Test
    public void tappedProgramOpensItsScreenAndItsBookmarkShowsInBookmarkModeAlsoAfterRestart() {
        open();
        frag.searchBox.setText("Class Templates");
        idle();
        row(1).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OtherProgsView.class.getName(), intent.getComponent().getClassName());
        // Template programs are category index 17, and "Class Templates" is program_index 1 within
        // it.
        assertEquals(17, intent.getIntExtra("header_index", -1));
        assertEquals(1, intent.getIntExtra("program_index", -1));
        assertEquals("Templates", intent.getStringExtra("header_title"));
        assertEquals("Class Templates", intent.getStringExtra("title"));

        OtherProgsView view = Robolectric.buildActivity(OtherProgsView.class, intent).setup().get();
        assertEquals("Class Templates", text(view.getWindow().getDecorView(), R.id.other_prog_title));
        assertEquals("Templates", text(view.getWindow().getDecorView(), R.id.other_prog_category));
        view.findViewById(R.id.other_prog_bookmark).performClick();
        // The stored key is "17-2" for header 17 and program_index 1, and the preference holds it
        // with a trailing comma.
        assertEquals(Arrays.asList("17-2"), PatternProgramsFragment.bookmarks);
        assertEquals("17-2,", prefs().getString("Other", null));
        assertEquals("Remove bookmark", text(view.getWindow().getDecorView(), R.id.other_prog_bookmark));
        jump(R.id.jump_to_bookmarks);
        assertRows("Bookmarked", "Class Templates");

        // Clearing the static list before opening again means the bookmark can only return by
        // being read back from preferences.
        PatternProgramsFragment.bookmarks.clear();
        open();
        jump(R.id.jump_to_bookmarks);
        assertRows("Bookmarked", "Class Templates");
    }

    @Test
    public void bookmarkModeIsRebuiltOnResumeAndRemovingTheLastBringsAllBack() {
        // The order saved is "17-2" then "0-1", yet the list below shows Hello C++ first, so
        // bookmark mode follows category order and not stored order.
        prefs().edit().putString("Other", "17-2,0-1,").commit();
        open();
        jump(R.id.jump_to_bookmarks);
        assertRows("Bookmarked", "Hello C++", "Class Templates");

        // Row 2 is Class Templates; removing its bookmark only shows in the list after the pause
        // and resume below rebuild it.
        tapAndToggleBookmark(2);
        main.pause().resume();
        idle();
        assertRows("Bookmarked", "Hello C++");

        tapAndToggleBookmark(1);
        // With the last bookmark removed, the stored string is empty and not absent.
        assertEquals("", prefs().getString("Other", null));
        main.pause().resume();
        idle();
        // Resuming with no bookmarks leaves bookmark mode with a toast and shows all 268 rows.
        assertEquals("No bookmarks, showing all programs.", ShadowToast.getTextOfLatestToast());
        assertEquals(268, frag.adapter.getItemCount());
    }

    @Test
    public void adRowsLoadThroughTheStandInWithoutStoppingThePage() {
        open();
        // each of the rows at 30 … 240 reported its failed load and the chain moved on
        assertEquals(8, PatternProgramsFragment.adImpressions);
        // A failed ad load must not finish the activity.
        assertFalse(main.get().isFinishing());
        assertEquals(268, frag.adapter.getItemCount());
        // off screen the chain does not advance
        ((TabLayout) main.get().findViewById(R.id.main_tabs)).getTabAt(0).select();
        frag.searchBox.setText("");
        idle();
        assertEquals(8, PatternProgramsFragment.adImpressions);
    }
}
