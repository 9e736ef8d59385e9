/*
 * Reader that shows one bundled PDF asset and its subject title, chosen by which numbered extra
 * the launching intent carries, with a banner and an interstitial ad around it. onCreate binds the
 * views, wires the clicks and then picks the document; the lifecycle callbacks keep requesting
 * ads. onRestart tries to show an interstitial when the user comes back to the screen. Tapping the
 * PDF slides a bar in or out, and the back button closes the reader.
 */
package com.ralrivo.sscsuggestionallsubject.ssc.hscsuggestion2021;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Filled by findViews, which must run before buttonClicks and textViewSetter touch these
     * views.
     */
    private PDFView contentView;
    private TextView titleView;
    private ImageButton backButton;
    private RelativeLayout textsizebar;
    /**
     * Each successful load replaces this ad and each failed one clears it, so a show that follows
     * a failure skips the ad silently.
     */
    private InterstitialAd mInterstitialAd;

    // Called adid
    private final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Entry i-1 is the title for extra key "i" and asset "i.pdf"; key "1" gives title[0].
     */
    static final String[] title = new String[]{"বাংলা  ১ম পত্র", "বাংলা ২য় পত্র", "ইংরেজি ১ম পত্র",
            "ইংরেজি ২য় পত্র", "পদার্থবিজ্ঞান ১ম পত্র", "পদার্থবিজ্ঞান ২য় পত্র", "রসায়ন ১ম পত্র", "রসায়ন ২য় পত্র",
            "জীববিজ্ঞান ১ম পত্র", "জীববিজ্ঞান ২য় পত্র", "উচ্চতর গণিত ১ম পত্র", "উচ্চতর গণিত ২য় পত্র",
            "একাউন্টিং ১ম পত্র", "একাউন্টিং ২য় পত্র", "ব্যবসায় সংঘঠন ও ব্যবস্থাপনা ১ম পত্র", "ব্যবসায় সংঘঠন ও ব্যবস্থাপনা ২য় পত্র",
            "উৎপাদন ব্যবস্থাপনা ও বিপণন ১ম পত্র", "উৎপাদন ব্যবস্থাপনা ও বিপণন ২য় পত্র", "ফিন্যান্স এন্ড ব্যাংকিং ১ম পত্র",
            "ফিন্যান্স এন্ড ব্যাংকিং ২য় পত্র", "তথ্য ও যোগাযোগ প্রযুক্তি", "অর্থনীতি ১ম পত্র", "অর্থনীতি ২য় পত্র",
            "ভুগোল ১ম পত্র", "ভুগোল ২য় পত্র"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // Hides the status bar while reading.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Views are found first because the listeners and the PDF loading below dereference them.
        findViews();
        buttonClicks();
        textViewSetter();

    }

    /**
     * Called from both onStart and onResume, so each return to the foreground requests a fresh
     * banner.
     */
    private void loadBanner() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitial() {

        // Asynchronous: the field is still unchanged when this method returns and is set only
        // later in a callback.
        InterstitialAd.load(MainActivity3.this, AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitial() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity3.this);
        }

    }

    /**
     * On a fresh launch onStart and then onResume both run, so two banner requests and two
     * interstitial requests are sent.
     */
    @Override
    protected void onStart() {
        loadBanner();
        loadInterstitial();
        super.onStart();
    }

    @Override
    protected void onResume() {
        loadBanner();
        loadInterstitial();
        super.onResume();
    }

    /**
     * The load started here finishes later, so the show call below uses an ad stored by an earlier
     * load, such as the one requested in onPause before the screen was left.
     */
    @Override
    protected void onRestart() {
        loadInterstitial();
        showInterstitial();
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // Requests an ad as the screen is left, so one may already be stored when onRestart tries
        // to show it.
        loadInterstitial();
        super.onPause();
    }

    private void buttonClicks() {

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both animations are reloaded on every tap, one for hiding and one for showing
                // the bar.
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup);
                Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slidedown);

                // isShown is true only when the bar and all its ancestors are visible and
                // attached, so a bar inside a hidden parent counts as hidden and the tap shows it.
                if (textsizebar.isShown()) {
                    // Visibility changes first when hiding, while the slide-down is attached
                    // before the bar becomes visible when showing.
                    textsizebar.setVisibility(View.GONE);
                    textsizebar.setAnimation(slideUp);
                } else {
                    textsizebar.setAnimation(slideDown);
                    textsizebar.setVisibility(View.VISIBLE);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this reader, returning to the activity below it in the back stack.
                finish();
            }
        });
    }

    private void findViews() {
        textsizebar = findViewById(R.id.textSizebar);
        contentView = findViewById(R.id.contentTextview);
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.titleView);
    }

    private void textViewSetter() {

        // The checks are independent rather than else-if, and only a key's presence matters, not
        // its value. If several keys are present, each loads in turn and the last match wins;
        // extras "3" and "7" end with 7.pdf and title[6].
        if (getIntent().hasExtra("1")) {
            contentView.fromAsset("1.pdf").load();
            titleView.setText(title[0]);
        }

        if (getIntent().hasExtra("2")) {
            contentView.fromAsset("2.pdf").load();
            titleView.setText(title[1]);
        }

        if (getIntent().hasExtra("3")) {
            contentView.fromAsset("3.pdf").load();
            titleView.setText(title[2]);
        }

        if (getIntent().hasExtra("4")) {
            contentView.fromAsset("4.pdf").load();
            titleView.setText(title[3]);
        }

        if (getIntent().hasExtra("5")) {
            contentView.fromAsset("5.pdf").load();
            titleView.setText(title[4]);
        }

        if (getIntent().hasExtra("6")) {
            contentView.fromAsset("6.pdf").load();
            titleView.setText(title[5]);
        }

        if (getIntent().hasExtra("7")) {
            contentView.fromAsset("7.pdf").load();
            titleView.setText(title[6]);
        }

        if (getIntent().hasExtra("8")) {
            contentView.fromAsset("8.pdf").load();
            titleView.setText(title[7]);
        }

        if (getIntent().hasExtra("9")) {
            contentView.fromAsset("9.pdf").load();
            titleView.setText(title[8]);
        }

        if (getIntent().hasExtra("10")) {
            contentView.fromAsset("10.pdf").load();
            titleView.setText(title[9]);
        }
        if (getIntent().hasExtra("11")) {
            contentView.fromAsset("11.pdf").load();
            titleView.setText(title[10]);
        }
        if (getIntent().hasExtra("12")) {
            contentView.fromAsset("12.pdf").load();
            titleView.setText(title[11]);
        }
        if (getIntent().hasExtra("13")) {
            contentView.fromAsset("13.pdf").load();
            titleView.setText(title[12]);
        }
        if (getIntent().hasExtra("14")) {
            contentView.fromAsset("14.pdf").load();
            titleView.setText(title[13]);
        }
        if (getIntent().hasExtra("15")) {
            contentView.fromAsset("15.pdf").load();
            titleView.setText(title[14]);
        }
        if (getIntent().hasExtra("16")) {
            contentView.fromAsset("16.pdf").load();
            titleView.setText(title[15]);
        }
        if (getIntent().hasExtra("17")) {
            contentView.fromAsset("17.pdf").load();
            titleView.setText(title[16]);
        }
        if (getIntent().hasExtra("18")) {
            contentView.fromAsset("18.pdf").load();
            titleView.setText(title[17]);
        }
        if (getIntent().hasExtra("19")) {
            contentView.fromAsset("19.pdf").load();
            titleView.setText(title[18]);
        }
        if (getIntent().hasExtra("20")) {
            contentView.fromAsset("20.pdf").load();
            titleView.setText(title[19]);
        }
        if (getIntent().hasExtra("21")) {
            contentView.fromAsset("21.pdf").load();
            titleView.setText(title[20]);
        }
        if (getIntent().hasExtra("22")) {
            contentView.fromAsset("22.pdf").load();
            titleView.setText(title[21]);
        }
        if (getIntent().hasExtra("23")) {
            contentView.fromAsset("23.pdf").load();
            titleView.setText(title[22]);
        }
        if (getIntent().hasExtra("24")) {
            contentView.fromAsset("24.pdf").load();
            titleView.setText(title[23]);
        }
        // Key "25" maps to the last title entry, title[24].
        if (getIntent().hasExtra("25")) {
            contentView.fromAsset("25.pdf").load();
            titleView.setText(title[24]);
        }
        if (getIntent().hasExtra("26")) {
            contentView.fromAsset("26.pdf").load();
            titleView.setText(title[25]);
        }
        if (getIntent().hasExtra("27")) {
            contentView.fromAsset("27.pdf").load();
            titleView.setText(title[26]);
        }
        if (getIntent().hasExtra("28")) {
            contentView.fromAsset("28.pdf").load();
            titleView.setText(title[27]);
        }
        if (getIntent().hasExtra("29")) {
            contentView.fromAsset("29.pdf").load();
            titleView.setText(title[28]);
        }
        if (getIntent().hasExtra("30")) {
            contentView.fromAsset("30.pdf").load();
            titleView.setText(title[29]);
        }

    }

}
