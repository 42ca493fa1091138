package com.braletro.cpppatternprogramsfree;

import android.content.Context;

import java.util.ArrayList;

public class BookmarkData {

    // pattern indices, kept sorted by PatCodeActivity.toggleBookmark
    static ArrayList<Integer> bookmarks = new ArrayList<>();

    // reads back what toggleBookmark saves, e.g. "3,120,415,"
    static void load(Context context) {
        String saved = context.getSharedPreferences("PatternProgramsNEW", Context.MODE_PRIVATE).getString("Patterns", "");
        bookmarks.clear();
        for (String index : saved.split(","))
            if (!index.isEmpty()) bookmarks.add(Integer.parseInt(index));
    }
}
