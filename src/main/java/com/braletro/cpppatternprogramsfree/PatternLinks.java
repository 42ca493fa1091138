package com.braletro.cpppatternprogramsfree;

import android.content.Context;

/** The tutorial links of each pattern, read from R.array.pattern_links ("index|video|subtitle|description" rows). */
public class PatternLinks {
    private final String[] rows;

    public PatternLinks(Context context) {
        rows = context.getResources().getStringArray(R.array.pattern_links);
    }

    /** Video, subtitle and description link of the pattern; null where it has none. */
    public String[] getLinks(int patternIndex) {
        String[] links = new String[3];
        for (String row : rows) {
            String[] fields = row.split("\\|", -1);
            if (fields[0].trim().equals(String.valueOf(patternIndex))) {
                for (int i = 0; i < links.length && i + 1 < fields.length; i++) {
                    String link = fields[i + 1].trim();
                    links[i] = link.isEmpty() ? null : link;
                }
                break;
            }
        }
        return links;
    }
}
