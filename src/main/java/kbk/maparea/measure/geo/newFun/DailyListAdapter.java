/*
 * Fills a RecyclerView with daily forecast rows, one for each item of the supplied WeatherModel
 * list. Each row is bound from the item at its position. The dt string becomes a date and a
 * weekday, and the description and min/max temperatures are copied as text. The icon is loaded
 * with Glide from the OpenWeatherMap image path. The holder sizes its views through Resizer only
 * once, when it is created, so rebinding a recycled row does not resize it.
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

import kbk.maparea.measure.geo.databinding.DailyWeatherLayoutBinding;
import kbk.maparea.measure.geo.utils.Resizer;

public class DailyListAdapter extends RecyclerView.Adapter<DailyListAdapter.ViewHolder> {

    /**
     * Kept by reference and read on every bind; getItemCount does not look at it.
     */
    ArrayList<WeatherModel> arrayList;
    Context context;

    public DailyListAdapter(Context context, ArrayList<WeatherModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DailyWeatherLayoutBinding binding = DailyWeatherLayoutBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // dt is parsed as a long and passed to getDate as epoch milliseconds; a non-numeric dt
        // throws NumberFormatException here.
        holder.binding.dailyDate.setText(getDate(Long.parseLong(arrayList.get(position).getDt()), "MMM d"));
        holder.binding.dailyDayName.setText(getDate(Long.parseLong(arrayList.get(position).getDt()), "EEE"));
        holder.binding.dailyDescription.setText(arrayList.get(position).getWeatherDescription());
        // Each degree sign gains a unit, so a min of "12°" and a max of "20°" show as "12 C°"
        // above "20 C°".
        holder.binding.dailyMinMax.setText(arrayList.get(position).getTempMin().replace("°"," C°")+"\n"+arrayList.get(position).getTempMax().replace("°", " C°"));
        // The icon code is placed between the image path and ".png", so a code X loads
        // .../img/wn/X.png.
        Glide.with(context).load("http://openweathermap.org/img/wn/" + arrayList.get(position).getWeatherIcon() + ".png").into(holder.binding.dailyIcon);

    }


    /**
     * Both the formatter and Calendar use the device defaults, so the text follows the default
     * locale and time zone.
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
        // Always reports seven rows, so the list must hold at least seven items or binding
        // position six fails.
        return 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        DailyWeatherLayoutBinding binding;

        public ViewHolder(DailyWeatherLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            Resizer.setSize(binding.getRoot(), 990, 223, true);
            Resizer.setSize(binding.ll1, 180, 223, true);
            Resizer.setSize(binding.linearLayout, 180, 223, true);
            Resizer.setSize(binding.dailyDescription, 400, 223, true);
            Resizer.setSize(binding.dailyIcon, 100, 100, true);
            Resizer.setSize(binding.infoDivider, 827, 5, true);
        }
    }


}
