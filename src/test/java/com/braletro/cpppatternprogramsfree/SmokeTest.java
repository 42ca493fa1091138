package com.braletro.cpppatternprogramsfree;

import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void mainStarts() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(a);
        Intent i = new Intent(a, PatCodeActivity.class).putExtra("index", 1301).putExtra("title", "Pattern 1301");
        PatCodeActivity p = Robolectric.buildActivity(PatCodeActivity.class, i).setup().get();
        assertNotNull(p);
    }
}
