/*
 * Plays a staggered fade-in on six logo images and then a label, then opens WelcomeActivity and
 * closes itself. onCreate lets the layout draw under a transparent status bar and starts the
 * animations at once. The end of the label's animation is the only trigger for leaving, half a
 * second later, and key presses are consumed the whole time.
 */
package com.braletro.cpppatternprogramsfree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created only when the label's animation ends; it posts the delayed switch to
     * WelcomeActivity.
     */
    Handler navigationHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View decorView = window.getDecorView();

        // Lets the layout extend behind the status bar, so with the transparent colour below the
        // splash artwork shows through it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.splashactivity);
        startAnimations();

    }

    public void startAnimations() {

        // six logo images followed by the label, which is animated last
        int[] logoId = {R.id.logoOne, R.id.logoTwo, R.id.logoThree, R.id.logoFour, R.id.logoFive, R.id.logoSix, R.id.splash_label};
        int animation_no = new Random().nextInt(3); // generates a random whole number between 0-2.
        animation_no++; // added 1, to get a number between 1-3.

        Animation alph = null;
        TextView subLabel = null;
        for (int i = 1; i <= 7; i++) {
            alph = AnimationUtils.loadAnimation(this, R.anim.abc_alpha_anim);
            // Each view starts 200 ms after the previous one, so the logos begin at 200, 400, up
            // to 1200 ms.
            alph.setStartOffset(i * 200);

            // animation_no is drawn once before the loop, so all six logos share the same
            // interpolator.
            switch (animation_no) {
                case 1:
                    alph.setInterpolator(getBaseContext(), android.R.anim.bounce_interpolator);
                    break;
                case 2:
                    alph.setInterpolator(getBaseContext(), android.R.anim.decelerate_interpolator);
                    break;
                case 3:
                    alph.setInterpolator(getBaseContext(), android.R.anim.accelerate_decelerate_interpolator);
                    break;
            }
            int animtarget = logoId[i - 1];
            ImageView subLogo = null;

            if (i == 7) {
                // The label gets its own animation resource, which replaces the one configured
                // above, so the interpolator choice does not reach it; its offset is 7 × 300 =
                // 2100 ms, after the last logo.
                alph = AnimationUtils.loadAnimation(this, R.anim.abc_alpha_last_anim);
                alph.setStartOffset(i * 300);
                subLabel = (TextView) findViewById(animtarget);
            } else
                subLogo = (ImageView) findViewById(animtarget);

            // Only the last animation gets a listener, so navigation waits for the label, which
            // starts last.
            if (i == 7)
                alph.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        navigationHandler = new Handler();
                        // Leaves 500 ms after the label finishes; finish() removes the splash so
                        // Back from the welcome screen does not return here.
                        navigationHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Intent obj_intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                                startActivity(obj_intent);
                                finish();
                            }
                        }, 500);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            if (i == 7)
                subLabel.startAnimation(alph);
            else
                subLogo.startAnimation(alph);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // all keys, including back, are swallowed while the splash is shown
        return true;
    }
}
