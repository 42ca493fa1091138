/*
 * Applies the category picked in the filter dialog. The clicked index chooses a tag for
 * tutorials.filterVideos and is saved as tutorials.filterIndex so the dialog reopens with it
 * checked. It also sets a short label on the filter button.
 */
package com.braletro.cpppatternprogramsfree;

import android.content.DialogInterface;

class FilterChoiceListener implements DialogInterface.OnClickListener {
    final FilterButtonListener owner;
    FilterChoiceListener (FilterButtonListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Indexes 0 to 5 follow the label order in FilterButtonListener, and each tag must match a
        // case in TryTutorials.filterVideos. Any other index changes nothing but still closes the
        // dialog.
        switch (i) {
            case 0:
                owner.tutorials.filterVideos("ALL");
                owner.tutorials.filterIndex = 0;
                owner.button.setText("All");
                break;
            case 1:
                owner.tutorials.filterVideos("C");
                owner.tutorials.filterIndex = 1;
                owner.button.setText("C");
                break;
            case 2:
                owner.tutorials.filterVideos("C++");
                owner.tutorials.filterIndex = 2;
                owner.button.setText("C++");
                break;
            case 3:
                owner.tutorials.filterVideos("JAVA");
                owner.tutorials.filterIndex = 3;
                owner.button.setText("Java");
                break;
            case 4:
                owner.tutorials.filterVideos("PYTHON");
                owner.tutorials.filterIndex = 4;
                owner.button.setText("Python");
                break;
            case 5:
                owner.tutorials.filterVideos("C#");
                owner.tutorials.filterIndex = 5;
                owner.button.setText("C#");
                break;
        }
        // A click in a single-choice list doesn't close the dialog, so it is cancelled here after
        // the list is rebuilt.
        owner.tutorials.filterDialog.cancel();
    }
}
