package com.braletro.cpppatternprogramsfree;

import A0.h_2;
import A0.i_2;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PatCodeActivity extends androidx.appcompat.app.c_2 implements AppBarLayout.f_2 {


    ImageView headerImage;
    FrameLayout adContainer;
    i_2 adView;
    ImageButton firstButton, decreaseFontButton, simulatorButton, fourthButton, fifthButton, optionsButton;
    String currentTitle;
    int patternIndex;
    String labelText, subtitleText, descriptionText;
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
     * These initial values assume the collapsed title starts hidden and the toolbar content starts
     * shown. If the layout differs, the first fade is skipped.
     */
    private boolean collapsedTitleVisible = false;
    private boolean toolbarContentVisible = true;
    boolean ready = true;
    int pendingPage = -1;
    int fontSize = 18;
    boolean adLoadEnabled = true;
    boolean loaded = false;

    public static void fadeView(View v, long dur, int type) {
        //type 0 shows, any other value hides
        Animation anim;
        if (type == 0) {
            anim = new AlphaAnimation(0.0f, 1.0f);
        } else {
            anim = new AlphaAnimation(1.0f, 0.0f);
        }
        anim.setDuration(dur);
        // Keeps the end alpha after the animation finishes, so a hidden view stays invisible
        // instead of snapping back. Only the drawn alpha changes; the view's visibility property
        // is left as it was.
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    // Hides the expanded toolbar content once the bar is collapsed by at least 30%, shows it again below that
    private void updateContentVisibility(float scrollRatio) {
        if (scrollRatio >= 0.3f) {
            // The flag makes the fade run only when the state flips. Repeated offset callbacks
            // would otherwise restart the animation on every scroll step.
            if (toolbarContentVisible) {
                fadeView(contentLayout, 200, 4);
                toolbarContentVisible = false;
            }
        } else if (!toolbarContentVisible) {
            fadeView(contentLayout, 200, 0);
            toolbarContentVisible = true;
        }
    }

    // Shows the collapsed title once the bar is collapsed by at least 90%, hides it again below that
    private void updateCollapsedTitleVisibility(float scrollRatio) {
        // Between 0.3 and 0.9 both the toolbar content and the collapsed title are hidden.
        if (scrollRatio >= 0.9f) {
            if (!collapsedTitleVisible) {
                fadeView(collapsedTitle, 200, 0);
                collapsedTitleVisible = true;
            }
        } else if (collapsedTitleVisible) {
            fadeView(collapsedTitle, 200, 4);
            collapsedTitleVisible = false;
        }
    }

    private void loadAd() {
        A0.g_2 adRequest = new A0.g_2.a_2().k();
        h_2 adSize = getAdSize();
        // Set the ad size on the AdView and load the request.
        adView.setAdSize(adSize);
        adView.b(adRequest);
    }

    private h_2 getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating toward zero. For example, 1080 px at density 2.75
        // gives 392.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return h_2.a(this, adWidth);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A null result means there is no active network, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    static boolean checkNetworkAvailable(PatCodeActivity a) {
        return a.isNetworkAvailable();
    }

    private void openLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // If no app can handle ACTION_VIEW, the exception is caught and nothing happens.
            intent.setData(Uri.parse(getString(R.string.file_url)));
            startActivity(intent);
        } catch (ActivityNotFoundException t) {
            // cannot open
        }
    }

}
