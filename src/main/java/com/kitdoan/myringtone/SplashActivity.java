/*
 * Launch screen that shows its layout, then runs SplashRunnable on the main thread after a fixed
 * delay.
 */
package com.kitdoan.myringtone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.listeners.SplashRunnable;

/**
 * The launcher: shows the splash, then SplashRunnable opens the main screen.
 */
public class SplashActivity extends Activity {
    /**
     * Delay before SplashRunnable runs, in milliseconds: 2000 is two seconds.
     */
    public static final long SPLASH_DELAY_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY_MILLIS);
    }
}
