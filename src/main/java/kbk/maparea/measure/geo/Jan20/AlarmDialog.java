package kbk.maparea.measure.geo.Jan20;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.AlarmDialogBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;

/**
 * Raised by AlarmReceiver when the user reaches an alarm's place: names the place from the
 * "place" extra and rings the alarm sound until the user stops it.
 */
public class AlarmDialog extends BaseActivity {

    AlarmDialogBinding binding;
    Ringtone ringtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlarmDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setplace.setText(getString(R.string.alarm_reached, getIntent().getStringExtra("place")));
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            ringtone.play();
        }
        binding.btndismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (ringtone != null) {
            ringtone.stop();
        }
        super.onDestroy();
    }
}
