/*
 * Robolectric checks of the list fragments OtherProgListActivity and StudyStuffListActivity, each
 * added to a bare FragmentActivity. tap scrolls a child row into view, clicks it as the list would
 * and returns the intent it started. assertAllExpanded checks the group count and that every group
 * stays open. The tests cover the program list's 19 groups, filtering into one "Search Results"
 * group, the quick search dialog, the interstitial counter, and the study list's seven groups and
 * definition dialog.
 */
package com.braletro.cpppatternprogramsfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The two older list fragments, each hosted in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class OlderListsTest {

    private FragmentActivity host;

    /**
     * commitNow attaches the fragment at once, and idling lets it finish building its list before
     * the test reads its fields.
     */
    private <F extends Fragment> F host(F fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /** Taps the row of a child as the list would: scrolled into view, then clicked. */
    private Intent tap(ExpandableListView list, int group, int child) {
        // A child's flat position counts every row before it. For child 3 of group 7 with all
        // groups open, that is the headers of groups 0 to 7, every child of groups 0 to 6, and
        // children 0 to 2 of group 7.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.setSelection(flat);
        shadowOf(getMainLooper()).idle();
        // Only laid-out rows are children of the list, so the row is found relative to the first
        // visible position that setSelection left.
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        shadowOf(getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Checks the list shows this many groups, all open, and a tap on the first header keeps it so. */
    private static void assertAllExpanded(ExpandableListView list, int groups) {
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
        list.performItemClick(list.getChildAt(0), 0, 0); // a header tap must not collapse its group
        for (int g = 0; g < groups; g++) assertTrue(list.isGroupExpanded(g));
    }

    private static void assertOpens(Intent i, Class<?> screen, String key, int value) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getIntExtra(key, -1));
    }

    @Test
    public void programsListShowsNineteenOpenGroupsAndARowOpensItsProgram() {
        OtherProgListActivity f = host(new OtherProgListActivity());
        assertAllExpanded(f.expListView, 19);
        // Group 7, child 3 must open OtherProgsView with those two indices and the row's own
        // title.
        Intent i = tap(f.expListView, 7, 3);
        assertOpens(i, OtherProgsView.class, "header_index", 7);
        assertEquals(3, i.getIntExtra("program_index", -1));
        assertEquals("Print array in reverse order {new}", i.getStringExtra("title"));
    }

    @Test
    public void typingFiltersIntoOneGroupWhoseResultOpensItsOwnProgramAndTheClearIconRestores() {
        OtherProgListActivity f = host(new OtherProgListActivity());
        // A leading space and upper case still find "Quick Sort", and its one result carries its
        // home group 3 and index 2, not its place in the results group.
        f.tv.setText(" QUICK sort");
        assertAllExpanded(f.expListView, 1);
        assertEquals("Search Results", f.listAdapter.getGroup(0));
        assertEquals(1, f.listAdapter.getChildrenCount(0));
        Intent i = tap(f.expListView, 0, 0);
        assertOpens(i, OtherProgsView.class, "header_index", 3);
        assertEquals(2, i.getIntExtra("program_index", -1));
        assertEquals("Quick Sort", i.getStringExtra("title"));

        EditText box = f.tv;
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP one pixel inside the box's right edge lands on the clear icon; it must
        // empty the box and bring back all 19 groups.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, box.getRight() - 1, 5, 0));
        assertEquals("", box.getText().toString());
        assertAllExpanded(f.expListView, 19);
    }

    @Test
    public void quickSearchFillsTheBoxOrSelectsTheCategory() {
        OtherProgListActivity f = host(new OtherProgListActivity());
        host.findViewById(R.id.imageButtonQS).performClick();
        // Item 0 of the quick search dialog fills the box with "{new}", which matches 18 programs.
        // Item 5 ("Sorting") leaves the box empty and scrolls so that group 3 heads the list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("{new}", f.tv.getText().toString());
        assertEquals(18, f.listAdapter.getChildrenCount(0));

        host.findViewById(R.id.imageButtonQS).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5); // "Sorting"
        shadowOf(getMainLooper()).idle();
        assertEquals("", f.tv.getText().toString());
        assertAllExpanded(f.expListView, 19);
        assertEquals(f.expListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(3)),
                f.expListView.getFirstVisiblePosition());
    }

    @Test
    public void everyEighthProgramTapRequestsAnInterstitial() {
        // ad2show counts program taps: seven taps leave it at 7, and the eighth resets it to 0
        // while still opening the program.
        OtherProgListActivity f = host(new OtherProgListActivity());
        for (int n = 1; n <= 7; n++) tap(f.expListView, 0, 0);
        assertEquals(7, f.ad2show);
        assertEquals(OtherProgsView.class.getName(), tap(f.expListView, 0, 0).getComponent().getClassName());
        assertEquals(0, f.ad2show);
    }

    @Test
    public void studyListShowsSevenOpenGroupsThatOpenTutorialsOrTheViewerPage() {
        StudyStuffListActivity f = host(new StudyStuffListActivity());
        assertAllExpanded(f.expListView, 7);
        assertEquals(TryTutorials.class.getName(), tap(f.expListView, 0, 0).getComponent().getClassName());
        // Each row holds {group, child, expected view_id}; group 0, child 0 opens TryTutorials
        // instead.
        int[][] groupChildViewId = {{1, 0, 1}, {2, 0, 2}, {2, 4, 6}, {3, 0, 7}, {4, 0, 8}, {5, 0, 9}};
        for (int[] g : groupChildViewId)
            assertOpens(tap(f.expListView, g[0], g[1]), StudyStuffViewer.class, "view_id", g[2]);
    }

    @Test
    public void aDefinitionOpensItsDialog() {
        StudyStuffListActivity f = host(new StudyStuffListActivity());
        // Child 46 of group 6 is the "File Handling" definition, which opens a dialog instead of a
        // screen.
        tap(f.expListView, 6, 46);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File Handling", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().startsWith("File handling is a way"));
    }
}
