/*
 * Shows PhotoData images, loaded from their URLs with Glide into cards sized through Resizer.
 * Tapping an image opens PhotosShow with the tapped index in the "mypos" extra. The constructor's
 * context is used both for Glide and to start that activity. FLAG_ACTIVITY_NEW_TASK is added
 * because starting an activity from a context that is not an Activity requires it.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kbk.maparea.measure.geo.activity.PhotosShow;
import kbk.maparea.measure.geo.databinding.MyCreationLayoutBinding;
import kbk.maparea.measure.geo.model.PhotoData;
import kbk.maparea.measure.geo.utils.Resizer;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    LayoutInflater layoutInflater;
    Context context;
    ArrayList<PhotoData> arrayList;


    public ImageListAdapter(Context context, ArrayList<PhotoData> arrayList) {

        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyCreationLayoutBinding itemBinding = MyCreationLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide.with(context) ties the load to that context's lifecycle; loading into a reused
        // ImageView cancels its previous request.
        Glide.with(context).load(arrayList.get(position).getUrl()).into(holder.binding.image);
        holder.binding.getRoot().setOnClickListener(v -> {

            Intent intent = new Intent(context, PhotosShow.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The index is the position at bind time in this adapter's list.
            intent.putExtra("mypos", position);
            context.startActivity(intent);
        });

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
        MyCreationLayoutBinding binding;

        public ViewHolder(MyCreationLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Resizer.getheightandwidth(context);
            // The card is sized once per holder to 465 by 600 with 20 on each side, since these
            // values do not depend on the item.
            Resizer.setSize(binding.cv, 465, 600, true);

            Resizer.setMargin(binding.cv, 20, 20, 20, 20);
        }
    }

    public interface LanguageItemClick {

        void clickLanguage(String string);
    }
}
