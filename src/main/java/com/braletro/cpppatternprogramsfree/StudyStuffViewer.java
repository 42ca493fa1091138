/*
 * Shows one of nine bundled HTML reference pages in a zoomable WebView, chosen by the integer
 * extra "view_id" of the launching Intent, above an adaptive banner ad. onCreate first builds the
 * AdView and requests a collapsible bottom banner. It then uses a switch on view_id to fill
 * pageUrl and the header title, plus the dialog title and description for pages 1 to 3. The
 * description button reads those two fields and shows them in an AlertDialog that is restyled
 * after it appears. The ASCII page's dialog also offers a button that opens a video link.
 */
package com.braletro.cpppatternprogramsfree;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StudyStuffViewer extends AppCompatActivity {

    private WebView webView;
    FrameLayout adContainer;
    AdView adView;
    TextView titleView;
    /**
     * Set by the view_id switch in onCreate; dialogTitle and description stay null for pages 4 to
     * 9, whose description button is hidden.
     */
    String pageUrl, dialogTitle, description;

    /**
     * Converts the display width from pixels to density-independent pixels, the unit the adaptive
     * banner API takes, and lets the ads library pick a matching height for the current
     * orientation.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Needs adView to exist with its ad unit ID already set, which onCreate does before calling
     * this; the size has to be set before loadAd.
     */
    private void loadBannerAd() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = computeAdSize();

        // Step 3 - Create an ad request and load the adaptive banner ad.
        adView.setAdSize(adSize);
        // The "collapsible" extra with value "bottom" is passed through the AdMob adapter and asks
        // for a collapsible banner anchored at the bottom edge.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is kept inside the system bars, so the layout starts below the status bar that
        // is tinted next.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        setContentView(R.layout.studystuffviewer);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.gradient_light_blue));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // false keeps the status bar icons light so they stay visible on the blue bar.
            windowInsetsController.setAppearanceLightStatusBars(false);
        }
        TextView backbt = (TextView) findViewById(R.id.backBut);
        backbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The text back control behaves exactly like the system Back action.
                onBackPressed();

            }
        });

        ImageButton description_btn = (ImageButton) findViewById(R.id.description_btn);

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The AdView is built in code and added to the container, so the container's place in the
        // layout decides where the banner appears.
        adContainer.addView(adView);

        loadBannerAd();

        int viewId;
        final Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the key is absent, and any value outside 1 to 9 matches no case,
        // leaving pageUrl null and the title as the layout sets it.
        viewId = extras.getInt("view_id");

        titleView = (TextView) findViewById(R.id.view_Title);
        switch (viewId) {

            // Cases 1 to 3 are the only pages with a description dialog; they show the button and
            // set the text it displays.
            case 1:
                titleView.setText("ASCII Table");
                pageUrl = "file:///android_asset/asciiTable.html";
                description_btn.setVisibility(View.VISIBLE);
                // The click handler compares against this exact title to add the video option, so
                // the two strings must change together.
                dialogTitle = "ASCII Code";
                description = "ASCII stands for American Standard Code for Information Interchange. As we know, Computers can only understand numbers, an ASCII code is the numerical representation of a character or a symbol such as 'a' or '#'.\n" + "There are 128 ASCII codes, with values from 0 through 127.\n" + "7 bits are sufficient to represent a character in ASCII.\n\n"
                        + "Remember :\n\n" + "ASCII code of 'A' is 65, 'B' is 66 and so on.\nASCII code of 'a' is 97, 'b' is 98 and so on.\n" + "ASCII code of '0' is 48, '1' is 49 and so on.\n\n"
                        + "Difference between the  ASCII value of 'A' and 'a' is 32.\n\n" + "Try to keep at least these four values in mind so that you may deduce more from them.\n\n" + "'A' - 65\n'a' - 97\n" + "'0' - 48\n"
                        + "gap between A and a is 32\n\nNote : \n\nThe '0' is not 0. Both are different.\n" + "0 is an integer, whereas '0' is a character symbol whose numeral value is 48.\n\n\n\n";
                break;

            case 2:
                titleView.setText("List of C++ Keywords.");
                pageUrl = "file:///android_asset/keywCpp.html";
                description_btn.setVisibility(View.VISIBLE);
                dialogTitle = "Keywords";
                description = "Keywords are the reserved words whose meaning are already known to the compiler." + " The keywords are also called 'Reserved words' and they cannot be used as an identifier.";

                break;

            case 3:
                titleView.setText("Operator Precedence in C++");
                pageUrl = "file:///android_asset/operpreCpp.html";
                description_btn.setVisibility(View.VISIBLE);
                dialogTitle = "Operator Precedence";
                description = "Operator precedence describes the way in which the operations are evaluated." + " When we have several operations in an expression, each part is evaluated and resolved in a predetermined order decided by the operator precedence.\n" + "Operators having higher precedence are solved first as compared to the lower precedence operators.\n\n" + "For example:\n\n5+3*7 // it gives 26\n\n" + "This is so because the multiplication operator (\"*\") has higher precedence over the addition operator (\"+\"), " + "thus the expression 3 * 7 will solved first and the result of it (i.e. 21) becomes the right operand for the addition and then the addition is performed as 5 + 21 which returns 26.\n\n" + "Associativity defines the way in which the operators having same precedence are evaluated." + "\nFor example:\n\n10*5/2 // it gives 25\n\n" + "(\"*\") and (\"/\") have same precedence and \"left to right\" associativity therefore 10*5 evaluated first, then its result (50) " + "becomes the second operand for (\"/\") and after that 50/2 is evaluated which gives 25.\n\n" + "";
                break;
            case 4:
                titleView.setText("Comparison of C with C++");
                pageUrl = "file:///android_asset/cncpp.html";
                // Comparison pages hide the button and leave dialogTitle null, so its click
                // handler cannot run for them.
                description_btn.setVisibility(View.GONE);
                break;
            case 5:
                titleView.setText("Comparison of C++ with Java");
                pageUrl = "file:///android_asset/cppnjava.html";
                description_btn.setVisibility(View.GONE);
                break;
            case 6:
                titleView.setText("Comparison of C++ with C#");
                pageUrl = "file:///android_asset/cppncsharp.html";
                description_btn.setVisibility(View.GONE);
                break;
            case 7:
                titleView.setText("Comparison of C++ with Python");
                pageUrl = "file:///android_asset/cppnpy.html";
                description_btn.setVisibility(View.GONE);
                break;
            case 8:
                titleView.setText("Comparison between POP & OOP");
                pageUrl = "file:///android_asset/popnoop.html";
                description_btn.setVisibility(View.GONE);
                break;
            case 9:
                titleView.setText("Comparison of C++ with JS");
                pageUrl = "file:///android_asset/jsvscpp.html";
                description_btn.setVisibility(View.GONE);
                break;


        }

        webView = (WebView) findViewById(R.id.wView);
        // JavaScript is enabled for the bundled pages, which are loaded from the app's asset
        // folder.
        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Consuming the long press and turning off long clicks keep long-press actions such as
        // text selection from starting on the page.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // do nothing
                return true;
            }
        });
        webView.setLongClickable(false);
        // Loaded only after the switch, because pageUrl is known only once view_id has been
        // resolved.
        webView.loadUrl(pageUrl);

        description_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(StudyStuffViewer.this);
                builder.setTitle(dialogTitle);
                builder.setMessage(description);
                // A null listener makes OK just dismiss the dialog.
                builder.setPositiveButton("OK", null);
                if (dialogTitle.equals("ASCII Code")) {
                    builder.setNeutralButton("Video Exp.", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_VIEW opens the URI from the ASCII_video string in whichever
                            // app handles it; if no app can, the ActivityNotFoundException is
                            // caught and the tap does nothing.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            try {
                                i.setData(Uri.parse(getString(R.string.ASCII_video)));
                                startActivity(i);
                            } catch (ActivityNotFoundException anf_exception) {
                            }
                        }
                    });
                }

                // show() must come before the lookups below, because the dialog's title, divider
                // and button views exist only once it is shown.
                AlertDialog dialog = builder.show();

                // Fetch dialog's divider between title and description
                int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);

                View divider = dialog.findViewById(dividerId);
                if (divider != null && dividerId != 0) {
                    divider.setBackgroundColor(StudyStuffViewer.this.getResources().getColor(R.color.black_overlay));
                }
                TextView alertTitle = (TextView) dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
                alertTitle.setTextColor(StudyStuffViewer.this.getResources().getColor(R.color.black_overlay));

                // button1 is the platform id of the positive button, here OK.
                TextView text_ok = (TextView) dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/button1", null, null));
                text_ok.setTextColor(StudyStuffViewer.this.getResources().getColor(R.color.black_overlay));

                // The custom font is applied only to the message body, not to the title or
                // buttons.
                Typeface face = ResourcesCompat.getFont(getBaseContext(), R.font.puthati_new);
                TextView text = (TextView) dialog.findViewById(android.R.id.message);
                text.setTypeface(face);

            }
        });

    }

}
