/*
 * Opens the tutorial filter dialog when the filter button is tapped, then restyles its title and
 * buttons. The dialog lists six categories with tutorials.filterIndex checked, and is stored in
 * tutorials.filterDialog so that FilterChoiceListener, which gets this listener as its owner, can
 * apply the choice and close the dialog.
 */
package com.braletro.cpppatternprogramsfree;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

class FilterButtonListener implements View.OnClickListener {
    /**
     * The activity whose list is filtered and the button that FilterChoiceListener relabels after
     * each choice.
     */
    final TryTutorials tutorials;
    final Button button;
    FilterButtonListener(TryTutorials tutorials, Button button){
        this.tutorials = tutorials;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // FilterChoiceListener maps the clicked index to a tag by this same order, so adding or
        // moving a label needs a matching case there.
        String items[] = {"All", "C related", "C++ related", "Java related", "Python related", "C# related"};
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("Select");
        builder.setSingleChoiceItems(items, tutorials.filterIndex, new FilterChoiceListener(this));
        tutorials.filterDialog = builder.create();
        tutorials.filterDialog.show();
        //change color of dialog title
        int dividerId = tutorials.filterDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = tutorials.filterDialog.findViewById(dividerId);
        if(divider != null && dividerId != 0){
            divider.setBackgroundColor(tutorials.getResources().getColor(R.color.predefinedColor));
        }
        int textViewId = tutorials.filterDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
        TextView tv = (TextView) tutorials.filterDialog.findViewById(textViewId);
        tv.setTextColor(tutorials.getResources().getColor(R.color.predefinedColor2));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);

        // With one argument setTextSize takes scaled pixels, so 18 follows the user's font size
        // setting.
        tv.setTextSize(18);
        tv.setTypeface(ResourcesCompat.getFont(tutorials.getBaseContext(),R.font.staticfont));

        //change color of negative and positive button
        int buttonId1 = tutorials.filterDialog.getContext().getResources().getIdentifier("android:id/button1", null, null);
        TextView button1 = (TextView)tutorials.filterDialog.findViewById(buttonId1);
        button1.setTextColor(tutorials.getResources().getColor(R.color.predefinedColor));
        int buttonId2 = tutorials.filterDialog.getContext().getResources().getIdentifier("android:id/button2", null, null);
        TextView button2 = (TextView)tutorials.filterDialog.findViewById(buttonId2);
        button2.setTextColor(tutorials.getResources().getColor(R.color.predefinedColor));
    }
}
