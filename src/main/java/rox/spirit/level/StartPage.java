/*
 * Start screen that runs full-screen, looks up its image buttons and submenu layout, gives them
 * fixed sizes via MyUtils, then wires their taps to share, rate, open the privacy page, toggle the
 * submenu or open MainActivity. The fields are filled by init, and resize and click both read
 * them, so that call order must be kept.
 */
package rox.spirit.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.activity.PrivacyPage;

public class StartPage extends AppCompatActivity {

    Context cn = this;

    ImageView btnshare, btnrate, btnpp, btnmenu, setnameimg, btnstart;
    LinearLayout laysub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.start_page);

        // init must come first: resize and click call methods on the view fields it fills, and
        // running them earlier would throw NullPointerException.
        init();
        resize();
        click();

    }

    void click() {
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.share(cn);
            }
        });
        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.rate(cn);
            }
        });
        btnpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(cn, PrivacyPage.class));
            }
        });

        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and is switched to
        // VISIBLE; GONE also frees the submenu's space in the layout.
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (laysub.getVisibility() == View.VISIBLE) {
                    laysub.setVisibility(View.GONE);
                    btnmenu.setImageResource(R.drawable.menu);
                } else {
                    laysub.setVisibility(View.VISIBLE);
                    btnmenu.setImageResource(R.drawable.menu_h);
                }
            }
        });
        btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartPage is not finished here, so pressing back from MainActivity returns to
                // this screen.
                startActivity(new Intent(cn, MainActivity.class));
            }
        });

    }

    /**
     * An id missing from start_page leaves its field null, and a view of another type fails with
     * ClassCastException when assigned.
     */
    void init() {
        btnshare = findViewById(R.id.btnshare);
        btnrate = findViewById(R.id.btnrate);
        btnpp = findViewById(R.id.btnpp);
        btnmenu = findViewById(R.id.btnmenu);
        setnameimg = findViewById(R.id.settitleimg);
        btnstart = findViewById(R.id.btnstart);
        laysub = findViewById(R.id.laysub);
    }

    void resize() {
        // One params object is set on all three buttons, so they share it; mutating it would
        // resize them all.
        LinearLayout.LayoutParams par = MyUtils.getParamsL(cn, 48, 48);
        btnshare.setLayoutParams(par);
        btnrate.setLayoutParams(par);
        btnpp.setLayoutParams(par);

        // Reassigning the local par leaves the params already given to the first three buttons
        // untouched.
        par = MyUtils.getParamsL(cn, 60, 60);
        btnmenu.setLayoutParams(par);

        par = MyUtils.getParamsL(cn, 1080, 351);
        setnameimg.setLayoutParams(par);

        par = MyUtils.getParamsL(cn, 760, 283);
        btnstart.setLayoutParams(par);
    }
}
