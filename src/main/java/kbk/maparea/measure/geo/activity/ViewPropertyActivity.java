/*
 * Lists saved property records from Geo_AssetsDataBaseHelper in a RecyclerView in reversed order,
 * or shows a no-data group when there are none. setData reads the database on a single background
 * thread and posts every UI change and every arrayList assignment to the main looper. Tapping an
 * item hands that record to PropertyActivity through its static brokerData field. Deleting an item
 * removes it by position and reloads the whole list through setData. The executor is shut down in
 * onDestroy.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kbk.maparea.measure.geo.adapter.BrokerAdapter;
import kbk.maparea.measure.geo.databinding.ActivityViewPropertyBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.model.BrokerData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class ViewPropertyActivity extends BaseActivity {
    ActivityViewPropertyBinding binding;
    BrokerAdapter brokerAdapter;
    Geo_AssetsDataBaseHelper dataBaseHelper;
    List<BrokerData> arrayList = new ArrayList<>();
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityViewPropertyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.toolbar, 1080, 150, true);
        Resizer.setSize(binding.ivbtnBack, 80, 80, true);
        Resizer.setSize(binding.ivbtnSave, 90, 90, true);
        Resizer.setSize(binding.incNoData.noData, 1002, 600, true);


        // If the helper cannot be constructed it stays null, and setData then shows only the empty
        // state.
        if (dataBaseHelper == null) {
            try {
                dataBaseHelper = new Geo_AssetsDataBaseHelper(this);
            } catch (Exception e) {
                dataBaseHelper = null;
            }
        }

        setData();

        binding.ivbtnBack.setOnClickListener(v -> {
            finish();
        });
    }

    public void setData() {
        executorService.execute(() -> {
            if (dataBaseHelper != null) {
                // The list is loaded on the worker thread and assigned to arrayList inside the
                // posted block on the main thread.
                List<BrokerData> loaded = dataBaseHelper.getAllProperty();
                mainHandler.post(() -> {
                    arrayList = loaded;
                    if (!arrayList.isEmpty()) {
                        if (arrayList != null) {
                            // Reverses the order returned by getAllProperty, so the last row
                            // returned is shown at the top.
                            Collections.reverse(arrayList);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.noGroup.setVisibility(View.GONE);

                            brokerAdapter = new BrokerAdapter(arrayList, this, new BrokerAdapter.OnClickItemListener() {
                                @Override
                                public void onClickItem(int position) {
                                    // Reads from arrayList at click time, so the position refers
                                    // to the reversed list currently held by the activity.
                                    PropertyActivity.brokerData = arrayList.get(position);
                                    startActivity(new Intent(ViewPropertyActivity.this, PropertyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                }

                                @Override
                                public void onClickDelete(int position) {
                                    // Passes the adapter position straight to deleteBroker. The
                                    // full list is then reloaded rather than the row being removed
                                    // from the adapter.
                                    dataBaseHelper.deleteBroker(position);
                                    setData();
                                }
                            });
                            binding.recyclerView.setAdapter(brokerAdapter);

                            // Returning here skips the empty-state block below. That block
                            // therefore runs only when the loaded list is empty.
                            return;

                        }
                    }

                    arrayList = new ArrayList<>();
                    binding.noGroup.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);

                });
                // Prevents the null-helper branch below from also posting an empty state.
                return;
            }

            mainHandler.post(() -> {
                arrayList = new ArrayList<>();
                binding.noGroup.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any setData call after this point, such as from a delete, is rejected by the executor,
        // while an already queued read still runs.
        executorService.shutdown();
    }

}
