/*
 * Shows the source code of one pattern program under a collapsing header, with a banner ad, font
 * size buttons, a bookmark toggle, a credits dialog and a tutorial dialog. Which pattern is shown
 * depends on the "index" and "title" extras of the launching intent. onCreate finds the views and
 * sets the listeners, then reads those extras and calls updateBookmarkIcon and showPatternContent,
 * which both depend on patternIndex. Scrolling the app bar calls onOffsetChanged, which fades the
 * header content and the collapsed title using two state flags. Bookmarks, share credits and the
 * rewarded ad are static state held in BookmarkData and MainActivity, and the dialogs,
 * onActivityResult and the ad callbacks all read and change that state.
 */
package com.braletro.cpppatternprogramsfree;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered in onCreate as the app bar's offset listener, so onOffsetChanged runs each time the
 * collapsing header moves.
 */
public class PatCodeActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {


    ImageView headerImage;
    FrameLayout adContainer;
    AdView adView;
    ImageButton increaseFontButton, decreaseFontButton, simulatorButton, tutorialButton, creditsButton, optionsButton;
    String currentTitle;
    int patternIndex;
    /**
     * The three links PatternLinks returns for this pattern. The tutorial buttons read these
     * fields when tapped, not when created, so a value assigned after the listeners are set still
     * takes effect.
     */
    String labelText, subtitleText, descriptionText;
    /**
     * Holds the credits dialog shown by showCreditsDialog, so onActivityResult can dismiss it
     * after a share. The tutorial dialog uses a local variable and never replaces this field.
     */
    Dialog dialog;
    TextView codeText, footerText, creditsText, backLabel;
    private TextView collapsedTitle;
    private TextView collapsingTitle;
    FloatingActionButton bookmarkButton;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private LinearLayout contentLayout;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * These flags record the current fade state of collapsedTitle and contentLayout, so a fade
     * starts only when the state changes and not on every offset callback. Their start values must
     * match the views: onCreate hides the collapsed title, and the content starts out shown.
     */
    private boolean collapsedTitleVisible = false;
    private boolean toolbarContentVisible = true;
    boolean ready = true;
    int pendingPage = -1;
    /**
     * Text size of codeText in sp. onCreate replaces the 18 with the saved value, or 14 if none is
     * saved, and the font buttons keep it within 6 to 80.
     */
    int fontSize = 18;
    boolean adLoadEnabled = true;
    /**
     * True while a rewarded ad load started from the credits dialog is still pending. It stops a
     * second load from starting, and it makes onAdLoaded show a "loaded" toast.
     */
    boolean loaded = false;

