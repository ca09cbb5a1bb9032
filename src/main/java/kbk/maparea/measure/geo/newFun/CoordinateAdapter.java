/*
 * RecyclerView adapter that lists coordinates as numbered rows, each shown in the format picked by
 * type and copyable to the clipboard. Type 0 prints raw latitude and longitude, 1 converts to UTM,
 * and any other value to MGRS; updateData swaps the type and rebinds every row, so one adapter
 * serves all three formats.
 */
package kbk.maparea.measure.geo.newFun;

import static kbk.maparea.measure.geo.utils.GeoConverter.convertMGRS;
import static kbk.maparea.measure.geo.utils.GeoConverter.convertUTM;
import static kbk.maparea.measure.geo.utils.Resizer.getheightandwidth;
import static kbk.maparea.measure.geo.utils.Resizer.setSize;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kbk.maparea.measure.geo.databinding.CoordinateAdapterBinding;

public class CoordinateAdapter extends RecyclerView.Adapter<CoordinateAdapter.MyViewHolder> {
    private static long mLastClickTime;
    public Context context;
    public ArrayList<LatLng> arrayList;
    public int type;

    public CoordinateAdapter(Context context, ArrayList<LatLng> arrayList, int type) {
        this.context = context;
        // The list reference is stored, not copied, so it stays the caller's list.
        this.arrayList = arrayList;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(CoordinateAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Type is re-read on each bind, which is how updateData changes every row's text.
        if (type == 0) {
            holder.binding.text.setText(arrayList.get(position).latitude + " ,\n" + arrayList.get(position).longitude);
        } else if (type == 1) {
            holder.binding.text.setText(convertUTM(arrayList.get(position).latitude, arrayList.get(position).longitude));
        } else {
            holder.binding.text.setText(convertMGRS(arrayList.get(position).latitude, arrayList.get(position).longitude));
        }

        // Addition happens before string concatenation, so position 0 shows "1".
        holder.binding.count.setText(position + 1 + "");


        // A new listener is set on each bind, replacing the one from the holder's previous row.
        holder.binding.copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text as currently shown, so the copied format follows the selected type.
            ClipData clip = ClipData.newPlainText("Copied Text", holder.binding.text.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void updateData(int type) {
        this.type = type;
        // Every row depends on type, so the whole list is refreshed rather than single items.
        notifyDataSetChanged();
    }

    /**
     * Non-static so the constructor can reach the adapter's context for screen sizing.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final CoordinateAdapterBinding binding;

        public MyViewHolder(CoordinateAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            getheightandwidth(context);
            setSize(binding.getRoot(), 1017, 232, true);
            setSize(binding.infoRlLeft1, 180, 232, true);
            setSize(binding.infoRlRight1, 180, 232, true);

            setSize(binding.count, 91, 91, true);
            setSize(binding.copy, 85, 85, true);

        }
    }

}
