/*
 * Menu screen whose four buttons each open another activity: the GPS alarm map, the sensor page,
 * the UV index page and the satellite page. onCreate inflates the layout, looks up the buttons in
 * init and only then attaches the listeners in click, so init must come first or the listeners
 * would be set on null fields.
 */
package kbk.maparea.measure.geo.Jan20;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import kbk.maparea.measure.geo.Jan20.SatelliteModule.SatelightPage;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class MoreModule extends BaseActivity {

    /**
     * Held as a field because inside the anonymous listeners, this refers to the listener, not the
     * activity.
     */
    Context context = this;
    Button btnalarm,btnsensor,btnuvindex,btnsatelight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.more_module);
        Resizer.sendFirebaseEvent(MoreModule.this,"MoreModule");
        init();
        resize();
        click();
    }

    private void click() {
        btnalarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,GpsAlarm.class));
            }
        });
        btnsensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,SensorPage.class));
            }
        });
        btnuvindex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,UvIndexPage.class));
            }
        });
        btnsatelight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,SatelightPage.class));
            }
        });
    }

    private void init(){
        btnalarm=(Button)findViewById(R.id.btnalarm);
        btnsensor=(Button)findViewById(R.id.btnsensor);
        btnuvindex=(Button)findViewById(R.id.btnuvindex);
        btnsatelight=(Button)findViewById(R.id.btnsatelight);
    }
    /**
     * Empty; it runs between init and click, so any sizing added here happens after the views are
     * found.
     */
    private void resize() {
    }
}
