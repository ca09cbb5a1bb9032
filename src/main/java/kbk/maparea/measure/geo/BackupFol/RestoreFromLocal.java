/*
 * Lists the files found in the public Documents folder under the app_folder string's name and its
 * "Backup" subfolder. Tapping a file returns its absolute path to the caller as the "path" extra
 * with RESULT_OK. The back button leaves without setting a result.
 */
package kbk.maparea.measure.geo.BackupFol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Ad_Restore_Local;
import kbk.maparea.measure.geo.databinding.RestoreFromLocalBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class RestoreFromLocal extends BaseActivity {


    ListView mListView;
    Context cn = this;

    ArrayList<File> alfiles = new ArrayList<>();
    ImageView btnback;

    RestoreFromLocalBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = RestoreFromLocalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.sendFirebaseEvent(cn, "RestoreFromLocalActivity");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mListView = (ListView) findViewById(R.id.list);

        btnback = (ImageView) findViewById(R.id.btnback);

        LinearLayout.LayoutParams para = Utils.getParaml(this, 60, 60);
        btnback.setLayoutParams(para);

        loadData();
        Resizer.setSize(binding.noD.noData, 1000, 600, true);

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestoreFromLocal.this.onBackPressed();
            }
        });


    }


    /**
     * True only when there is an active network and it reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected();
    }

    public void loadData() {

        alfiles.clear();

        // The backup folder is Documents/<app_folder>/Backup under the public external storage
        // directory.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + RestoreFromLocal.this.getResources().getString(R.string.app_folder) + "/" + "Backup";
        File directory = new File(path);
        if (directory.exists()) {

            File[] files = directory.listFiles();

            // listFiles returns null when the path is not a readable directory; subdirectories are
            // left out, so only plain files are listed.
            if (files != null) {

                for (File f : files) {

                    if (f.isFile()) {
                        alfiles.add(f);
                    }
                }
            }
        }
        // File.listFiles promises no order, so this only reverses whatever order it returned.
        Collections.reverse(alfiles);

        // With no files the list is hidden and a toast explains why.
        if (alfiles.size() == 0) {
            mListView.setVisibility(View.GONE);
            Toast.makeText(RestoreFromLocal.this, R.string.no_backup, Toast.LENGTH_SHORT).show();
        } else {
            mListView.setVisibility(View.VISIBLE);
            Ad_Restore_Local adapter = new Ad_Restore_Local(this, alfiles);
            mListView.setAdapter(adapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view,
                                        int position, long id) {

                    // position indexes alfiles, the same list the adapter was built from.
                    String s = alfiles.get(position).getAbsolutePath();

                    // The target class is not started; the intent only carries the path back
                    // through setResult to the caller's onActivityResult.
                    Intent back_intent = new Intent(cn, RestoreAct.class);
                    back_intent.putExtra("path", s);
                    setResult(Activity.RESULT_OK, back_intent);
                    RestoreFromLocal.this.finish();

                }
            });
        }
    }

}
