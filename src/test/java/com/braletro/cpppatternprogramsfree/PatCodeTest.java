/*
 * Robolectric checks of PatCodeActivity, each started as PatternsFragment starts it, with an index
 * and the title "Pattern <index>". Helpers click a view and idle the looper, read the next
 * ACTION_VIEW link, the code text size in sp, the bookmark icon's resource, and the alpha a fade
 * ends at. The tests cover the header, the collapsing-bar fades, text size limits and persistence,
 * bookmarks, the simulator, outside links, the tutorial dialog, and the credits dialog with
 * sharing and rewarded ads.
 */
package com.braletro.cpppatternprogramsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatCodeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Statics outlive each activity within the test process, so every test starts with no credits,
     * no ad, no tutorial videos and no bookmarks.
     */
    @Before
    public void reset() {
        MainActivity.credits = 0;
        MainActivity.rewardedAd = null;
        MainActivity.tutorialVideos.clear();
        BookmarkData.bookmarks.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // as PatternsFragment starts it
    private ActivityController<PatCodeActivity> start(int index) {
        Intent intent = new Intent(app, PatCodeActivity.class).putExtra("index", index).putExtra("title", "Pattern " + index);
        return Robolectric.buildActivity(PatCodeActivity.class, intent).setup();
    }

    private static View click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
        return v;
    }

    private static View click(Dialog d, int id) {
        View v = d.findViewById(id);
        v.performClick();
        idle();
        return v;
    }

    private static String nextLink(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    private static float size(PatCodeActivity a) {
        TextView code = a.findViewById(R.id.codeText);
        // getTextSize returns pixels; dividing by scaledDensity gives the sp value, for example
        // the default 14.
        return code.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity;
    }

    private static int icon(PatCodeActivity a) {
        // The icon is compared by the drawable resource it was created from: the filled bookmark
        // when the pattern is bookmarked, the border one when it is not.
        return shadowOf(a.bookmarkButton.getDrawable()).getCreatedFromResId();
    }

    // the alpha a view's fade leaves it at (1 when it never faded)
    private static float alpha(View v) {
        Animation anim = v.getAnimation();
        if (anim == null) return 1f;
        Transformation t = new Transformation();
        // Sampling at time 0 starts the animation, and sampling 10 seconds later, taken as past
        // its end, yields its final alpha.
        anim.getTransformation(0, t);
        anim.getTransformation(10_000, t);
        return t.getAlpha();
    }

    @Test
    public void patternsPageOpensScreenWithTitleFigureBannerAndBackLabel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView list = main.findViewById(R.id.patterns_list);
        // Row 0 of the patterns list is pattern 1301, so the title, footer and header figure all
        // follow from that number.
        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PatCodeActivity.class.getName(), started.getComponent().getClassName());

        PatCodeActivity a = Robolectric.buildActivity(PatCodeActivity.class, started).setup().get();
        idle();
        assertEquals("Pattern 1301", ((TextView) a.findViewById(R.id.expandedTitle)).getText().toString());
        assertEquals("Pattern 1301", a.footerText.getText().toString());
        assertEquals(R.drawable.pat1301qf, shadowOf(a.headerImage.getDrawable()).getCreatedFromResId());
        FrameLayout ads = a.findViewById(R.id.adContainer);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertFalse(a.isFinishing());

        click(a, R.id.backLabel);
        assertTrue(a.isFinishing());
    }

    @Test
    public void collapsingBarFadesContentFrom30AndTitleFrom90Percent() {
        PatCodeActivity a = start(1302).get();
        AppBarLayout bar = a.findViewById(R.id.appBar);
        View content = a.findViewById(R.id.linearLayoutContent);
        View title = a.findViewById(R.id.collapsedTitle);
        // Offsets grow more negative as the bar collapses, and range is the distance to full
        // collapse.
        int range = bar.getTotalScrollRange();
        assertTrue(range > 0);

        // At 29% of the range the content stays opaque and the collapsed title hidden. From 30%,
        // rounded up, the content fades out; from 90% the title fades in; back at 0, both return
        // to their start.
        a.onOffsetChanged(bar, -(range * 29 / 100));
        assertEquals(1f, alpha(content), 0f);
        assertEquals(0f, alpha(title), 0f);
        a.onOffsetChanged(bar, -(int) Math.ceil(range * 0.3));
        assertEquals(0f, alpha(content), 0f);
        assertEquals(0f, alpha(title), 0f);
        a.onOffsetChanged(bar, -(int) Math.ceil(range * 0.9));
        assertEquals(1f, alpha(title), 0f);
        a.onOffsetChanged(bar, 0);
        assertEquals(1f, alpha(content), 0f);
        assertEquals(0f, alpha(title), 0f);
    }

    @Test
    public void textSizeStepsBy2AndIsKeptAcrossRestart() {
        ActivityController<PatCodeActivity> c = start(1303);
        // The default is 14 sp. Two increases and one decrease give 16, which is saved under
        // FONT_SIZE by the time the activity is destroyed and read back by a new one.
        assertEquals(14f, size(c.get()), 0.01f);
        click(c.get(), R.id.increaseFontButton);
        click(c.get(), R.id.increaseFontButton);
        click(c.get(), R.id.decreaseFontButton);
        assertEquals(16f, size(c.get()), 0.01f);
        c.pause().stop().destroy();
        assertEquals(16, app.getSharedPreferences("PatternPrograms", Context.MODE_PRIVATE).getInt("FONT_SIZE", 0));
        assertEquals(16f, size(start(1303).get()), 0.01f);
    }

    @Test
    public void textSizeIsPinnedAt80And6() {
        // Starting from a saved 78, two +2 steps stop at 80; starting from 8, two -2 steps stop at
        // 6.
        app.getSharedPreferences("PatternPrograms", Context.MODE_PRIVATE).edit().putInt("FONT_SIZE", 78).commit();
        PatCodeActivity a = start(1304).get();
        click(a, R.id.increaseFontButton);
        click(a, R.id.increaseFontButton);
        assertEquals(80f, size(a), 0.01f);

        app.getSharedPreferences("PatternPrograms", Context.MODE_PRIVATE).edit().putInt("FONT_SIZE", 8).commit();
        a = start(1304).get();
        click(a, R.id.decreaseFontButton);
        click(a, R.id.decreaseFontButton);
        assertEquals(6f, size(a), 0.01f);
    }

    @Test
    public void bookmarkAddsAndRemovesSortedAndShowsAfterRestart() {
        // Bookmarks are saved as a comma list ending in a comma, sorted as numbers. Adding 1305 to
        // 3 and 1500 saves "3,1305,1500,", and removing it gives "3,1500," again.
        app.getSharedPreferences("PatternProgramsNEW", Context.MODE_PRIVATE).edit().putString("Patterns", "3,1500,").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        PatCodeActivity a = start(1305).get();
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(a));

        click(a, R.id.fab);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(a));
        assertEquals("3,1305,1500,", app.getSharedPreferences("PatternProgramsNEW", Context.MODE_PRIVATE).getString("Patterns", null));
        click(a, R.id.fab);
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(a));
        assertEquals("3,1500,", app.getSharedPreferences("PatternProgramsNEW", Context.MODE_PRIVATE).getString("Patterns", null));
        // This third click adds 1305 back, so after the list is cleared and MainActivity reloads
        // it from preferences, a new screen shows the filled icon.
        click(a, R.id.fab);

        BookmarkData.bookmarks.clear(); // a restart: MainActivity reads them back
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(start(1305).get()));
    }

    @Test
    public void simulatorButtonOpensSimulatorWithIndexAndTitle() {
        PatCodeActivity a = start(1401).get();
        // sim_button passes the index and the title on to PatternSimulatorActivity, which shows
        // the title.
        click(a, R.id.sim_button);
        Intent sim = shadowOf(a).getNextStartedActivity();
        assertEquals(PatternSimulatorActivity.class.getName(), sim.getComponent().getClassName());
        assertEquals(1401, sim.getIntExtra("index", 0));
        Activity s = Robolectric.buildActivity(PatternSimulatorActivity.class, sim).setup().get();
        assertEquals("Pattern 1401", ((TextView) s.findViewById(R.id.simulatorTitle)).getText().toString());
    }

    @Test
    public void optionsButtonOpensFileLink() {
        PatCodeActivity a = start(1402).get();
        click(a, R.id.optionsButton);
        assertEquals(a.getString(R.string.file_url), nextLink(a));
    }

    @Test
    public void tutorialDialogHidesMissingLinksAndOpensChannelAndRequest() {
        PatCodeActivity a = start(1403).get();
        // Pattern 1403 is expected to have no video, subtitle or description link, so all three
        // buttons are hidden and the answer text says so. The channel and request buttons still
        // open their resource links.
        click(a, R.id.fourthButton);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.labelButton).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.subtitleButton).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.descriptionButton).getVisibility());
        assertTrue(((TextView) d.findViewById(R.id.answer1)).getText().toString().contains("not present"));
        click(d, R.id.channelButton);
        assertEquals(a.getString(R.string.youtube), nextLink(a));
        click(d, R.id.othersButton);
        assertEquals(a.getString(R.string.request_link), nextLink(a));
    }

    @Test
    public void tutorialVideoFallsBackToTutorialVideos() {
        // For 1404 the video button shows and opens the link stored in tutorialVideos under the
        // index written as a string.
        MainActivity.tutorialVideos.put("1404", "https://video.example/1404");
        PatCodeActivity a = start(1404).get();
        click(a, R.id.fourthButton);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.subtitleButton).getVisibility());
        assertEquals(View.VISIBLE, click(d, R.id.labelButton).getVisibility());
        assertEquals("https://video.example/1404", nextLink(a));
    }

    @Test
    public void creditsDialogAtZeroDisablesShareAndVisitsStore() {
        PatCodeActivity a = start(1405).get();
        click(a, R.id.fifthButton);
        Dialog d = ShadowDialog.getLatestDialog();
        // With 0 credits the dialog reports 0 left and disables share, while "visit store" opens
        // devStore.
        assertEquals("Credits left : 0", ((TextView) d.findViewById(R.id.credits)).getText().toString());
        assertFalse(d.findViewById(R.id.share).isEnabled());
        click(d, R.id.visitStore);
        assertEquals(a.getString(R.string.devStore), nextLink(a));
    }

    @Test
    public void shareSpendsCreditWhenAnAppIsPickedAndStartsIt() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.share";
        info.activityInfo.name = "com.example.share.Send";
        // Registers one app for text/plain ACTION_SEND, so the chooser has a target to return.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        MainActivity.credits = 2;
        PatCodeActivity a = start(1406).get();
        click(a, R.id.fifthButton);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(click(d, R.id.share).isEnabled());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, chooser.getAction());
        Intent base = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", base.getType());
        // Opening the chooser spends nothing. Only its RESULT_OK with a picked component spends a
        // credit (2 to 1), saves it under SHARE_CREDITS, closes the dialog and starts the picked
        // app with text naming the pattern's code.
        assertEquals(2, MainActivity.credits);

        Intent picked = new Intent(base).setComponent(new ComponentName("com.example.share", "com.example.share.Send"));
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, picked);
        idle();
        assertEquals(1, MainActivity.credits);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("SHARE_CREDITS", 0));
        assertFalse(d.isShowing());
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.share", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Pattern 1406 Code"));
    }

    @Test
    public void rewardBelow50AddsOneSavedCreditAndEnablesShare() {
        // With an ad present and fewer than 50 credits, tapping "ad" adds one credit (0 to 1),
        // saves it, enables share and updates the count in the open dialog.
        MainActivity.rewardedAd = new RewardedAd();
        PatCodeActivity a = start(1407).get();
        click(a, R.id.fifthButton);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d, R.id.ad);
        assertEquals(1, MainActivity.credits);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("SHARE_CREDITS", 0));
        assertTrue(d.findViewById(R.id.share).isEnabled());
        assertEquals("Credits left : 1", ((TextView) d.findViewById(R.id.credits)).getText().toString());
        assertNull(MainActivity.rewardedAd); // the reload finds no ad
    }

    @Test
    public void earningWithoutAdOrAtMaximumOnlyToasts() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        PatCodeActivity a = start(1408).get();
        click(a, R.id.fifthButton);
        Dialog d = ShadowDialog.getLatestDialog();
        // With no active network the tap shows the no-Internet toast. With Wi-Fi connected but no
        // ad, it shows only the loading toast and leaves credits at 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(d, R.id.ad);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Internet connectivity"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(d, R.id.ad);
        assertEquals("Rewarded ad is loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MainActivity.credits);
        assertNull(MainActivity.rewardedAd);
        assertFalse(a.loaded); // the failed load leaves the next tap free to load again

        // At 50 credits, even with an ad present, the tap only shows the maximum-credits toast and
        // keeps 50, so 50 is the cap.
        MainActivity.credits = 50;
        MainActivity.rewardedAd = new RewardedAd();
        click(d, R.id.ad);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have maximum credits"));
        assertEquals(50, MainActivity.credits);
    }
}
