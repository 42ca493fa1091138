/*
 * Shows nothing itself: it starts MainActivity and finishes at once, so going back from the main
 * screen does not return here.
 */
package com.braletro.cpppatternprogramsfree;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
