/*
 * Shows one text chosen by the "t_index" extra: the about text, a rate text built from the app and
 * store links, a feedback text holding the mail link, or, for 4, the HTML passed in "data"
 * rendered as styled text.
 */
package com.braletro.cpppatternprogramsfree;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

// Started from ConceptsFragment: "t_index" 1 about, 2 rate, 3 feedback, 4 the concept page given in "data".
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView aboutText = (TextView) findViewById(R.id.about_text);
        // A missing extra reads as 1, so it and any value outside 2 to 4 fall through to the
        // default about text.
        switch (getIntent().getIntExtra("t_index", 1)) {
            case 2:
                aboutText.setText(getString(R.string.about_rate, getString(R.string.appLink), getString(R.string.devStore)));
                break;
            case 3:
                aboutText.setText(getString(R.string.about_feedback, getString(R.string.app_mail_link)));
                break;
            case 4:
                aboutText.setText(HtmlCompat.fromHtml(getIntent().getStringExtra("data"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                break;
            default:
                aboutText.setText(R.string.about_about);
        }
    }
}
