/*
 * Shows tutorial videos fetched from a JSON playlist, with thumbnails, a category filter and a
 * banner ad. onCreate starts PlaylistFetchTask, which parses each entry into the parallel lists
 * titles, links and videoTags. Its onPostExecute turns the link ids into thumbnail URLs and starts
 * ThumbnailLoadTask, whose onPostExecute stores the bitmaps in thumbnails, fills the RecyclerView
 * through VideoAdapter and adds the first banner. Index i in all four lists describes the same
 * video, and filterVideos relies on that when it copies matching entries into a new adapter.
 */
package com.braletro.cpppatternprogramsfree;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.TextFetcher;

import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TryTutorials extends AppCompatActivity {
    /**
     * Parallel lists: titles holds names, links holds video ids used for both watch links and
     * thumbnail URLs, thumbnails holds downloaded bitmaps (null where a download failed), and
     * videoTags holds each video's list of category strings.
     */
    ArrayList titles = new ArrayList();
    ArrayList links = new ArrayList();
    ArrayList thumbnails = new ArrayList();
    ArrayList videoTags = new ArrayList();
    private ProgressDialog progressDialog;
    int videoCount = 0;
    RecyclerView recyclerView;
    private ProgressDialog playlistDialog;
    /**
     * Kept so each progress dialog's Cancel button can stop the task it covers: the playlist fetch,
     * then the thumbnail download.
     */
    private AsyncTask loadTask;
    private ConstraintLayout rootLayout;
    URL[] thumbnailUrls;
    boolean playlistLoaded = false;
    /**
     * FilterButtonListener sets this each time the dialog opens so FilterChoiceListener can cancel
     * it. filterIndex is the last chosen category, 0 meaning all, and is checked when the dialog
     * reopens.
     */
    AlertDialog filterDialog = null;
    int filterIndex = 0;

    FrameLayout adContainer;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout sits inside the status and navigation bars
        // rather than behind them.
        keepContentInsideSystemBars();
        setContentView(R.layout.activity_tutorials);
        // change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        makeStatusBarIconsLight();
        //bckbtn
        TextView backButton = (TextView) findViewById(R.id.btnback_trytutorial);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Button filterBtn = findViewById(R.id.filterBtn);
        filterBtn.setOnClickListener(new FilterButtonListener(this, filterBtn));
        rootLayout = (ConstraintLayout) findViewById(R.id.root_try_tutorial);
        // This horizontal dialog is set up here but first shown by ThumbnailLoadTask.onPreExecute,
        // which fills it with download progress; the plain dialog of PlaylistFetchTask covers the
        // fetch before it.
        playlistDialog = new ProgressDialog(this);
        playlistDialog.setIndeterminate(false);
        playlistDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        playlistDialog.setMessage("Please wait, getting tutorial playlist...");
        playlistDialog.setCancelable(false);
        playlistDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // cancel(false) doesn't interrupt a running download. ThumbnailLoadTask checks
                // isCancelled after each image, and a cancelled task runs onCancelled instead of
                // onPostExecute, so the list isn't built.
                loadTask.cancel(false);
                onBackPressed();
            }
        });
        // execute runs onPreExecute before it returns, so the fetch dialog is already up when
        // loadTask is set.
        loadTask = new PlaylistFetchTask().execute();
    }

    private void keepContentInsideSystemBars()
    {
        WindowCompat.setDecorFitsSystemWindows(getWindow(),true);
    }
    private void makeStatusBarIconsLight() {
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController == null) {
            return;
        }
        // false asks for light icons, which suit the dark status bar.
        windowInsetsController.setAppearanceLightStatusBars(false);
    }

    /**
     * For a specific tag, keeps entries whose tag list contains that tag or ALL. For example, with
     * tags [C, JAVA], [ALL], [PYTHON] and tag JAVA, entries 0 and 1 are kept. ALL copies every
     * entry, and a tag with no case gives an empty list. The source lists aren't changed, so each
     * filter starts from the full playlist.
     */
    void filterVideos(String tag) {
        ArrayList fTitles = new ArrayList();
        ArrayList fLinks = new ArrayList();
        ArrayList fThumbnails = new ArrayList();
        switch (tag) {
            case ("C"):
                for(int i = 0; i<videoTags.size(); i++) {
                    if( ((ArrayList)videoTags.get(i)).contains("C") || ((ArrayList)videoTags.get(i)).contains("ALL")){
                        fTitles.add(titles.get(i));
                        fLinks.add(links.get(i));
                        fThumbnails.add(thumbnails.get(i));
                        videoCount+=1;
                    }
                }
                break;
            case ("C++"):
                for(int i = 0; i<videoTags.size(); i++) {
                    if( ((ArrayList)videoTags.get(i)).contains("C++") || ((ArrayList)videoTags.get(i)).contains("ALL")){
                        fTitles.add(titles.get(i));
                        fLinks.add(links.get(i));
                        fThumbnails.add(thumbnails.get(i));
                        videoCount+=1;
                    }
                }
                break;
            case ("JAVA"):
                for(int i = 0; i<videoTags.size(); i++) {
                    if( ((ArrayList)videoTags.get(i)).contains("JAVA") || ((ArrayList)videoTags.get(i)).contains("ALL")){
                        fTitles.add(titles.get(i));
                        fLinks.add(links.get(i));
                        fThumbnails.add(thumbnails.get(i));
                        videoCount+=1;
                    }
                }
                break;
            case ("ALL"):
                fTitles.addAll(titles);
                fLinks.addAll(links);
                fThumbnails.addAll(thumbnails);
                videoCount+=1;
                break;
            case ("PYTHON"):
                for(int i = 0; i<videoTags.size(); i++) {
                    if( ((ArrayList)videoTags.get(i)).contains("PYTHON") || ((ArrayList)videoTags.get(i)).contains("ALL")){
                        fTitles.add(titles.get(i));
                        fLinks.add(links.get(i));
                        fThumbnails.add(thumbnails.get(i));
                        videoCount+=1;
                    }
                }
                break;
            case ("C#"):
                for(int i = 0; i<videoTags.size(); i++) {
                    if( ((ArrayList)videoTags.get(i)).contains("C#") || ((ArrayList)videoTags.get(i)).contains("ALL")){
                        fTitles.add(titles.get(i));
                        fLinks.add(links.get(i));
                        fThumbnails.add(thumbnails.get(i));
                        videoCount+=1;
                    }
                }
                break;
        }
        // A new adapter sized to the filtered lists replaces the one shown before.
        recyclerView = (RecyclerView) findViewById(R.id.recylerview2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        VideoAdapter videoAdapter = new VideoAdapter(this, fTitles, fLinks, fThumbnails, fLinks.size());
        recyclerView.setAdapter(videoAdapter);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getBaseContext(), R.anim.layout_animation);
        recyclerView.setLayoutAnimation(animationController);
        adContainer = findViewById(R.id.ad_container);
        // The banner of the list shown before goes, so the container keeps a single one.
        adView.destroy();
        adContainer.removeView(adView);
        // The new banner needs its ad unit id before loadAd requests an ad for it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.BANNER_TUTORIALS_PAGE_AD_UNIT_ID));
        adContainer.addView(adView);
        loadAd();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Dividing pixels by density gives the width in dp, which the adaptive size expects: 1080
        // px at density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, adWidth);
    }

    // Start loading the ad in the background.
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size goes on the view before loadAd, as the ad view needs it before it loads.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Builds one thumbnail URL per video id, in idList order, so thumbnailUrls[i] belongs to
     * links[i]. An empty list gives an empty array. If a URL can't be built, the loop stops, and
     * that slot and the rest stay null.
     */
    protected void buildThumbnailUrls(ArrayList idList) {
        int n = idList.size();
        thumbnailUrls = new URL[n];
        try {
            for(int i=0; i<n; i++) {
                thumbnailUrls[i] = new URL("https://img.youtube.com/vi/" + idList.get(i) + "/mqdefault.jpg");
                Log.d("LOGCHECK : ", "" + thumbnailUrls[i].toString());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.d("ERROR", "" + e);
        }
    }

    /**
     * Downloads the thumbnails one at a time on a background thread, reports the percent done to
     * playlistDialog, and hands the decoded bitmaps to the UI thread to build the full list.
     */
    private class ThumbnailLoadTask extends AsyncTask<URL, Integer, List> {
        protected List doInBackground(URL ... urls) {
            int count = urls.length;
            List loadedImages = new ArrayList();
            HttpURLConnection c = null;
            for(int i=0; i<count; i++) {
                try {
                    URL url = urls[i];
                    c = (HttpURLConnection) url.openConnection();
                    c.connect();
                    InputStream inputStream = c.getInputStream();
                    // decodeStream returns null for data it can't decode, so each URL still adds
                    // one entry.
                    loadedImages.add(BitmapFactory.decodeStream(new BufferedInputStream(inputStream)));
                    // Percent of URLs handled so far: with 4 URLs the first finished one reports
                    // 25 and the last reports 100.
                    publishProgress((int) (((float)(i+1) / count) * 100));
                    // Checked after each image, so a cancel takes effect between downloads rather
                    // than during one.
                    if(isCancelled())
                        break;
                } catch (IOException e) {
                    e.printStackTrace();
                    // keep thumbnails aligned with titles and links
                    loadedImages.add(null);
                } finally {
                    // Runs for each URL whether or not its download succeeded.
                    c.disconnect();
                }
            }
            return loadedImages;
        }

        protected void onPostExecute(List result) {
            try{
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached; it is caught so the list is still built.
                playlistDialog.dismiss();
            }
            catch (IllegalArgumentException e){

            }
            // Copied into thumbnails so filterVideos can pick bitmaps by the same index as titles
            // and links.
            thumbnails.addAll(result);
            recyclerView = (RecyclerView) findViewById(R.id.recylerview2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            // The count comes from titles, so result needs an entry for every title. That holds
            // because each URL adds one entry, which is null when it fails.
            VideoAdapter videoAdapter = new VideoAdapter(TryTutorials.this, titles, links, result, titles.size());
            recyclerView.setAdapter(videoAdapter);
            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getBaseContext(), R.anim.layout_animation);
            recyclerView.setLayoutAnimation(animationController);
            adContainer = findViewById(R.id.ad_container);
            // The first banner is made here; each later filter destroys it and adds a new one.
            adView = new AdView(TryTutorials.this);
            adView.setAdUnitId(getString(R.string.BANNER_TUTORIALS_PAGE_AD_UNIT_ID));
            adContainer.addView(adView);
            loadAd();
        }

        protected void onProgressUpdate(Integer... progress) {
            // Values run from 0 to 100, matching the dialog's default maximum.
            playlistDialog.setProgress(progress[0]);
        }

        protected void onCancelled() {
            // Runs on the UI thread in place of onPostExecute after a cancel, so a cancelled
            // download never sets up the list or the banner.
            final Snackbar snackbar = Snackbar.make(rootLayout, "Task Cancelled.", Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        /**
         * Runs on the UI thread before the first download, after PlaylistFetchTask has dismissed
         * its plain dialog.
         */
        protected void onPreExecute() {
            playlistDialog.show();
            playlistDialog.setProgress(0);
        }
    }

    /**
     * Fetches the playlist JSON on a background thread and fills titles, links and videoTags;
     * onPostExecute then starts ThumbnailLoadTask with URLs built from the parsed ids.
     */
    private class PlaylistFetchTask extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void ... voids) {
            TextFetcher textFetcher = new TextFetcher();
            String text = textFetcher.fetch("https://videolist.example/dlall_video.json");
            // A null result from fetch is handled as a failed fetch, and the lists stay empty.
            if(text != null){
                playlistLoaded = true;
                JSONObject jObject = null;
                try {
                    // Expected shape: an object whose tutorials array holds entries with a name, a
                    // video id in surl and a forapp array of tags, which filterVideos compares
                    // with strings such as JAVA or ALL.
                    jObject = new JSONObject(text);
                    JSONArray jArray = jObject.getJSONArray("tutorials");
                    // Each entry needs name, surl and forapp. A missing key raises JSONException
                    // and ends parsing before that entry adds anything, and entries already added
                    // are kept.
                    for(int j = 0; j<jArray.length();j++){
                        JSONObject subObj = jArray.getJSONObject(j);
                        String name = subObj.getString("name");
                        String surl = subObj.getString("surl");
                        JSONArray tagArr = subObj.getJSONArray("forapp");
                        titles.add(name);
                        links.add(surl);
                        ArrayList tags = new ArrayList();
                        for(int m = 0; m < tagArr.length();m++){
                            String t = tagArr.getString(m);
                            tags.add(t);
                        }
                        videoTags.add(tags);
                    }
                } catch (JSONException e) {
                    // The error dialog is built and shown on the UI thread, not on this background
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(TryTutorials.this);
                            builder.setMessage("Unable to get the playlist details. Visit our YouTube channel for tutorials.");
                            builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        onBackPressed();
                                    } catch (ActivityNotFoundException e) {
                                    }
                                }
                            });
                            // Opens the channel playlist in another app and leaves this screen; if
                            // no app can handle the link, the tap does nothing.
                            builder.setNeutralButton("YouTube", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                                    try {
                                        webIntent.setData(Uri.parse("https://www.youtube.com/playlist?list=PLUYUs4r2zEPwZpH765hXmrTowYiLbis62"));
                                        startActivity(webIntent);
                                        onBackPressed();
                                    } catch (ActivityNotFoundException e) {

                                    }
                                }
                            });
                            builder.show();

                        }
                    });
                }
            }
            else {
                //show network not available message
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext() , "Couldn't check for tutorials. May be Internet is down. Make sure you are connected and try again !", Toast.LENGTH_LONG).show();
                        playlistLoaded = false;
                    }
                });
            }
            return null;
        }

        /**
         * Runs on the UI thread once the fetch ends, whether parsing succeeded, failed or found
         * nothing, so the thumbnail task starts even with an empty or partial list. It doesn't run
         * if the task was cancelled.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // dismiss current progress dialog
            if (progressDialog.isShowing()) progressDialog.dismiss();
            buildThumbnailUrls(links);
            // Reassigned so the Cancel button of playlistDialog now stops the thumbnail download.
            loadTask = new ThumbnailLoadTask().execute(thumbnailUrls);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // A new plain dialog for the fetch. Its Cancel stops this task before onPostExecute,
            // so the thumbnail download doesn't start.
            progressDialog = new ProgressDialog(TryTutorials.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    loadTask.cancel(false);
                    onBackPressed();
                }
            });
            progressDialog.show();
        }

    }

    /**
     * Binds rows from three lists read by position. itemCount is passed separately and must not
     * exceed the size of any list, and thumbList may hold null bitmaps, which leave the image
     * empty.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

        Context context;
        int itemCount;
        List titleList;
        List linkList;
        List thumbList;

        public VideoAdapter(Context context, List titleList, List linkList, List thumbList, int itemCount) {

            this.context = context;
            this.itemCount = itemCount;
            this.titleList = titleList;
            this.thumbList = thumbList;
            this.linkList = linkList;

        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull VideoAdapter.VideoViewHolder holder, int position) {

            bindItem(holder, position);

        }

        /**
         * Holders are reused, so each bind sets the click listener again with this row's position.
         * The link entry is a video id appended to the short watch URL.
         */
        public void bindItem(VideoAdapter.VideoViewHolder holder, final int position) {
            holder.titleView.setText((CharSequence) titleList.get(position));

            holder.thumbView.setImageBitmap((Bitmap) thumbList.get(position));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    // If no app can handle the link, the ActivityNotFoundException is ignored and
                    // the tap does nothing.
                    try {
                        webIntent.setData(Uri.parse("https://youtu.be/" + linkList.get(position)));
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {

                    }
                }
            });

        }

        @NonNull
        @Override
        public VideoAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the row's layout params apply.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tutorial_video, parent, false);
            return new VideoAdapter.VideoViewHolder(v);

        }

        /**
         * Finds the title and thumbnail views once per row view, so binding doesn't search for
         * them again.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            ImageView thumbView;

            public VideoViewHolder(View itemView) {

                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.vid_name);
                thumbView = (ImageView) itemView.findViewById(R.id.vid_thumbnail);

            }

        }
    }
}
