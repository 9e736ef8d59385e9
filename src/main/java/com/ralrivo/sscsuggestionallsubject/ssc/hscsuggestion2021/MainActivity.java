/*
 * Splash screen that fades in two labels, loads an interstitial ad in onStart and, 3.5 seconds
 * after creation, decides where to go from a connectivity check. With a connection it opens
 * MainActivity2, finishes itself and then tries the ad, which only appears if the load callback
 * has already stored one. Without a connection it shows a blocking dialog that leads to wireless
 * settings. The single handler is shared by onCreate, which posts the delayed runnable, and
 * onDestroy, which drops it.
 */
package com.ralrivo.sscsuggestionallsubject.ssc.hscsuggestion2021;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Written only by the load callback, set on success and cleared on failure, and read by
     * showInterestitial.
     */
    private InterstitialAd mInterstitialAd;
    TextView text1, text2;
    /**
     * Built while the activity is constructed on the main thread, so the posted runnable runs on
     * the UI thread and may start activities and show dialogs.
     */
    private final Handler handler = new Handler();

    // Adid
    private static final String TAG = "sscmath";
    private final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Lets the window extend past the screen edges, so the splash layout draws under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        animation();

        // Splash

        handler.postDelayed(new Runnable() {

            public void run() {
                // Connectivity is read when the timer fires, not at creation, so a connection made
                // during the 3.5 s wait still counts.
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();
                    // Runs after finish(), so the ad is shown over the next screen; if onAdLoaded
                    // has not run within the 3.5 s, only a debug line is logged.
                    showInterestitial();
                } else if (!isNetworkAvailable()) {
                    getErrorNotification();
                }
            }
        }, 3500);

    }

    /**
     * Not cancelable, so back presses and outside taps leave it open; the single button opens the
     * system wireless settings and finishAffinity closes this activity and those below it in its
     * task.
     */
    public void getErrorNotification() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ইন্টারনেট কানেকশন চালু নেই!");
        builder.setMessage("কন্টেন্ট লোড করার জন্যে দয়া করে ইন্টারনেট কানেকশন চালু করুন।");
        builder.setCancelable(false);
        builder.setNegativeButton("ঠিক আছে।", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                finishAffinity();
            }
        });
        builder.create();
        builder.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when no network is active, which is reported as
        // unavailable.
        return netInfo != null && netInfo.isConnected();
    }

    private void animation() {
        // One Animation instance drives both labels, so they fade in together.
        Animation an = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in_splash);

        text1 = findViewById(R.id.text);
        text2 = findViewById(R.id.text2);

        text1.startAnimation(an);
        text2.startAnimation(an);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new load starts on every onStart, so coming back to this screen replaces whatever ad
        // was stored before.
        InterstitialAd.load(MainActivity.this, AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Clearing the field makes showInterestitial log instead of showing.
                        mInterstitialAd = null;
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Left with back before 3.5 s: the splash callback must not open a screen or a dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void showInterestitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


}
