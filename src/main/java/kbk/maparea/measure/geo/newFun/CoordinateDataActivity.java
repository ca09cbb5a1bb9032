/*
 * Shows the points of the static selectedData as a list in one of three coordinate formats, chosen
 * by the geo, UTM and MGRS tabs. The caller must set selectedData, with a non-null points list,
 * before starting the activity. The type field is the single shared selection: each tab click
 * changes it, repaints the tabs through updateData and passes it to the adapter.
 */
package kbk.maparea.measure.geo.newFun;

import static kbk.maparea.measure.geo.utils.Resizer.getheightandwidth;
import static kbk.maparea.measure.geo.utils.Resizer.setMargin;
import static kbk.maparea.measure.geo.utils.Resizer.setSize;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityCoordinateDataBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.BaseActivity;

public class CoordinateDataActivity extends BaseActivity {
    public static Geo_CommonData selectedData;
    ActivityCoordinateDataBinding binding;
    CoordinateAdapter adapter;
    /**
     * 0 = latitude/longitude, 1 = UTM, 2 = MGRS, matching the adapter's type codes.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoordinateDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getheightandwidth(this);

        setSize(binding.header, 1080, 150, true);

        setSize(binding.back, 70, 70, true);

        setSize(binding.geo, 333, 123, true);
        setSize(binding.utm, 333, 123, true);
        setSize(binding.mgrs, 333, 123, true);
        setSize(binding.noData, 1000, 600, true);

        setMargin(binding.back, 40, 0, 40, 0);


        // Paints the initial tab state before any click, with the geo tab selected since type
        // starts at 0.
        updateData();

        // An empty list shows the placeholder and creates no adapter, which is why the tab
        // listeners check for null.
        if (selectedData.points.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);

        } else {
            binding.noData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // Hands over the same list, so the adapter shows the live points.
            adapter = new CoordinateAdapter(this, selectedData.points, type);
            binding.recyclerView.setAdapter(adapter);
        }

        binding.geo.setOnClickListener(view -> {
            // Tapping the tab already selected does nothing.
            if (type != 0) {
                type = 0;
                updateData();
                if (adapter != null) adapter.updateData(type);
            }


        });

        binding.utm.setOnClickListener(view -> {
            if (type != 1) {

                type = 1;
                updateData();
                if (adapter != null) adapter.updateData(type);
            }
        });
        binding.mgrs.setOnClickListener(view -> {
            if (type != 2) {

                type = 2;
                updateData();
                if (adapter != null) adapter.updateData(type);
            }
        });

        binding.back.setOnClickListener(view -> {
            binding.back.setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.back.setAlpha(1f);
                }
            }, 100);
            onBackPressed();
        });
    }

    public void updateData() {
        // Exactly one tab gets the selected drawable, as type is only ever set to 0, 1 or 2.
        binding.geo.setBackground(getResources().getDrawable(type == 0 ? R.drawable.tabbar_select : R.drawable.tabbar_unselect));
        binding.utm.setBackground(getResources().getDrawable(type == 1 ? R.drawable.tabbar_select : R.drawable.tabbar_unselect));
        binding.mgrs.setBackground(getResources().getDrawable(type == 2 ? R.drawable.tabbar_select : R.drawable.tabbar_unselect));
    }
}
