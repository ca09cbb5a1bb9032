/*
 * Shows a language picker on the first screen. It loads a language list from LanguageSp, choosing
 * one of two lists by isIndian, saves the first entry's code straight away, and hands the list to
 * a LanguageAdapter that reports taps back through onClickItem. Each tap saves that language's
 * code and makes the skip button visible; skip opens IntroActivity and closes this screen. On a
 * first run with a network, and when the ad setting is not "11", a full-screen native ad is
 * preloaded into the shared AdsVariable.adsPreloadUtilsIntro holder. Back closes the app's tasks
 * instead of returning.
 */
package kbk.maparea.measure.geo.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.adapter.LanguageAdapter;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityFirstTimeBinding;
import kbk.maparea.measure.geo.model.Language;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Common;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.Resizer;

public class FirstTimeActivity extends BaseActivity implements LanguageAdapter.OnClickItemListener {
    ActivityFirstTimeBinding binding;

    ArrayList<Language> arrayList;
    LanguageAdapter languageAdapter;
    LanguageSp languageSp;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.sendFirebaseEvent(FirstTimeActivity.this, "FirstTimeSelectLanguageActivity");

        languageSp = new LanguageSp(this);
        if (languageSp.isIndian()) {
            arrayList = languageSp.getLanguageListTwo();
        } else {
            arrayList = languageSp.getLanguageList();
        }
        // A language is saved before any tap, so the stored language is the first listed entry
        // until the user picks one. An empty list would make get(0) throw here.
        languageSp.setLanguage(arrayList.get(0).getCode());


        if ((new LanguageSp(this)).isFirstTime()) {


            // The preload only starts when a network is reachable and the ad id string differs
            // from "11". The loader is kept in the static AdsVariable field rather than in this
            // activity, so it outlives this screen.
            if (Common.isNetworkAvailable(FirstTimeActivity.this) && !AdsVariable.native_intro_full_screen.equals("11")) {
                AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(this);
                AdsVariable.adsPreloadUtilsIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
            }

        }


        // This activity is passed as the click listener, which is how taps reach onClickItem.
        languageAdapter = new LanguageAdapter(arrayList, FirstTimeActivity.this, false, FirstTimeActivity.this);
        binding.languageLayout.setAdapter(languageAdapter);

        // Reads the screen size first, so the setSize and setMargin calls below have it to scale
        // against.
        Resizer.getheightandwidth(FirstTimeActivity.this);
        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.skip, 147, 71, true);
        Resizer.setSize(binding.title, 460, 43, true);
        Resizer.setMargin(binding.skip, 0, 0, 30, 0);


        binding.skip.setOnClickListener(v -> {
            startActivity(new Intent(FirstTimeActivity.this, IntroActivity.class));
            finish();
        });

        // The callback is created enabled, so it replaces the default back handling. It calls
        // finishAndRemoveTask on each of the app's tasks. When the task list is null or empty,
        // back does nothing at all.
        getOnBackPressedDispatcher().addCallback(FirstTimeActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.AppTask> appList = am.getAppTasks();
                    if (appList == null || appList.isEmpty()) {
                        return;
                    }

                    for (ActivityManager.AppTask app : appList) {
                        app.finishAndRemoveTask();
                    }
                }
            }
        });

    }


    @Override
    public void onClickItem(Language language) {
        // Updates the adapter's selection state before the chosen code is saved.
        languageAdapter.updateSelect(true);
        binding.skip.setVisibility(View.VISIBLE);
        languageSp.setLanguage(language.getCode());
    }
}
