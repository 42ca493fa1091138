/*
 * Robolectric checks of the concepts tab. Before each test, MainActivity is built, the third tab
 * is selected, and the ConceptsFragment's view is kept as page once its banner AdView is
 * confirmed. The helpers click a view by id and return the activity it started, or build an
 * activity from an intent after checking its class. The tests cover the 47 concept rows, the nine
 * study buttons and their viewer pages, the description dialogs, the about, rate and feedback
 * texts, and the outside links, including when no app can open them.
 */
package com.braletro.cpppatternprogramsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.dranozo.ConceptsFragment;

// Concepts tab, AboutActivity, StudyStuffViewer and their banners.
@RunWith(RobolectricTestRunner.class)
public class ConceptsTest {
    /**
     * Button n sits at index n-1, and the viewer it opens must receive view_id n.
     */
    private static final int[] STUDY = {R.id.studyButton1, R.id.studyButton2, R.id.studyButton3, R.id.studyButton4,
            R.id.studyButton5, R.id.studyButton6, R.id.studyButton7, R.id.studyButton8, R.id.studyButton9};
    private MainActivity main;
    private View page;

    @Before
    public void openConceptsTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        idle();
        // Fragments are looked up only after the tab is selected and the looper idled, because the
        // pager may not have created the concepts page before then.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ConceptsFragment) page = f.getView();
        // the banner is in place and its failed load stopped nothing
        assertTrue(((ViewGroup) page.findViewById(R.id.linearLayout)).getChildAt(0) instanceof AdView);
        assertFalse(main.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        page.findViewById(id).performClick();
        // Idling runs the work the click posted before the started activity is read; that read
        // returns null when the click started nothing.
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends android.app.Activity> T open(Class<T> c, Intent i) {
        // The intent must name the expected class before the activity is built, so a wrong target
        // fails on this check instead of inside setup.
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    @Test
    public void everyConceptTitleOpensItsPage() {
        ListView list = page.findViewById(R.id.concepts_list);
        assertEquals(47, list.getCount());
        // sized to show all: every row is laid out at once
        assertEquals(47, list.getChildCount());
        for (int i = 0; i < 47; i++) {
            String title = ((TextView) list.getChildAt(i)).getText().toString();
            list.performItemClick(list.getChildAt(i), i, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Every concept row goes to AboutActivity with t_index 4, the case that renders the
            // data extra as HTML.
            assertEquals(4, intent.getIntExtra("t_index", 0));
            // Rows 0 and 46 are opened, and their rendered text must be the title, a newline, then
            // text containing a phrase from that page; the other rows only check the HTML heading
            // in the data extra.
            if (i == 0 || i == 46) {
                String shown = ((TextView) open(AboutActivity.class, intent).findViewById(R.id.about_text)).getText().toString();
                assertTrue(shown, shown.startsWith(title + "\n"));
                assertTrue(shown, shown.contains(i == 0 ? "artificial language" : "secondary storage"));
            } else {
                // each page's heading repeats its row's title
                assertTrue(title, intent.getStringExtra("data").startsWith("<h1><font color=\"#236099\">" + title + "</font></h1>"));
            }
        }
    }

    @Test
    public void studyButtonsOpenTheirPages() throws Exception {
        String[] titles = {"ASCII Table", "List of C++ Keywords.", "Operator Precedence in C++", "Comparison of C with C++",
                "Comparison of C++ with Java", "Comparison of C++ with C#", "Comparison of C++ with Python",
                "Comparison between POP & OOP", "Comparison of C++ with JS"};
        String[] assets = {"asciiTable", "keywCpp", "operpreCpp", "cncpp", "cppnjava", "cppncsharp", "cppnpy", "popnoop", "jsvscpp"};
        // Button n must open StudyStuffViewer with view_id n, title titles[n-1] and the asset
        // assets[n-1].html. The asset must exist, since AssetManager.open throws otherwise, and it
        // must be loaded into the zoomable web view. Only pages 1 to 3 show the description
        // button.
        for (int n = 1; n <= 9; n++) {
            Intent intent = click(STUDY[n - 1]);
            assertEquals(n, intent.getIntExtra("view_id", 0));
            StudyStuffViewer v = open(StudyStuffViewer.class, intent);
            assertEquals(titles[n - 1], ((TextView) v.findViewById(R.id.view_Title)).getText().toString());
            String asset = assets[n - 1] + ".html";
            v.getAssets().open(asset).close();
            WebView web = v.findViewById(R.id.wView);
            assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().supportZoom() && web.getSettings().getBuiltInZoomControls());
            assertFalse(web.isLongClickable());
            assertEquals(n <= 3 ? View.VISIBLE : View.GONE, v.findViewById(R.id.description_btn).getVisibility());
            assertTrue(((ViewGroup) v.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
            assertFalse(v.isFinishing());
        }
    }

    @Test
    public void descriptionDialogAndBackLabel() {
        String[] titles = {"ASCII Code", "Keywords", "Operator Precedence"};
        // Only the first three pages have a description dialog. Only the first dialog shows its
        // neutral button, labelled "Video Exp.", and it opens the ASCII_video link; the back label
        // then finishes each viewer.
        for (int n = 1; n <= 3; n++) {
            StudyStuffViewer v = open(StudyStuffViewer.class, click(STUDY[n - 1]));
            v.findViewById(R.id.description_btn).performClick();
            idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(titles[n - 1], shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().length() > 50);
            View video = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            assertEquals(n == 1 ? View.VISIBLE : View.GONE, video.getVisibility());
            if (n == 1) {
                assertEquals("Video Exp.", ((TextView) video).getText().toString());
                video.performClick();
                idle();
                Intent i = shadowOf(v).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, i.getAction());
                assertEquals(v.getString(R.string.ASCII_video), i.getDataString());
            }
            v.findViewById(R.id.backBut).performClick();
            assertTrue(v.isFinishing());
        }
    }

    @Test
    public void aboutRateAndFeedbackShowTheirTexts() {
        int[] buttons = {R.id.about_button, R.id.rate_button, R.id.feedback};
        String[] texts = {main.getString(R.string.about_about),
                main.getString(R.string.about_rate, main.getString(R.string.appLink), main.getString(R.string.devStore)),
                main.getString(R.string.about_feedback, main.getString(R.string.app_mail_link))};
        // t runs from 1 to 3, so it is both the expected t_index and one more than the array
        // index. The expected texts are formatted from the same resources AboutActivity uses, so
        // the comparison is exact.
        for (int t = 1; t <= 3; t++) {
            Intent intent = click(buttons[t - 1]);
            assertEquals(t, intent.getIntExtra("t_index", 0));
            AboutActivity about = open(AboutActivity.class, intent);
            assertEquals(texts[t - 1], ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        }
    }

    @Test
    public void mailShareAndTutorialButtons() {
        // The mail and share buttons fire ACTION_VIEW intents at resource links, while the try
        // button opens TryTutorials directly.
        Intent mail = click(R.id.feedback_button);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals(main.getString(R.string.app_mail_link), mail.getDataString());
        Intent share = click(R.id.shareButton);
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals(main.getString(R.string.shareLink), share.getDataString());
        assertEquals(TryTutorials.class.getName(), click(R.id.tryButton).getComponent().getClassName());
    }

    @Test
    public void linkWithNoAppToOpenItDoesNothing() {
        // With checkActivities on, starting an intent that no activity resolves fails. The test
        // requires that both links then start nothing and that the main screen stays open.
        shadowOf(main.getApplication()).checkActivities(true);
        assertNull(click(R.id.feedback_button));
        assertNull(click(R.id.shareButton));
        assertFalse(main.isFinishing());
    }
}
