/*
 * The patterns tab lists 27 patterns, numbered 1301 to 1315 and 1401 to 1412. Each row's title is
 * its number formatted into main_pattern_title, and a tap opens PatCodeActivity with that number
 * as "index" and the row text as "title".
 */
package com.braletro.cpppatternprogramsfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PatternsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.patterns_page, container, false);
        // the patterns PatCodeActivity.showPatternContent holds content for
        final ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 1301; i <= 1315; i++) indices.add(i);
        for (int i = 1401; i <= 1412; i++) indices.add(i);
        // Both lists are filled in the same order, so one row position picks its number and its
        // title; for example, position 15 is 1401, after the fifteen 13xx rows.
        final ArrayList<String> titles = new ArrayList<>();
        for (int index : indices) titles.add(getString(R.string.main_pattern_title, index));

        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            int index = indices.get(position);
            Intent intent = new Intent(requireContext(), PatCodeActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("title", titles.get(position));
            startActivity(intent);
        });
        return list;
    }
}
