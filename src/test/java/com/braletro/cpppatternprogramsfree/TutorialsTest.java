/*
 * Exercises TryTutorials, which downloads a JSON tutorial list and thumbnails over https and shows
 * them in a filterable recycler view. A URL stream handler factory set once in the static block
 * sends every https request to a local HttpServer started by serve(), which records each requested
 * path in hits. AsyncTask work is queued in jobs instead of running, so run() can drain it step by
 * step together with the main looper, and tests can cancel progress dialogs between steps. The
 * tests cover the normal list with filters and video taps, cancel during either download, a
 * missing link, no network and malformed JSON.
 */
package com.braletro.cpppatternprogramsfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {
    /**
     * Four entries with different forapp tags: "ALL" shows under every filter and the last carries
     * two languages.
     */
    static final String PLAYLIST = "{\"tutorials\":["
            + "{\"name\":\"Intro\",\"surl\":\"id0\",\"forapp\":[\"ALL\"]},"
            + "{\"name\":\"C loops\",\"surl\":\"id1\",\"forapp\":[\"C\"]},"
            + "{\"name\":\"Java loops\",\"surl\":\"id2\",\"forapp\":[\"JAVA\"]},"
            + "{\"name\":\"C and C++\",\"surl\":\"id3\",\"forapp\":[\"C\",\"C++\"]}]}";
    /**
     * Image bytes returned for every thumbnail path that does not contain /id2/.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Background tasks are parked here by the executor override and run only by run() or by a test
     * directly.
     */
    static final List<Runnable> jobs = new ArrayList<>();
    /**
     * Synchronized because the server's handler thread adds paths while the test thread reads
     * them.
     */
    static final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    HttpServer server;

    static {
        // https goes to 127.0.0.1 at the port of the test's server (1, closed, when none is set)
        try {
            // The JVM allows this factory to be set only once, hence the catch of Error below;
            // returning null for other protocols keeps their default handlers.
            URL.setURLStreamHandlerFactory(p -> "https".equals(p) ? new URLStreamHandler() {
                protected URLConnection openConnection(URL u) throws IOException {
                    // Only the host, port and scheme change; the path from the https URL is kept,
                    // which is what the server matches on.
                    return new URL("http", "127.0.0.1", Integer.getInteger("tutorials.port", 1), u.getFile()).openConnection();
                }
            } : null);
        } catch (Error alreadySet) {
        }
    }

    @Before
    public void setUp() {
        jobs.clear();
        hits.clear();
        // Replaces Robolectric's AsyncTask executor so background work waits in jobs.
        ShadowPausedAsyncTask.overrideExecutor(jobs::add);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    void serve(String playlist) throws IOException {
        // Port 0 lets the system pick a free loopback port, which is published through
        // tutorials.port below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            hits.add(path);
            // The playlist path gets the given JSON; paths containing /id2/ get no body, and every
            // other path gets the image.
            byte[] body = path.equals("/dlall_video.json") ? playlist.getBytes(StandardCharsets.UTF_8)
                    : path.contains("/id2/") ? null : PNG;
            // A length of −1 sends headers with no body, which is how the 404 goes out.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("tutorials.port", "" + server.getAddress().getPort());
    }

    /** Runs the queued background work and what it posts, until nothing is left. */
    static void run() {
        ShadowLooper.idleMainLooper();
        // Each job can post to the main looper or queue more jobs, for example the thumbnail load
        // after the playlist, so the loop runs until both are empty.
        while (!jobs.isEmpty()) {
            jobs.remove(0).run();
            ShadowLooper.idleMainLooper();
        }
    }

    static TryTutorials open() {
        TryTutorials t = Robolectric.buildActivity(TryTutorials.class).setup().get();
        run();
        return t;
    }

    static List<String> titles(TryTutorials t) {
        RecyclerView list = t.findViewById(R.id.recylerview2);
        // Measuring and laying out on a 1000 by 4000 area gives every row a view holder, so row()
        // finds them all.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = row(t, i).findViewById(R.id.vid_name);
            out.add(name.getText().toString());
        }
        return out;
    }

    static android.view.View row(TryTutorials t, int i) {
        return ((RecyclerView) t.findViewById(R.id.recylerview2)).findViewHolderForAdapterPosition(i).itemView;
    }

    static boolean hasImage(TryTutorials t, int i) {
        ImageView v = row(t, i).findViewById(R.id.vid_thumbnail);
        // Holds only when the image view's drawable is a BitmapDrawable; a row whose thumbnail
        // failed must have no bitmap.
        return ((BitmapDrawable) v.getDrawable()).getBitmap() != null;
    }

    @Test
    public void conceptsButtonOpensListInOrderWithThumbnailsBannerAndTapOpensVideo() throws IOException {
        serve(PLAYLIST);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tryButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TryTutorials t = Robolectric.buildActivity(TryTutorials.class, intent).setup().get();
        run();

        assertEquals(Arrays.asList("Intro", "C loops", "Java loops", "C and C++"), titles(t));
        assertTrue(hasImage(t, 0) && hasImage(t, 1) && hasImage(t, 3));
        // id2's thumbnail path gets the 404 from serve().
        assertFalse(hasImage(t, 2)); // its thumbnail answered 404
        assertTrue(hits.containsAll(Arrays.asList("/dlall_video.json", "/vi/id0/mqdefault.jpg", "/vi/id3/mqdefault.jpg")));
        // Both progress dialogs must be gone once the loads finish.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        FrameLayout ads = t.findViewById(R.id.ad_container);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertFalse(t.isFinishing());

        row(t, 3).performClick();
        // Tapping a row opens a youtu.be link built from that entry's surl.
        assertEquals("https://youtu.be/id3", shadowOf(t).getNextStartedActivity().getDataString());
    }

    static AlertDialog pick(Button filter, int choice) {
        filter.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem picks the item in the single-choice list, which must also close the dialog.
        shadowOf(d).clickOnItem(choice);
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void filterNarrowsPerLanguageKeepsAllTaggedSetsLabelAndReopensOnChoice() throws IOException {
        serve(PLAYLIST);
        TryTutorials t = open();
        Button filter = t.findViewById(R.id.filterBtn);

        // Choice 1 is C: the ALL entry, the C entry and the entry tagged both C and C++.
        pick(filter, 1);
        assertEquals("C", filter.getText().toString());
        assertEquals(Arrays.asList("Intro", "C loops", "C and C++"), titles(t));
        // Row 2 is now "C and C++", and its image is still present after filtering.
        assertTrue(hasImage(t, 2));
        filter.performClick();
        // Reopening the dialog keeps the last choice checked.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        pick(filter, 3);
        assertEquals("Java", filter.getText().toString());
        assertEquals(Arrays.asList("Intro", "Java loops"), titles(t));
        // Under Java, row 1 is "Java loops", whose thumbnail answered 404.
        assertFalse(hasImage(t, 1));
        pick(filter, 2);
        assertEquals(Arrays.asList("Intro", "C and C++"), titles(t));
        // Choices 4 and 5 match no tagged entry, so only the ALL entry remains.
        pick(filter, 4);
        assertEquals(Arrays.asList("Intro"), titles(t));
        pick(filter, 5);
        assertEquals("C#", filter.getText().toString());
        assertEquals(Arrays.asList("Intro"), titles(t));
        // Choice 0 labels the button "All" and brings back all four entries.
        pick(filter, 0);
        assertEquals("All", filter.getText().toString());
        assertEquals(4, titles(t).size());
    }

    @Test
    public void cancelOnThumbnailDialogStopsTheLoad() throws IOException {
        serve(PLAYLIST);
        TryTutorials t = Robolectric.buildActivity(TryTutorials.class).setup().get();
        // Only the playlist job runs, so the thumbnail progress dialog is up while no thumbnail
        // job has run.
        jobs.remove(0).run(); // the playlist
        ShadowLooper.idleMainLooper();
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        progress.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run();
        // After cancel, no thumbnail path was requested and no adapter was set.
        assertEquals(Arrays.asList("/dlall_video.json"), hits);
        assertNull(((RecyclerView) t.findViewById(R.id.recylerview2)).getAdapter());
        assertTrue(t.isFinishing());
    }

    @Test
    public void cancelOnPlaylistDialogStopsTheFetch() throws IOException {
        serve(PLAYLIST);
        TryTutorials t = Robolectric.buildActivity(TryTutorials.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run();
        assertTrue(hits.isEmpty());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertTrue(t.isFinishing());
    }

    @Test
    public void entryWithoutLinkEndsTheListBeforeItsTitle() throws IOException {
        serve("{\"tutorials\":[{\"name\":\"Intro\",\"surl\":\"id0\",\"forapp\":[\"ALL\"]},"
                + "{\"name\":\"No link\",\"forapp\":[\"C\"]}]}");
        TryTutorials t = open();
        assertEquals(Arrays.asList("Intro"), titles(t));
    }

    @Test
    public void noNetworkShowsToast() throws IOException {
        // The socket is closed when the try block ends, so the port published to the handler
        // refuses connections.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("tutorials.port", "" + s.getLocalPort());
        }
        TryTutorials t = open();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Couldn't check for tutorials."));
        // The adapter is still set, but with no rows.
        assertEquals(0, ((RecyclerView) t.findViewById(R.id.recylerview2)).getAdapter().getItemCount());
    }

    @Test
    public void malformedPlaylistShowsDialogWithBackAndYouTube() throws IOException {
        // The JSON is cut off after a key, so parsing fails.
        serve("{\"tutorials\":[{\"name\":");
        TryTutorials t = open();
        AlertDialog error = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) error = (AlertDialog) d;
        // The positive button reads "Back"; the neutral button opens a YouTube playlist and
        // finishes the activity.
        assertEquals("Back", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        error.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.youtube.com/playlist?list=PLUYUs4r2zEPwZpH765hXmrTowYiLbis62",
                shadowOf(t).getNextStartedActivity().getDataString());
        assertTrue(t.isFinishing());
    }
}
