/*
 * Shows one row per SateliteMod in a RecyclerView with its prn, signal strength in dB, azimuth and
 * elevation. The list is shared by reference with the owning screen, which clears, refills and
 * notifies it.
 */
package kbk.maparea.measure.geo.Jan20.SatelliteModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;

public class Ad_Satelitelist extends RecyclerView.Adapter<Ad_Satelitelist.Holder> {
    Context cn;
    ArrayList<SateliteMod> allsate = new ArrayList<>();

    public Ad_Satelitelist(Context cn, ArrayList<SateliteMod> allsate) {
        this.cn = cn;
        this.allsate = allsate;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(cn).inflate(R.layout.ad_satelte_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final SateliteMod model = allsate.get(position);
        // Prefixing an empty string turns the number into text; setText with a bare int would be
        // taken as a string resource id.
        holder.setpnr.setText("" + model.prn);
        // The snr field holds either the GpsStatus SNR or the GNSS callback's carrier-to-noise
        // density, depending on which listener filled the list last.
        holder.setsnr.setText(model.snr+" dB");
        holder.setazimuth.setText("" + model.azimuth);
        holder.setelevation.setText("" + model.elevation);


    }

    @Override
    public int getItemCount() {
        return allsate.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView setpnr,setsnr,setazimuth,setelevation;

        public Holder(View itemView) {
            super(itemView);
            setpnr = itemView.findViewById(R.id.setpnr);
            setsnr = itemView.findViewById(R.id.setsnr);
            setazimuth = itemView.findViewById(R.id.setazimuth);
            setelevation = itemView.findViewById(R.id.setelevation);
        }
    }
}
