package com.braletro.cpppatternprogramsfree;
import A0.g_2;
import A0.i_2;
import A0.m_2;
import A0.p_2;
import V0.b_2;
import V0.c_2;
import V0.d_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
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

public class PatCodeActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    private Toolbar toolbar;
    private TextView collapsedTitle;
    private LinearLayout contentLayout;
    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView backLabel;
    ImageView headerImage;
    FrameLayout adContainer;
    i_2 adView;
    int fontSize = 18;
    ImageButton increaseFontButton,decreaseFontButton;
    ImageButton simulatorButton;
    ImageButton fourthButton,fifthButton,optionsButton;
    String currentTitle;
    int patternIndex;
    FloatingActionButton bookmarkButton;
    boolean adLoadEnabled = true,loaded = false;
    String labelText,subtitleText,descriptionText;
    TextView collapsingTitle,footerText,codeText,creditsText;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    Dialog dialog;
    public void toggleBookmark(){
        // Bookmarks live in "PatternProgramsNEW", a different file from the "PatternPrograms" file
        // that holds FONT_SIZE.
        preferences = getSharedPreferences("PatternProgramsNEW",MODE_PRIVATE);
        if(BookmarkData.bookmarks.contains(patternIndex)){
            // The cast to Integer calls remove(Object), so the pattern index is removed by value,
            // not as a list position.
            BookmarkData.bookmarks.remove((Integer)patternIndex);
            Toast toast = Toast.makeText(getApplicationContext(), "Bookmark Removed", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        }
        else{
            BookmarkData.bookmarks.add(patternIndex);
            // Sorting keeps both the list and the saved string in ascending order.
            Collections.sort(BookmarkData.bookmarks);
            Toast toast = Toast.makeText(getApplicationContext(), "Bookmark Added", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
        }
        // Bookmarks are saved as a comma list with a trailing comma, e.g. [3, 120, 415] becomes
        // "3,120,415,". An empty list saves "".
        int n = BookmarkData.bookmarks.size();
        StringBuilder newBookmark = new StringBuilder();
        for(int i=0;i<n;i++){
            newBookmark.append(BookmarkData.bookmarks.get(i));
            newBookmark.append(",");
        }
        preferencesEditor = preferences.edit();
        preferencesEditor.putString("Patterns",newBookmark.toString());
        // commit writes to disk before returning, unlike the apply calls used for the font size
        // and credits.
        preferencesEditor.commit();
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed. This
        // gives 0 to 1, e.g. -150 over a range of 300 gives 0.5.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        updateToolbarContentVisibility(percentage);
        updateCollapsedTitleVisibility(percentage);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the chooser started from the share button. ACTION_PICK_ACTIVITY
        // only returns the picked intent without launching it, so a credit is spent only after a
        // target was chosen, and the pick is started here.
        if (requestCode == 1 && data != null && data.getComponent() != null)
            if (!TextUtils.isEmpty(data.getComponent().flattenToShortString())) {
                // Share target selected successfully
                MainActivity.credits--;
                // Credits persist under "SHARE_CREDITS" in the default preferences, the same key
                // the reward callback writes.
                PreferenceManager.getDefaultSharedPreferences(PatCodeActivity.this)
                        .edit().putInt("SHARE_CREDITS", MainActivity.credits).apply();
                // dialog is the credits dialog from showCreditsDialog. Sharing is only reachable
                // from it, so it is already shown here.
                dialog.dismiss();
                // Launches the intent the user picked, which still carries the text, subject and
                // title extras of the base intent.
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
            windowInsetsController.c(false); // dark icons OFF
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsedTitle = (TextView) findViewById(R.id.collapsedTitle);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayoutContent);
        appBar = (AppBarLayout) findViewById(R.id.appBar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        backLabel = (TextView) findViewById(R.id.backLabel);
        headerImage = findViewById(R.id.headerImage);
        bookmarkButton = findViewById(R.id.fab);
        appBar.addOnOffsetChangedListener(this);

        fadeView(collapsedTitle, 0, View.INVISIBLE);

        collapsingTitle = findViewById(R.id.expandedTitle);
        // footerText and collapsedTitle are the same view, so both names show the title.
        footerText = findViewById(R.id.collapsedTitle);
        codeText = findViewById(R.id.codeText);
        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.bannerAd));
        adContainer.addView(adView);
        loadAd();
        SharedPreferences prefs = getSharedPreferences("PatternPrograms", MODE_PRIVATE);
        // The saved size replaces the field's initial 18. It is 14 until a size has been stored.
        fontSize = prefs.getInt("FONT_SIZE", 14); // default 14sp
        codeText.setTextSize(fontSize);

        increaseFontButton = findViewById(R.id.increaseFontButton);
        decreaseFontButton = findViewById(R.id.decreaseFontButton);

        // Steps by 2 sp. Once the size reaches 80 or more, a press pins it to 80. Sizes are saved
        // only in onStop and onDestroy, not on each press.
        increaseFontButton.setOnClickListener(v -> {
            if (fontSize >= 80) fontSize = 80; // maximum limit
            else fontSize += 2;
            codeText.setTextSize(fontSize);
        });

        // Steps down by 2 sp. Once the size reaches 6 or less, a press pins it to 6.
        decreaseFontButton.setOnClickListener(v -> {
            if (fontSize <= 6) fontSize = 6; // minimum limit
            else fontSize -= 2;
            codeText.setTextSize(fontSize);
        });
        fourthButton = (ImageButton) findViewById(R.id.fourthButton);
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTutorialDialog();
            }
        });
        fifthButton = (ImageButton) findViewById(R.id.fifthButton);
        fifthButton.setOnClickListener(new View.OnClickListener() {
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
                Intent intent = new Intent(PatCodeActivity.this,PatternSimulatorActivity.class);
                // The simulator gets the same index and title this screen was opened with.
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
        optionsButton.setOnClickListener(v -> openLink(v));
        // Get data
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras holding "index" and "title"; both feed the
        // bookmark state, the simulator and the tutorial links.
        patternIndex = extras.getInt("index");
        currentTitle = extras.getString("title");
        // Set data
        collapsingTitle.setText(currentTitle);
        footerText.setText(currentTitle);
        updateBookmarkIcon();
        // Patterns are grouped by blocks of 100 indices
        switch (patternIndex / 100) {
            case 0:
            case 1:
            case 2:
                showGroup0();
                break;
            case 3:
            case 4:
                showGroup3();
                break;
            case 5:
            case 6:
                showGroup5();
                break;
            case 7:
            case 8:
                showGroup7();
                break;
            case 9:
            case 10:
                showGroup9();
                break;
            case 11:
            case 12:
                showGroup11();
                break;
            case 13:
            case 14:
                showPatternContent();
                break;
            case 15:
            case 16:
                showGroup15();
                break;
            case 17:
            case 18:
                showGroup17();
                break;
            case 19:
            case 20:
                showGroup19();
                break;
            case 21:
            case 22:
                showGroup21();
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSharedPreferences("PatternPrograms", MODE_PRIVATE)
                .edit()
                .putInt("FONT_SIZE", fontSize)
                .apply();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop saves too, because onDestroy may not run before the process ends. Both write the
        // same key, so a repeat is harmless.
        getSharedPreferences("PatternPrograms", MODE_PRIVATE)
                .edit()
                .putInt("FONT_SIZE", fontSize)
                .apply();
    }

    void showCreditsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_credits_dialog,(ViewGroup)findViewById(R.id.rootLayout));
        builder.setView(view);
        Button share = (Button) view.findViewById(R.id.share);
        Button reward = (Button) view.findViewById(R.id.ad);
        Button visit = view.findViewById(R.id.visitStore);
        creditsText = view.findViewById(R.id.credits);
        creditsText.setText("Credits left : " + MainActivity.credits);

        // The share button needs at least one credit. The reward callback re-enables it once a
        // credit is earned.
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

                String smsBody = "/*\n" + currentTitle + " Code (" + getString(R.string.app_name) + ")\n*/\n\n\n" + codeText.getText().toString()
                        + "\n\n ---------*****---------\n" +
                        getString(R.string.app_name) + "\n \n Get it on Google Play \n" +
                        getString(R.string.appLink);
                List<Intent> intents = new ArrayList<>();
                Intent baseIntent = new Intent(Intent.ACTION_SEND);
                baseIntent.setType("text/plain");
                baseIntent.putExtra(Intent.EXTRA_TITLE, currentTitle + " Code (" + getString(R.string.app_name) + ")");
                baseIntent.putExtra(Intent.EXTRA_SUBJECT, currentTitle + " Code (" + getString(R.string.app_name) + ")");
                baseIntent.putExtra(Intent.EXTRA_TEXT, smsBody.replaceAll("\\u00a0", " "));
                PackageManager pm = getPackageManager();
                List<ResolveInfo> activityList = pm.queryIntentActivities(baseIntent, 0);
                // When no app accepts text/plain, no chooser opens and no credit is spent.
                if (!activityList.isEmpty()) {
                    for (ResolveInfo resolveInfo : activityList) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setPackage(resolveInfo.activityInfo.packageName.toLowerCase());
                        intents.add(intent);
                    }
                    Intent chooser = new Intent();
                    chooser.setAction(Intent.ACTION_PICK_ACTIVITY);
                    chooser.putExtra(Intent.EXTRA_TITLE, "Share via");
                    chooser.putExtra(Intent.EXTRA_INTENT, baseIntent);
                    // The per-app intents carry no text; only the base intent in EXTRA_INTENT
                    // holds the extras, and that is what comes back in onActivityResult.
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray());
                    // Launch chooser and get result
                    startActivityForResult(chooser, 1);
                }
            }
        });
        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credits are capped at 50: rewards are offered only below 50, and each reward
                // adds exactly one.
                if(MainActivity.credits < 50){
                    if(MainActivity.rewardedAd!=null) {
                        MainActivity.rewardedAd.c(PatCodeActivity.this, new p_2() {
                            @Override
                            public void a(b_2 rewardItem) {
                                MainActivity.credits++;
                                PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putInt("SHARE_CREDITS",MainActivity.credits).apply();
                                share.setEnabled(true);
                                share.getBackground().setColorFilter(null);
                                creditsText.setText("Credits left : "+MainActivity.credits);
                                // A fresh load starts after every reward, so the next tap has an
                                // ad ready if the load succeeds.
                                MainActivity.rewardedAd = loadRewardedAd();
                            }
                        });
                    }
                    else{
                        adLoadEnabled = false;
                        boolean connected = checkNetworkAvailable(PatCodeActivity.this);
                        if (!connected) {
                            Toast.makeText(getBaseContext(), "No Internet connectivity, Kindly connect to the Internet.", Toast.LENGTH_LONG).show();
                        } else {
                            // loaded stops repeated taps from starting a second load until the
                            // first one succeeds and clears the flag.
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
                Intent market = new Intent(Intent.ACTION_VIEW);
                try {
                    market.setData(Uri.parse(getString(R.string.devStore)));
                    startActivity(market);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        builder.create();
        dialog = builder.show();
    }
    void showTutorialDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_tutorial_dialog,(ViewGroup)findViewById(R.id.rootLayout));
        builder.setView(view);
        PatternLinks links = new PatternLinks(getBaseContext());
        // The result needs at least three entries: label, subtitle and description links. A null
        // entry hides its button further down.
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
                    intent.setData(Uri.parse(getString(R.string.request_link)));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        builder.create();
        Dialog dialog = builder.show();
        // getIdentifier returns 0 when the framework has no such id, so both checks guard the
        // divider styling.
        int divierId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(divierId);
        if (divider != null && divierId!=0) {
            divider.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        }
        TextView tv = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        tv = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/button1", null, null));
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
        tv = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/button2", null, null));
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
        // With no label link, the video map is checked with the index as a string key, e.g. "257".
        // If that also misses, the button is hidden and the message explains why.
        if(labelText==null) {
            if (MainActivity.tutorialVideos.containsKey("" + patternIndex)) labelText = MainActivity.tutorialVideos.get("" + patternIndex);
            else{
                labelButton.setVisibility(View.GONE);
                TextView message = (TextView)view.findViewById(R.id.answer1);
                message.setText("Sorry, Video tutorial regarding this pattern is not present. There are 45+ tutorial (patterns and basics) in the list. \nOn an average 2 to 4 tutorial videos are uploaded weekly, so kindly check the newly uploaded video list and subscribe the channel for latest updates.\nYou may also request a video if you don't find the desired one.");
            }
        }
        if(subtitleText==null) subtitleButton.setVisibility(View.GONE);
        if(descriptionText==null) descriptionButton.setVisibility(View.GONE);
    }
    public c_2 loadRewardedAd(){
        g_2 adRequest = new g_2.a_2().k();
        c_2.b(
                this,
                getString(R.string.rewardAd), adRequest,
                new d_2() {
                    @Override
                    public void b(c_2 rewardedAd) {
                        MainActivity.rewardedAd = rewardedAd;
                        // loaded is true only for loads started from the reward button, so only
                        // those show the "loaded" toast. Reloads after a reward pass loaded as
                        // false and stay silent.
                        if(loaded){
                            Toast toast = Toast.makeText(getApplicationContext(), "Rewarded ad loaded.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            loaded = false;
                        }
                    }

                    @Override
                    public void a(m_2 loadAdError) {
                        MainActivity.rewardedAd = null;
                    }
                });
        // The callbacks set MainActivity.rewardedAd themselves. The returned value is only what
        // the field held when this method returned, so callers that store it can be overwritten by
        // a later callback.
        return MainActivity.rewardedAd;
    }

    void updateBookmarkIcon(){
        // A filled icon means the pattern is bookmarked, the same state toggleBookmark sets after
        // each change.
        if(BookmarkData.bookmarks.contains(patternIndex)){
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
        }
        else{
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        }
    }

}
