/*
 * Lists saved land plots in a RecyclerView. Each row shows a name, a mobile number, a price, a
 * small Google map with the plot drawn on it, and the plot's area in bigha and hectare. Plot
 * outlines are stored as JSON lists of LatLng and are parsed with Gson each time they are drawn or
 * measured. Each holder starts its own MapView and asks for the map asynchronously, so a row can
 * be bound before its map exists. Binding and onMapReady both check the holder's mGoogleMap field
 * to decide which of them draws. Row taps and delete taps go to the OnClickItemListener.
 */
package kbk.maparea.measure.geo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.BrokerLayoutBinding;
import kbk.maparea.measure.geo.model.BrokerData;
import kbk.maparea.measure.geo.utils.Resizer;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.MyViewHolder> {

    public List<BrokerData> arrayList;
    public Context context;
    OnClickItemListener mOnClickItemListener;

    public BrokerAdapter(List<BrokerData> arrayList, Context context, OnClickItemListener onClickItemListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.mOnClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(BrokerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {


        holder.binding.name.setText(arrayList.get(position).getName());
        holder.binding.mobileNumber.setText(arrayList.get(position).getMobileNo());
        holder.binding.price.setText(arrayList.get(position).getPrice());

        // When the map is already ready, the shapes from the previously bound plot are cleared
        // before this plot is drawn, because holders are reused across positions.
        if (holder.mGoogleMap != null) {
            holder.mGoogleMap.clear();
            Gson gson = new Gson();
            List<LatLng> polygon1 = gson.fromJson(arrayList.get(position).getPolygon(), new TypeToken<List<LatLng>>() {
            }.getType());
            holder.addPolygon(holder.mGoogleMap, polygon1);
            double area = SphericalUtil.computeArea(polygon1);
            DecimalFormat dec = new DecimalFormat("#.##");
            // SphericalUtil.computeArea returns square metres. Dividing by 2508.38 gives the
            // figure shown as bigha, and dividing by 10000 gives hectares, both rounded to two
            // places by #.##. For example, 25083.8 m² shows as 10 Bigha and 2.51 Hectare.
            holder.binding.areaBigha.setText(dec.format(area / 2508.38) + " Bigha");
            holder.binding.areaHectare.setText(dec.format(area / 10000) + " Hectare");

        } else {
            try {
                Gson gson = new Gson();
                List<LatLng> polygon1 = gson.fromJson(arrayList.get(position).getPolygon(), new TypeToken<List<LatLng>>() {
                }.getType());
                double area = SphericalUtil.computeArea(polygon1);
                DecimalFormat dec = new DecimalFormat("#.##");
                holder.binding.areaBigha.setText(dec.format(area / 2508.38) + " Bigha");
                holder.binding.areaHectare.setText(dec.format(area / 10000) + " Hectare");
            } catch (Exception ignored) {

            }
        }

        holder.binding.mapClick.setOnClickListener(v -> mOnClickItemListener.onClickItem(position));
        holder.binding.mainRl.setOnClickListener(v -> mOnClickItemListener.onClickItem(position));
        // Delete reports the plot's stored id rather than its list position.
        holder.binding.delete.setOnClickListener(v -> {
            mOnClickItemListener.onClickDelete(arrayList.get(position).getId());
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        private final BrokerLayoutBinding binding;
        protected GoogleMap mGoogleMap;

        public MyViewHolder(BrokerLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A MapView needs its lifecycle calls forwarded, so it is created and resumed here by
            // hand. getMapAsync then calls onMapReady on this holder once the map is available.
            binding.polyMap.onCreate(null);
            binding.polyMap.onResume();
            binding.polyMap.getMapAsync(this);
            binding.polyMap.setClickable(true);
            Resizer.getheightandwidth(context);
            Resizer.setSize(binding.mainRl, 980, 274, true);
            Resizer.setSize(binding.mapCv, 235, 235, true);
            Resizer.setSize(binding.delete, 100, 74, true);
            Resizer.setMargin(binding.mapCv, 30, 0, 30, 0);
            Resizer.setMargin(binding.delete, 20, 20, 20, 20);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            Log.d("TAG", "onMapReady: ");
            mGoogleMap = googleMap;
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            // The map can arrive before the holder is bound. In that case NO_POSITION is returned
            // and drawing waits for the next bind, which will find mGoogleMap already set.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            final BrokerData vo = arrayList.get(position);
            Gson gson = new Gson();
            List<LatLng> polygon = gson.fromJson(vo.getPolygon(), new TypeToken<List<LatLng>>() {
            }.getType());
            addPolygon(googleMap, polygon);
        }

        private void addPolygon(GoogleMap map, List<LatLng> polygon) {
            Log.d("TAG", "addPolygon: ");
            PolygonOptions options = new PolygonOptions();
            options.addAll(polygon)
                    .strokeColor(context.getResources().getColor(R.color.blue))
                    .fillColor(context.getResources().getColor(R.color.circleraiusfill))
                    .strokeWidth(5);
            map.addPolygon(options);
            // The camera moves to fit every vertex with 20 pixels of padding.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(polygon), 20));
        }
    }

    /**
     * Builds the bounding box of all the points; despite the name, it returns bounds rather than a
     * centre point. LatLngBounds.Builder.build throws if the list is empty.
     */
    public static LatLngBounds getPolyCenterPoint(List<LatLng> polyCon) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng element : polyCon) {
            builder.include(element);
        }
        return builder.build();

    }

    public interface OnClickItemListener {
        void onClickItem(int position);

        void onClickDelete(int id);
    }

}
