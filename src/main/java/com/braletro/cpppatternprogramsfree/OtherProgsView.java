package com.braletro.cpppatternprogramsfree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

/**
 * The program screen: shows a program's title and category, and bookmarks or un-bookmarks it as
 * "<header index>-<1-based program index>" in PatternProgramsFragment.bookmarks, saved as a comma
 * list under "Other" in "PatternPrograms" (what PatternProgramsFragment.loadBookmarks reads).
 */
public class OtherProgsView extends AppCompatActivity {

    String bookmarkKey;
    Button bookmarkButton;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_progs_view);
        Bundle extras = getIntent().getExtras();
        int headerIndex = extras.getInt("header_index");
        int programIndex = extras.getInt("program_index");
        // OtherProgListActivity sends no header_title; its header_index follows categoryNames.
        String headerTitle = extras.getString("header_title");
        if (headerTitle == null)
            headerTitle = PatternProgramsFragment.categoryNames[headerIndex];
        ((TextView) findViewById(R.id.other_prog_title)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.other_prog_category)).setText(headerTitle);
        bookmarkKey = headerIndex + "-" + (programIndex + 1);
        // PatternProgramsFragment.loadBookmarks has read the saved list into bookmarks already.
        prefs = getSharedPreferences("PatternPrograms", MODE_PRIVATE);
        bookmarkButton = findViewById(R.id.other_prog_bookmark);
        bookmarkButton.setOnClickListener(v -> toggleBookmark());
        showBookmarkState();
    }

    void toggleBookmark() {
        if (PatternProgramsFragment.bookmarks.contains(bookmarkKey))
            PatternProgramsFragment.bookmarks.remove(bookmarkKey);
        else
            PatternProgramsFragment.bookmarks.add(bookmarkKey);
        Collections.sort(PatternProgramsFragment.bookmarks);
        // Saved as "0-3,7-1," (an empty list saves "").
        StringBuilder list = new StringBuilder();
        for (Object bookmark : PatternProgramsFragment.bookmarks)
            list.append(bookmark).append(",");
        prefs.edit().putString("Other", list.toString()).commit();
        showBookmarkState();
    }

    void showBookmarkState() {
        bookmarkButton.setText(PatternProgramsFragment.bookmarks.contains(bookmarkKey)
                ? R.string.other_prog_bookmark_remove : R.string.other_prog_bookmark_add);
    }
}
