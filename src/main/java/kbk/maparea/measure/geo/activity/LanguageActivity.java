/*
 * Shows a single-column list of languages and, when one is picked, saves it and restarts the app
 * at Home. Which list is shown depends on LanguageSp.isIndian, and the saved language is passed to
 * the adapter along with it. The adapter calls clickLanguage through the LanguageItemClick
 * interface this activity implements. The header back button dims for a moment, then performs a
 * normal back.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.LanguageListAdapter;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.databinding.ActivityLanguageBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.Resizer;

public class LanguageActivity extends BaseActivity implements LanguageListAdapter.LanguageItemClick {
    ActivityLanguageBinding binding;
    LanguageListAdapter languageListAdapter;
    LanguageSp languageSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.sendFirebaseEvent(this, "SelectLanguageActivity");
        // The instance is not stored; only what its constructor does takes effect.
        new AdsPreloadUtils(this);
        languageSp = new LanguageSp(this);

        binding.header.settitle.setText(getResources().getString(R.string.Language));
        // The header's next button is hidden, so this screen can only be left through back or a
        // language pick.
        binding.header.btnnext.setVisibility(View.GONE);
        binding.header.btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims the button as press feedback and restores it after 100 ms; onBackPressed
                // runs at once, not after the delay.
                binding.header.btnback.setAlpha(0.5f);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.header.btnback.setAlpha(1f);
                    }
                }, 100);
                onBackPressed();
            }
        });
        Resizer.getheightandwidth(this);
        // Runs after getheightandwidth, matching the order used in PhotosShow2 before its setSize
        // calls.
        Resizer.setSize(binding.header.mainLl, 1080, 150, true);
        Resizer.setSize(binding.header.btnback, 60, 60, true);

        // isIndian selects the second language list; otherwise the default list is shown, and
        // either way the currently saved language goes to the adapter.
        if (languageSp.isIndian()) {
            languageListAdapter = new LanguageListAdapter(this, languageSp.getLanguageListTwo(), this, languageSp.getLanguage());
        } else {
            languageListAdapter = new LanguageListAdapter(this, languageSp.getLanguageList(), this, languageSp.getLanguage());
        }
        binding.recycleView.setHasFixedSize(true);
        // One span makes the grid a plain single-column list.
        binding.recycleView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recycleView.setAdapter(languageListAdapter);

    }

    @Override
    public void clickLanguage(String ln) {
        // Saved before Home is started, so the choice is stored by the time the new screen is
        // created.
        languageSp.setLanguage(ln);
        Intent intent = new Intent(LanguageActivity.this, Home.class);
        // CLEAR_TOP, the raw numeric flag and NEW_TASK are combined so Home starts as the root of
        // the task; finish then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(32768);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
