/*
 * Shows a list of image sources in a RecyclerView, loading each one with Glide and optionally
 * showing a delete button on every item. The owner passes in the list, a flag that shows or hides
 * all delete buttons, and a listener that gets a position when delete is tapped. The adapter never
 * removes anything itself. To refresh after a deletion, the owner changes its list and calls
 * updateData.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.databinding.ImageListAdapterBinding;
import kbk.maparea.measure.geo.utils.Resizer;

public class ImageListAdapter2 extends RecyclerView.Adapter<ImageListAdapter2.MyViewHolder> {
    /**
     * Read by index in onBindViewHolder and getItemCount, and replaced as a whole by updateData.
     */
    public List<String> arrayList;
    public Context context;
    boolean isDelete;
    OnClickItemListener onClickItemListener;

    public ImageListAdapter2(List<String> arrayList, Context context, boolean isDelete, OnClickItemListener onClickItemListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.isDelete = isDelete;
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(ImageListAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each string is passed to Glide as the load model, so it can be anything Glide accepts as
        // a String, such as a file path or URL.
        Glide.with(this.context).load(this.arrayList.get(position)).into(holder.binding.image);

        holder.binding.delete.setOnClickListener(view -> {
            // The index handed to the listener is the position captured when this row was bound.
            // The listener decides what to remove.
            onClickItemListener.onClickDelete(position);
        });
        // One flag for the whole adapter, so either every row shows delete or none does.
        holder.binding.delete.setVisibility(this.isDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public void updateData(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
        // The new list is not diffed against the old one, so every row is rebound.
        notifyDataSetChanged();
    }

    public interface OnClickItemListener {
        void onClickDelete(int i);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageListAdapterBinding binding;

        public MyViewHolder(ImageListAdapterBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            Resizer.getheightandwidth(ImageListAdapter2.this.context);
            Resizer.setSize(itemView.mainRl, 200, 200, true);
            Resizer.setSize(itemView.delete, 50, 50, true);
            Resizer.setMargin(itemView.delete, 15, 15, 15, 15);
        }
    }
}
