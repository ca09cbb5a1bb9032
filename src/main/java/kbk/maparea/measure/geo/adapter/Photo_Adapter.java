/*
 * Shows a single thumbnail for a list of photo paths. Only the first path is displayed, with a
 * badge counting the rest, and tapping it opens PhotosShow2. getItemCount caps the list at one
 * item, so onBindViewHolder only ever receives position 0. The context lives in a static field, so
 * the most recently constructed adapter's context is used by every instance.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.PhotosShow2;
import kbk.maparea.measure.geo.utils.MyApplication;

public class Photo_Adapter extends RecyclerView.Adapter<Photo_Adapter.MyViewHolder> {
    /**
     * Static, so each constructor call replaces it for all Photo_Adapter instances.
     */
    static Context mContext;
    ArrayList<String> paths;

    public Photo_Adapter(Context context, ArrayList<String> arrayList) {
        mContext = context;
        this.paths = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // A failed load shows small_error instead of the photo.
        Glide.with(mContext).load(this.paths.get(i)).error(R.drawable.small_error).into(myViewHolder.img);

        // The badge counts the other paths: with 4 paths it reads "3+", and with one path it is
        // hidden. An empty list never binds, because the count is then 0.
        if (this.paths.size() == 1) {
            myViewHolder.count.setVisibility(View.GONE);
        } else {
            myViewHolder.count.setVisibility(View.VISIBLE);
            myViewHolder.count.setText((this.paths.size() - 1) + "+");
        }


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PhotosShow2.class);
                // NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Carries the bound index, which is always 0 given getItemCount.
                intent.putExtra("mypos", i);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, and any other size gives exactly one.
        return paths.isEmpty() ? 0 : 1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLay;
        public ImageView img;
        public ImageView view_img;
        public TextView count;

        public MyViewHolder(View view) {
            super(view);
            this.mainLay = view.findViewById(R.id.mainLay);
            this.img = view.findViewById(R.id.img);
            this.view_img = view.findViewById(R.id.view_img);
            this.count = view.findViewById(R.id.count);
            MyApplication.setSize(this.mainLay, 158, 158, false);
            MyApplication.setMargin(this.mainLay, 10, 21, 0, 21, false);
            MyApplication.setSize(this.img, 146, 146, false);
            MyApplication.setSize(this.view_img, 132, 38, false);
        }
    }
}