    /**
     * Fades the view's alpha between 0 and 1 over dur milliseconds. setFillAfter keeps the final
     * alpha after the animation ends. The view's visibility property is not changed, so a
     * faded-out view still takes up its layout space. With dur 0 the change happens at once.
     */
    public static void fadeView(View v, long dur, int type) {
        // View.VISIBLE shows, any other value hides
        Animation anim;
        if (type == View.VISIBLE) {
            anim = new AlphaAnimation(0.0f, 1.0f);
        } else {
            anim = new AlphaAnimation(1.0f, 0.0f);
        }
        anim.setDuration(dur);
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    // Hides the expanded toolbar content once the bar is collapsed by at least 30%, shows it again below that
    private void updateContentVisibility(float scrollRatio) {
        // Example: at a ratio of 0.35, with the content shown, the content fades out once.
        // Scrolling on to 0.5 does nothing, because the flag is already false. The content fades
        // back in only when the ratio drops below 0.3.
        if (scrollRatio >= 0.3f) {
            if (toolbarContentVisible) {
                fadeView(contentLayout, 200, View.INVISIBLE);
                toolbarContentVisible = false;
            }
        } else if (!toolbarContentVisible) {
            fadeView(contentLayout, 200, View.VISIBLE);
            toolbarContentVisible = true;
        }
    }

    // Shows the collapsed title once the bar is collapsed by at least 90%, hides it again below that
    private void updateCollapsedTitleVisibility(float scrollRatio) {
        // Example: at 0.95 the title fades in, and scrolling back to 0.6 fades it out. For ratios
        // from 0.3 up to 0.9, both the header content and the collapsed title stay hidden.
        if (scrollRatio >= 0.9f) {
            if (!collapsedTitleVisible) {
                fadeView(collapsedTitle, 200, View.VISIBLE);
                collapsedTitleVisible = true;
            }
        } else if (collapsedTitleVisible) {
            fadeView(collapsedTitle, 200, View.INVISIBLE);
            collapsedTitleVisible = false;
        }
    }

    /**
     * The AdView must have its size set before its first load. The size comes from the current
     * screen width. onCreate calls this once, after the AdView has been added to adContainer.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the ad size on the AdView and load the request.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner API takes a width in dp, so the pixel width is divided by the screen
        // density. Example: 1080 px at density 2.75 gives 392.7, which is cast down to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns true only when there is an active network and it reports itself as connected. With
     * no active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Static wrapper used by the reward button's anonymous listener, which passes the activity in
     * explicitly.
     */
    static boolean checkNetworkAvailable(PatCodeActivity a) {
        return a.isNetworkAvailable();
    }

    /**
     * Opens the URL from R.string.file_url in whatever app handles ACTION_VIEW. If no app can
     * handle it, the exception is swallowed and the tap has no effect. The view argument is not
     * read.
     */
    private void openLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse(getString(R.string.file_url)));
            startActivity(intent);
        } catch (ActivityNotFoundException t) {
            // cannot open
        }
    }

    /**
     * Adds or removes patternIndex in the shared BookmarkData.bookmarks list, shows a toast, swaps
     * the button icon, then saves the whole list to preferences. Bookmarks are stored in the file
     * "PatternProgramsNEW", which is a different file from "PatternPrograms", where the font size
     * is kept.
     */
    public void toggleBookmark(){
        preferences = getSharedPreferences("PatternProgramsNEW",MODE_PRIVATE);
        if(BookmarkData.bookmarks.contains(patternIndex)){
            // The Integer cast selects remove(Object), which removes the value patternIndex.
            // Without the cast, remove(int) would remove by position, so it could delete a
            // different bookmark or throw an index error.
            BookmarkData.bookmarks.remove((Integer)patternIndex);
            Toast toast = Toast.makeText(getApplicationContext(), "Bookmark Removed", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        }
        else{
            BookmarkData.bookmarks.add(patternIndex);
            // Keeps the list in ascending order after each insert. For example, adding 5 to [3,
            // 17] gives [3, 5, 17].
            Collections.sort(BookmarkData.bookmarks);
            Toast toast = Toast.makeText(getApplicationContext(), "Bookmark Added", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
        }
        // Saves each index followed by a comma, so [3, 5, 17] is stored as "3,5,17,", with a
        // trailing comma. The string is rebuilt from the whole list each time, so the saved value
        // always matches the list.
        int n = BookmarkData.bookmarks.size();
        StringBuilder newBookmark = new StringBuilder();
        for(int i=0;i<n;i++){
            newBookmark.append(BookmarkData.bookmarks.get(i));
            newBookmark.append(",");
        }
        preferencesEditor = preferences.edit();
        preferencesEditor.putString("Patterns",newBookmark.toString());
        // commit writes to disk synchronously on the calling thread before returning.
        preferencesEditor.commit();
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 (fully expanded) down to minus the total scroll range, so the
        // ratio runs from 0 to 1. Example: an offset of -120 with a range of 400 gives 0.3, which
        // hides the content; an offset of -360 gives 0.9, which shows the collapsed title. If the
        // range is 0, then 0/0 is NaN, both threshold tests fail, the content stays shown and the
        // title stays hidden.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        updateContentVisibility(percentage);
        updateCollapsedTitleVisibility(percentage);


    }

    /**
     * Handles the share picker that the credits dialog starts with request code 1. Only a result
     * whose intent names a component is acted on: one credit is spent and saved under
     * "SHARE_CREDITS" in the default preferences, the credits dialog is dismissed, and the chosen
     * intent is started. A result without data or without a component changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null && data.getComponent() != null)
            if (!TextUtils.isEmpty(data.getComponent().flattenToShortString())) {
                // Share target selected successfully
                MainActivity.credits--;
                PreferenceManager.getDefaultSharedPreferences(PatCodeActivity.this)
                        .edit().putInt("SHARE_CREDITS", MainActivity.credits).apply();
                dialog.dismiss();
                startActivity(data);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Let the content fit inside the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        // Set content view
        setContentView(R.layout.activity_pat_code);

        // Set base status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Set system bar appearance
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(false); // dark icons OFF
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsedTitle = (TextView) findViewById(R.id.collapsedTitle);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayoutContent);
        appBar = (AppBarLayout) findViewById(R.id.appBar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        backLabel = (TextView) findViewById(R.id.backLabel);
        headerImage = findViewById(R.id.headerImage);
        bookmarkButton = findViewById(R.id.fab);
        // After this registration, onOffsetChanged can fire as soon as the layout is measured. The
        // next line therefore hides the collapsed title at once (duration 0), to match
        // collapsedTitleVisible being false.
        appBar.addOnOffsetChangedListener(this);

        fadeView(collapsedTitle, 0, View.INVISIBLE);

        collapsingTitle = findViewById(R.id.expandedTitle);
        // This uses the same id as collapsedTitle, so footerText and collapsedTitle are the same
        // view. Setting footerText's text and icon later changes the collapsed title.
        footerText = findViewById(R.id.collapsedTitle);
        codeText = findViewById(R.id.codeText);
        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        // The banner is built in code and given its ad unit id from resources. It is added to its
        // container before loadAd sizes it and requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerAd));
        adContainer.addView(adView);
        loadAd();
        SharedPreferences prefs = getSharedPreferences("PatternPrograms", MODE_PRIVATE);
        // Reads the size that onStop and onDestroy save under the same key. On first launch the
        // value is 14.
        fontSize = prefs.getInt("FONT_SIZE", 14); // default 14sp
        codeText.setTextSize(fontSize);

        increaseFontButton = findViewById(R.id.increaseFontButton);
        decreaseFontButton = findViewById(R.id.decreaseFontButton);

        // Each tap adds 2 sp, capped at 80. From 78 a tap gives 80; at 80, further taps leave it
        // at 80. Only codeText is resized here, and onStop saves the value later.
        increaseFontButton.setOnClickListener(v -> {
            if (fontSize >= 80) fontSize = 80; // maximum limit
            else fontSize += 2;
            codeText.setTextSize(fontSize);
        });

        // Works like the increase button, downward with a floor of 6. From 8 a tap gives 6; at 6
        // it stays at 6.
        decreaseFontButton.setOnClickListener(v -> {
            if (fontSize <= 6) fontSize = 6; // minimum limit
            else fontSize -= 2;
            codeText.setTextSize(fontSize);
        });
        tutorialButton = (ImageButton) findViewById(R.id.fourthButton);
        tutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTutorialDialog();
            }
        });
        creditsButton = (ImageButton) findViewById(R.id.fifthButton);
        creditsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreditsDialog();
            }
        });
        backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        simulatorButton = findViewById(R.id.sim_button);
        simulatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same index and title this activity was started with, so the simulator
                // opens on the same pattern.
                Intent intent = new Intent(PatCodeActivity.this,PatternSimulatorActivity.class);
                intent.putExtra("index",patternIndex);
                intent.putExtra("title",currentTitle);
                startActivity(intent);
            }
        });
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBookmark();
            }
        });
        optionsButton = findViewById(R.id.optionsButton);
        // Uses the same handler as openLink, so this button opens the R.string.file_url link.
        optionsButton.setOnClickListener(v -> openLink(v));
        // Get data
        Bundle extras = getIntent().getExtras();
        // Both extras must be read before updateBookmarkIcon and showPatternContent run, because
        // both use patternIndex. A missing "index" extra reads as 0, and a missing "title" extra
        // reads as null.
        patternIndex = extras.getInt("index");
        currentTitle = extras.getString("title");
        // Set data
        collapsingTitle.setText(currentTitle);
        footerText.setText(currentTitle);
        updateBookmarkIcon();
        // Patterns are grouped by blocks of 100 indices
        switch (patternIndex / 100) {
            // Integer division picks the block. Example: 1305 / 100 is 13, so case 13 runs. Every
            // listed block from 0 to 22 calls showPatternContent. An index of 2300 or more falls
            // to default, and no pattern content is set.
            case 0:
            case 1:
            case 2:
                showPatternContent();
                break;
            case 3:
            case 4:
                showPatternContent();
                break;
            case 5:
            case 6:
                showPatternContent();
                break;
            case 7:
            case 8:
                showPatternContent();
                break;
            case 9:
            case 10:
                showPatternContent();
                break;
            case 11:
            case 12:
                showPatternContent();
                break;
            case 13:
            case 14:
                showPatternContent();
                break;
            case 15:
            case 16:
                showPatternContent();
                break;
            case 17:
            case 18:
                showPatternContent();
                break;
            case 19:
            case 20:
                showPatternContent();
                break;
            case 21:
            case 22:
                showPatternContent();
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pCode, menu);
        return true;
    }
    /**
     * Saves the font size so the next onCreate can restore it. onStop does the same, and apply
     * writes the value in the background.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSharedPreferences("PatternPrograms", MODE_PRIVATE)
                .edit()
                .putInt("FONT_SIZE", fontSize)
                .apply();
    }

    /**
     * onStop runs each time the activity leaves the screen, so the size is saved even if onDestroy
     * never runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getSharedPreferences("PatternPrograms", MODE_PRIVATE)
                .edit()
                .putInt("FONT_SIZE", fontSize)
                .apply();
    }

    /**
     * Builds the credits dialog, which offers three actions: sharing the code costs one credit
     * (charged later in onActivityResult), watching a rewarded ad earns one credit, and the third
     * opens the developer store page. The dialog that is shown is kept in the dialog field.
     */
    void showCreditsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_credits_dialog,(ViewGroup)findViewById(R.id.rootLayout));
        builder.setView(view);
        Button share = (Button) view.findViewById(R.id.share);
        Button reward = (Button) view.findViewById(R.id.ad);
        Button visit = view.findViewById(R.id.visitStore);
        creditsText = view.findViewById(R.id.credits);
        creditsText.setText("Credits left : " + MainActivity.credits);

        // With no credits left, the share button is disabled and grayed by multiplying its
        // background with gray. Otherwise any filter left on the background is cleared, and the
        // button is enabled again.
        if(MainActivity.credits <= 0){
            share.setEnabled(false);
            share.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
        else{
            share.setEnabled(true);
            share.getBackground().setColorFilter(null);
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared text is built from a header comment block holding the title and app
                // name, then the code currently shown in codeText, then the app name and store
                // link from resources.
                String smsBody = "/*\n" + currentTitle + " Code (" + getString(R.string.app_name) + ")\n*/\n\n\n" + codeText.getText().toString()
                        + "\n\n ---------*****---------\n" +
                        getString(R.string.app_name) + "\n \n Get it on Google Play \n" +
                        getString(R.string.appLink);
                List<Intent> intents = new ArrayList<>();
                Intent baseIntent = new Intent(Intent.ACTION_SEND);
                baseIntent.setType("text/plain");
                baseIntent.putExtra(Intent.EXTRA_TITLE, currentTitle + " Code (" + getString(R.string.app_name) + ")");
                baseIntent.putExtra(Intent.EXTRA_SUBJECT, currentTitle + " Code (" + getString(R.string.app_name) + ")");
                // Html.fromHtml turns &nbsp; into the no-break space U+00A0. replaceAll changes
                // each of these into a plain space before the text is sent to another app.
                baseIntent.putExtra(Intent.EXTRA_TEXT, smsBody.replaceAll("\\u00a0", " "));
                PackageManager pm = getPackageManager();
                // Finds every activity that accepts a text/plain ACTION_SEND. If none are found,
                // the tap does nothing.
                List<ResolveInfo> activityList = pm.queryIntentActivities(baseIntent, 0);
                if (!activityList.isEmpty()) {
                    for (ResolveInfo resolveInfo : activityList) {
                        // Each extra intent holds only the type and a package name, with no text.
                        // The text travels in baseIntent, which the picker receives through
                        // EXTRA_INTENT.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setPackage(resolveInfo.activityInfo.packageName.toLowerCase());
                        intents.add(intent);
                    }
                    Intent chooser = new Intent();
                    // ACTION_PICK_ACTIVITY returns the user's choice to this activity instead of
                    // launching it. That lets onActivityResult charge a credit before starting the
                    // share. Request code 1 is the value onActivityResult checks for.
                    chooser.setAction(Intent.ACTION_PICK_ACTIVITY);
                    chooser.putExtra(Intent.EXTRA_TITLE, "Share via");
                    chooser.putExtra(Intent.EXTRA_INTENT, baseIntent);
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray());
                    // Launch chooser and get result
                    startActivityForResult(chooser, 1);
                }
            }
        });
        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credits are capped here. The ad path runs only while credits are below 50, so at
                // 50 or above the user just gets the toast in the else branch.
                if(MainActivity.credits < 50){
                    if(MainActivity.rewardedAd!=null) {
                        // The listener is called only when the user earns the reward, not when the
                        // ad is merely closed.
                        MainActivity.rewardedAd.show(PatCodeActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                // Adds one credit and saves it under the same "SHARE_CREDITS" key
                                // that onActivityResult uses. It then re-enables the share button,
                                // updates the count shown in the dialog, and starts loading the
                                // next ad.
                                MainActivity.credits++;
                                PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putInt("SHARE_CREDITS",MainActivity.credits).apply();
                                share.setEnabled(true);
                                share.getBackground().setColorFilter(null);
                                creditsText.setText("Credits left : "+MainActivity.credits);
                                // loadRewardedAd loads in the background and returns whatever
                                // MainActivity.rewardedAd holds when the call returns. The new ad
                                // is stored by onAdLoaded once it arrives.
                                MainActivity.rewardedAd = loadRewardedAd();
                            }
                        });
                    }
                    else{
                        // No ad is ready at this point. Without a connection, only a warning toast
                        // is shown. With a connection, at most one load is started, and the
                        // "loading" toast appears on every tap.
                        adLoadEnabled = false;
                        boolean connected = checkNetworkAvailable(PatCodeActivity.this);
                        if (!connected) {
                            Toast.makeText(getBaseContext(), "No Internet connectivity, Kindly connect to the Internet.", Toast.LENGTH_LONG).show();
                        } else {
                            // loaded stops repeated taps from starting a second load until the
                            // first one succeeds or fails and clears the flag.
                            if(!loaded){
                                MainActivity.rewardedAd = loadRewardedAd();
                                loaded = true;
                            }
                            Toast toast = Toast.makeText(getApplicationContext(), "Rewarded ad is loading...", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
                else{
                    Toast toast = Toast.makeText(getApplicationContext(), "You have maximum credits possible at once. Use them :-)", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });
        visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer store page from R.string.devStore. If no app can handle the
                // link, the tap has no effect.
                Intent market = new Intent(Intent.ACTION_VIEW);
                try {
                    market.setData(Uri.parse(getString(R.string.devStore)));
                    startActivity(market);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        builder.create();
        // The shown dialog is kept so that onActivityResult can dismiss it after a successful
        // share.
        dialog = builder.show();
    }
    /**
     * Shows tutorial links for the current pattern. Three links come from PatternLinks; the
     * channel and request buttons use fixed resource links. A button whose link is null is hidden.
     * The first link can instead come from MainActivity.tutorialVideos.
     */
    void showTutorialDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_tutorial_dialog,(ViewGroup)findViewById(R.id.rootLayout));
        builder.setView(view);
        PatternLinks links = new PatternLinks(getBaseContext());
        // results must have at least three entries. Entries 0, 1 and 2 go to the label, subtitle
        // and description buttons in that order.
        String[] results = links.getLinks(patternIndex);
        labelText = results[0];
        subtitleText = results[1];
        descriptionText = results[2];
        Button labelButton = (Button) view.findViewById(R.id.labelButton);
        Button subtitleButton = (Button) view.findViewById(R.id.subtitleButton);
        Button descriptionButton = (Button) view.findViewById(R.id.descriptionButton);
        Button othersButton = (Button) view.findViewById(R.id.othersButton);
        Button channelButton = (Button) view.findViewById(R.id.channelButton);
        channelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the link in R.string.youtube. Like the other buttons here, it does nothing
                // if no app can handle the link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    intent.setData(Uri.parse(getString(R.string.youtube)));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        labelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // labelText is read at tap time, so the fallback from tutorialVideos, assigned
                // after the dialog is shown, is the link this button opens.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    intent.setData(Uri.parse(labelText));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    intent.setData(Uri.parse(subtitleText));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        descriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    intent.setData(Uri.parse(descriptionText));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        othersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    // Opens the request link from R.string.request_link. This button is always
                    // shown, whatever the pattern's links are.
                    intent.setData(Uri.parse(getString(R.string.request_link)));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        builder.create();
        // This local variable hides the dialog field, so the tutorial dialog is never stored
        // there. The credits dialog stays the one onActivityResult dismisses.
        Dialog dialog = builder.show();
        // getIdentifier returns 0 when the platform has no id with that name. The divider is
        // recolored only when both the id and the view exist.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null && dividerId!=0) {
            divider.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        }
        // Finds the framework's title view and its two standard buttons by name (button1 is the
        // positive button, button2 the negative) and gives them the app's colors.
        TextView tv = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        tv = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/button1", null, null));
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
        tv = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/button2", null, null));
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
        // Fallback for the first link: tutorialVideos is keyed by the index written as a string,
        // for example "1305". If there is no entry, the button is hidden and the message explains
        // that no video exists.
        if(labelText==null) {
            if (MainActivity.tutorialVideos.containsKey("" + patternIndex)) labelText = MainActivity.tutorialVideos.get("" + patternIndex);
            else{
                labelButton.setVisibility(View.GONE);
                TextView message = (TextView)view.findViewById(R.id.answer1);
                message.setText("Sorry, Video tutorial regarding this pattern is not present. There are 45+ tutorial (patterns and basics) in the list. \nOn an average 2 to 4 tutorial videos are uploaded weekly, so kindly check the newly uploaded video list and subscribe the channel for latest updates.\nYou may also request a video if you don't find the desired one.");
            }
        }
        // A null second or third link hides the matching button, so only links that exist are
        // offered.
        if(subtitleText==null) subtitleButton.setVisibility(View.GONE);
        if(descriptionText==null) descriptionButton.setVisibility(View.GONE);
    }
    /**
     * Loads the ad unit from R.string.rewardAd in the background. On success, the ad is stored in
     * MainActivity.rewardedAd; if the load came from the dialog's button (loaded is true), a toast
     * confirms it and the flag is cleared. On failure, the ad is cleared and the flag reset, so a
     * later tap can try again.
     */
    public RewardedAd loadRewardedAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(
                this,
                getString(R.string.rewardAd), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        MainActivity.rewardedAd = rewardedAd;
                        if(loaded){
                            Toast toast = Toast.makeText(getApplicationContext(), "Rewarded ad loaded.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            loaded = false;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        MainActivity.rewardedAd = null;
                        loaded = false;
                    }
                });
        return MainActivity.rewardedAd;
    }

    /**
     * Shows the filled icon when patternIndex is bookmarked and the outline icon otherwise. These
     * are the same two icons toggleBookmark switches between.
     */
    void updateBookmarkIcon(){
        if(BookmarkData.bookmarks.contains(patternIndex)){
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
        }
        else{
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        }
    }

    // Shows the icon and the decoded code text of the selected pattern
    void showPatternContent()
    {
        // One decoder serves whichever case matches. Each case passes its own fixed arguments to
        // decode, turns the result into a String, and renders it as HTML into codeText.
        PatternTextDecoder ptd = new PatternTextDecoder();

        // Only indices 1301 to 1315 and 1401 to 1412 have cases. Any other index matches no case
        // and leaves the header image, the title icon and the code text unchanged.
        switch (patternIndex)
        {
            case 1301:
                // Each case uses one drawable twice: as the icon to the left of the collapsed
                // title (footerText) and as the expanded header image.
                Drawable Pat1301CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1301qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1301CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1301CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(4, 191, "".toCharArray(), 137))));

                break;

            case 1302:
                Drawable Pat1302CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1302qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1302CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1302CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 150, "".toCharArray(), 137))));

                break;

            case 1303:
                Drawable Pat1303CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1303qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1303CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1303CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(0, 175, "".toCharArray(), 199))));

                break;

            case 1304:
                Drawable Pat1304CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1304qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1304CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1304CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(6, 150, "".toCharArray(), 158))));

                break;

            case 1305:
                Drawable Pat1305CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1305qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1305CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1305CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(3, 142, "".toCharArray(), 137))));

                break;

            case 1306:
                Drawable Pat1306CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1306qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1306CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1306CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(9, 103, "".toCharArray(), 158))));

                break;

            case 1307:
                Drawable Pat1307CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1307qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1307CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1307CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(9, 200, "".toCharArray(), 199))));

                break;

            case 1308:
                Drawable Pat1308CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1308qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1308CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1308CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(8, 105, "".toCharArray(), 199))));

                break;

            case 1309:
                Drawable Pat1309CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1309qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1309CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1309CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(6, 104, "".toCharArray(), 199))));

                break;

            case 1310:
                Drawable Pat1310CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1310qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1310CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1310CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 166, "".toCharArray(), 199))));

                break;

            case 1311:
                Drawable Pat1311CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1311qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1311CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1311CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(3, 156, "".toCharArray(), 137))));

                break;

            case 1312:
                Drawable Pat1312CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1312qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1312CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1312CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(5, 165, "".toCharArray(), 199))));

                break;

            case 1313:
                Drawable Pat1313CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1313qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1313CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1313CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(8, 110, "".toCharArray(), 199))));

                break;

            case 1314:
                Drawable Pat1314CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1314qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1314CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1314CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 152, "".toCharArray(), 199))));

                break;

            case 1315:
                Drawable Pat1315CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1315qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1315CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1315CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(6, 176, "".toCharArray(), 137))));

                break;

            // The patterns of block 14 follow the same three steps as block 13: set the icon, set
            // the header image, then decode the code text.
            case 1401:
                Drawable Pat1401CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1401qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1401CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1401CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(0, 147, "".toCharArray(), 137))));

                break;

            case 1402:
                Drawable Pat1402CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1402qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1402CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1402CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 129, "".toCharArray(), 199))));

                break;

            case 1403:
                Drawable Pat1403CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1403qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1403CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1403CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(0, 163, "".toCharArray(), 199))));

                break;

            case 1404:
                Drawable Pat1404CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1404qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1404CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1404CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(8, 133, "".toCharArray(), 199))));

                break;

            case 1405:
                Drawable Pat1405CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1405qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1405CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1405CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(5, 122, "".toCharArray(), 158))));

                break;

            case 1406:
                Drawable Pat1406CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1406qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1406CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1406CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(3, 174, "".toCharArray(), 137))));

                break;

            case 1407:
                Drawable Pat1407CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1407qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1407CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1407CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 162, "".toCharArray(), 137))));

                break;

            case 1408:
                Drawable Pat1408CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1408qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1408CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1408CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 173, "".toCharArray(), 158))));

                break;

            case 1409:
                Drawable Pat1409CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1409qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1409CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1409CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(4, 124, "".toCharArray(), 199))));

                break;

            case 1410:
                Drawable Pat1410CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1410qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1410CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1410CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(9, 146, "".toCharArray(), 137))));

                break;

            case 1411:
                Drawable Pat1411CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1411qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1411CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1411CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(4, 198, "".toCharArray(), 199))));

                break;

            // This is the last case with content. An index past it in block 14, such as 1413,
            // matches no case.
            case 1412:
                Drawable Pat1412CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1412qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1412CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1412CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(2, 147, "".toCharArray(), 199))));

                break;
        }
    }
}
