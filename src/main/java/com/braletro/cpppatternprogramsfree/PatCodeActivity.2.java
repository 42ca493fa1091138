package com.braletro.cpppatternprogramsfree;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

public class PatCodeActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    TextView codeText;
    TextView footerText;

    ImageView headerImage;
    int patternIndex;

    // Shows the icon and the decoded code text of the selected pattern
    void showPatternContent()
    {
        PatternTextDecoder ptd = new PatternTextDecoder();

        switch (patternIndex)
        {
            case 1301:
                Drawable Pat1301CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1301qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1301CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1301CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(4, 191, "".toCharArray(), 137))));

                break;

            case 1302:
                Drawable Pat1302CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1302qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1302CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1302CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 150, "".toCharArray(), 137))));

                break;

            case 1303:
                Drawable Pat1303CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1303qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1303CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1303CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(0, 175, "".toCharArray(), 199))));

                break;

            case 1304:
                Drawable Pat1304CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1304qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1304CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1304CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(6, 150, "".toCharArray(), 158))));

                break;

            case 1305:
                Drawable Pat1305CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1305qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1305CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1305CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(3, 142, "".toCharArray(), 137))));

                break;

            case 1306:
                Drawable Pat1306CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1306qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1306CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1306CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(9, 103, "".toCharArray(), 158))));

                break;

            case 1307:
                Drawable Pat1307CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1307qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1307CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1307CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(9, 200, "".toCharArray(), 199))));

                break;

            case 1308:
                Drawable Pat1308CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1308qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1308CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1308CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(8, 105, "".toCharArray(), 199))));

                break;

            case 1309:
                Drawable Pat1309CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1309qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1309CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1309CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(6, 104, "".toCharArray(), 199))));

                break;

            case 1310:
                Drawable Pat1310CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1310qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1310CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1310CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 166, "".toCharArray(), 199))));

                break;

            case 1311:
                Drawable Pat1311CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1311qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1311CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1311CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(3, 156, "".toCharArray(), 137))));

                break;

            case 1312:
                Drawable Pat1312CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1312qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1312CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1312CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(5, 165, "".toCharArray(), 199))));

                break;

            case 1313:
                Drawable Pat1313CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1313qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1313CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1313CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(8, 110, "".toCharArray(), 199))));

                break;

            case 1314:
                Drawable Pat1314CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1314qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1314CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1314CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 152, "".toCharArray(), 199))));

                break;

            case 1315:
                Drawable Pat1315CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1315qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1315CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1315CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(6, 176, "".toCharArray(), 137))));

                break;

            case 1401:
                Drawable Pat1401CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1401qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1401CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1401CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(0, 147, "".toCharArray(), 137))));

                break;

            case 1402:
                Drawable Pat1402CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1402qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1402CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1402CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 129, "".toCharArray(), 199))));

                break;

            case 1403:
                Drawable Pat1403CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1403qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1403CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1403CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(0, 163, "".toCharArray(), 199))));

                break;

            case 1404:
                Drawable Pat1404CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1404qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1404CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1404CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(8, 133, "".toCharArray(), 199))));

                break;

            case 1405:
                Drawable Pat1405pCodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1405qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1405pCodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1405pCodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(5, 122, "".toCharArray(), 158))));

                break;

            case 1406:
                Drawable Pat1406CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1406qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1406CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1406CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(3, 174, "".toCharArray(), 137))));

                break;

            case 1407:
                Drawable Pat1407CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1407qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1407CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1407CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 162, "".toCharArray(), 137))));

                break;

            case 1408:
                Drawable Pat1408CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1408qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1408CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1408CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(1, 173, "".toCharArray(), 158))));

                break;

            case 1409:
                Drawable Pat1409CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1409qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1409CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1409CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(4, 124, "".toCharArray(), 199))));

                break;

            case 1410:
                Drawable Pat1410CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1410qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1410CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1410CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(9, 146, "".toCharArray(), 137))));

                break;

            case 1411:
                Drawable Pat1411CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1411qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1411CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1411CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(4, 198, "".toCharArray(), 199))));

                break;

            case 1412:
                Drawable Pat1412CodeFooter = ContextCompat.getDrawable(this, R.drawable.pat1412qf);
                footerText.setCompoundDrawablesWithIntrinsicBounds(Pat1412CodeFooter, null, null, null);
                headerImage.setImageDrawable(Pat1412CodeFooter);
                codeText.setText(Html.fromHtml(new String(ptd.decode(2, 147, "".toCharArray(), 199))));

                break;
        }
    }
}
