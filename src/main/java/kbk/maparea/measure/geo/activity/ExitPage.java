/*
 * Runs a five-face rating row plus three buttons. Tapping a face sets rateChoice and redraws the
 * row so that only the tapped face looks pressed. The rate button reads rateChoice, saves it
 * through SpManager and then branches on it. Every handler is wired once, in onCreate.
 */
package kbk.maparea.measure.geo.activity;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ExitPageBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.SpManager;

/**
 * Home's exit screen: "later" leaves the app (every task of it is closed), "ok" and back stay in
 * it. Before leaving, a face can be picked and rated: good or great opens the store page,
 * terrible, bad or okay the feedback mail.
 */
public class ExitPage extends BaseActivity {

    ExitPageBinding binding;
    /** 0 for good or great, 1 for terrible, bad or okay, -1 while no face is picked. */
    int rateChoice = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExitPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The three arrays are parallel by index, ordered from terrible (0) to great (4):
        // faces[i], plain[i] and pressed[i] belong to one face, so reordering one array without
        // the others mixes up images.
        ImageView[] faces = {binding.ivterrible, binding.ivbad, binding.ivokay, binding.ivgood, binding.ivgreat};
        int[] plain = {R.drawable.terrible, R.drawable.bad, R.drawable.okay, R.drawable.good, R.drawable.great};
        int[] pressed = {R.drawable.terrible_press, R.drawable.bad_press, R.drawable.okay_press, R.drawable.good_press, R.drawable.great_press};
        for (int f = 0; f < faces.length; f++) {
            // The loop counter is copied because a lambda can only capture an effectively final
            // local; each listener keeps its own index.
            final int picked = f;
            faces[f].setOnClickListener(v -> {
                // Indices 3 and 4 (good, great) give 0 and indices 0 to 2 give 1. For example,
                // tapping okay (2) stores 1.
                rateChoice = picked >= 3 ? 0 : 1;
                // All five faces are redrawn, so a face picked earlier returns to its plain image.
                for (int k = 0; k < faces.length; k++) {
                    faces[k].setImageResource(k == picked ? pressed[k] : plain[k]);
                }
            });
        }

        binding.ivrate.setOnClickListener(v -> {
            // The value is saved before branching, so -1 is stored as well when no face was
            // picked.
            SpManager.setRate_Which(rateChoice);
            if (rateChoice == 0) {
                MyUtils.rate(this);
            } else if (rateChoice == 1) {
                // ACTION_SENDTO with a bare mailto: Uri lets only email apps answer; the recipient
                // and subject travel as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the GPS Area Calculator Application");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // Thrown by startActivity when no installed activity can handle the chooser
                    // intent.
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please select Proper Rating.!", Toast.LENGTH_SHORT).show();
            }
        });

        binding.ivlater.setOnClickListener(v -> {
            // Each of the app's tasks is finished and removed from recents; finishAffinity then
            // closes the activities under this one in the current task.
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                task.finishAndRemoveTask();
            }
            finishAffinity();
        });

        binding.ivok.setOnClickListener(v -> finish());
    }
}
