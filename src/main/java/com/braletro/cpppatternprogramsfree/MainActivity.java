/*
 * The main screen with three tabs. On creation it reads the saved share credits into a static
 * field and the saved pattern bookmarks into BookmarkData. It then pages the patterns, programs
 * and concepts tabs through a ViewPager tied to a TabLayout. The static fields are read and
 * written by other screens and reset by the tests, so each lives as long as the process, not the
 * activity.
 */
package com.braletro.cpppatternprogramsfree;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import app.dranozo.ConceptsFragment;

public class MainActivity extends AppCompatActivity {

    static int credits;
    static RewardedAd rewardedAd;
    static HashMap<String, String> tutorialVideos = new HashMap<>();
    static int menuState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Credits start at 0 on a first run; PatCodeTest shows the share and reward flows writing
        // the same SHARE_CREDITS key back.
        credits = PreferenceManager.getDefaultSharedPreferences(this).getInt("SHARE_CREDITS", 0);
        // Bookmarks are filled here, before any pattern screen opens from this activity, and the
        // bookmark test relies on this reload after a restart.
        BookmarkData.load(this);

        final String[] titles = {getString(R.string.main_tab_patterns), getString(R.string.main_tab_programs), getString(R.string.main_tab_concepts)};
        ViewPager pager = findViewById(R.id.main_pager);
        // BEHAVIOR_SET_USER_VISIBLE_HINT: the pages get setUserVisibleHint, which PatternProgramsFragment's ads rely on
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment; FragmentPagerAdapter calls getItem only for a
                // position it holds no fragment for, and getCount keeps positions at 0 to 2.
                if (position == 0) return new PatternsFragment();
                if (position == 1) return new PatternProgramsFragment();
                return new ConceptsFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabs = findViewById(R.id.main_tabs);
        // setupWithViewPager takes the tab labels from getPageTitle.
        tabs.setupWithViewPager(pager);
    }
}
