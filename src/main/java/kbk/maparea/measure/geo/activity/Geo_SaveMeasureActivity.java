/*
 * Asks for a measure name and returns it to the calling activity as a result. When started with a
 * measureid extra, it fills the field with that measure's stored name. Save returns RESULT_OK with
 * measureid and measurename. Back returns RESULT_CANCELED. A banner ad loads only when
 * MyNewStaryPage.isfromplay is true.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_SaveMeasureActivity extends AppCompatActivity {

    /**
     * -1 means no existing measure; the value is sent back unchanged on save.
     */
    int measureid = -1;
    EditText edText;
    AdView adView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the keyboard on entry and resizes the layout so the field stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_save_measure);
        loadBanner();

        measureid = getIntent().getIntExtra("measureid", -1);
        edText = findViewById(R.id.ed_measure_name);
        RelativeLayout.LayoutParams edp = Utils.getParam(this, 1026, 127);
        edText.setLayoutParams(edp);

        if (measureid != -1) {
            // editing an existing measure: show its current name
            try {
                Geo_AssetsDataBaseHelper dataBaseHelper = new Geo_AssetsDataBaseHelper(this);
                // Concatenating with "" turns a null name into the text "null".
                edText.setText("" + dataBaseHelper.getMeasureName(measureid));
                dataBaseHelper.close();
            } catch (Exception e) {
            }
        }


        edText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Enter on key-down, so no newline is inserted and nothing is saved; it
                // only reloads the banner.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    loadBanner();
                    return true;
                }
                return false;
            }
        });

        ImageButton ivbtnback = findViewById(R.id.ivbtn_back);
        ivbtnback.setOnClickListener(onclickBack);

        ImageButton ivbtnsave = findViewById(R.id.ivbtn_save);
        ivbtnsave.setOnClickListener(onclickSave);

    }


    View.OnClickListener onclickBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };


    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    View.OnClickListener onclickSave = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only an empty field is rejected; text made only of spaces still counts as a name.
            if (edText.getText().length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("measureid", measureid);
                intent.putExtra("measurename", "" + edText.getText());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                MyUtils.Toast(Geo_SaveMeasureActivity.this, "Please Enter some text...");
            }
        }
    };

    private void loadBanner() {
        adView = findViewById(R.id.adView);
        // adView is always looked up, but an ad is requested only when the flag is set.
        if (MyNewStaryPage.isfromplay) {
            adView.loadAd(ConsentSDK.getAdRequest(this));
        }
    }
}
