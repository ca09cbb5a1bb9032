/*
 * Binds a list of WeatherModel entries to hourly weather cells, each showing a clock time, a
 * temperature and an icon that Glide loads from a URL built from the entry's icon code. The
 * adapter stores the caller's list reference, so changes to that list appear only after the
 * adapter is notified.
 */
package kbk.maparea.measure.geo.newFun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kbk.maparea.measure.geo.databinding.HourlyWeatherLayoutBinding;
import kbk.maparea.measure.geo.utils.Resizer;

public class HourlyListAdapter extends RecyclerView.Adapter<HourlyListAdapter.ViewHolder> {

    ArrayList<WeatherModel> arrayList;
    Context context;

    public HourlyListAdapter(Context context, ArrayList<WeatherModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HourlyWeatherLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyListAdapter.ViewHolder holder, int position) {

        // The dt string is parsed as a long and treated as milliseconds by getDate; a non-numeric
        // string throws NumberFormatException here.
        holder.binding.hour.setText(getDate(Long.parseLong(arrayList.get(position).getDt()), "h:mm"));
        // For example, "21°" becomes "21 C°"; a value without a degree sign is shown unchanged.
        holder.binding.temp.setText(arrayList.get(position).getTempDay().replace("°", " C°"));
        // The icon code is inserted into the URL, so a code such as "10d" gives a path ending in
        // "10d.png".
        Glide.with(context).load("http://openweathermap.org/img/wn/" + arrayList.get(position).getWeatherIcon() + ".png").into(holder.binding.icon);

    }

    /**
     * Formats using the device's default locale and time zone. For example, the pattern "h:mm"
     * gives a 12-hour time with no am/pm marker, such as "3:05".
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        HourlyWeatherLayoutBinding binding;

        public ViewHolder(HourlyWeatherLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Sizes and margins are set once, when the holder is created, so recycled holders keep
            // them without redoing the work on each bind.
            Resizer.setSize(binding.getRoot(), 231, 360, true);
            Resizer.setSize(binding.icon, 120, 120, true);
            Resizer.setMargin(binding.getRoot(), 10, 0, 10, 0);
        }
    }
}
