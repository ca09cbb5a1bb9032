/*
 * Shows Google Drive files in a RecyclerView, one row per file with its name and creation time,
 * and passes row taps to the OnMyCommonItem callback given at construction. The list passed in
 * replaces the empty default and is read by reference on every bind and count, so it must not be
 * null. Rows use the result_adapter layout, whose views the Holder looks up once and keeps.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.drive.model.File;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.Jan20.OnMyCommonItem;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;

public class Ad_RestoreDrive extends RecyclerView.Adapter<Ad_RestoreDrive.Holder> {
    Context cn;
    OnMyCommonItem onMyCommonItem;
    List<File> allfile = new ArrayList<>();

    public Ad_RestoreDrive(Context cn, List<File> allfile, OnMyCommonItem onMyCommonItem) {
        this.cn = cn;
        this.allfile = allfile;
        this.onMyCommonItem = onMyCommonItem;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(cn).inflate(R.layout.result_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        File get = allfile.get(position);
        String fileName = get.getName();
        holder.settitle.setText(fileName);

        // getValue gives the Drive creation time as milliseconds since the epoch, which
        // MyUtils.gettimestring formats with the hh:mm dd-MMM-yy pattern. This line needs the file
        // metadata to include createdTime.
        long lasttime = get.getCreatedTime().getValue();
        holder.setdate.setText(MyUtils.gettimestring(lasttime, "hh:mm dd-MMM-yy"));
        // The listener keeps the position it was bound with and reads the file at that index again
        // when tapped.
        holder.laymain.setOnClickListener(view -> {
            onMyCommonItem.OnMyClick1(position, allfile.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return allfile.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView icn;
        LinearLayout laymain;
        TextView settitle, setdate;

        public Holder(@NonNull View itemView) {
            super(itemView);

            laymain = (LinearLayout) itemView.findViewById(R.id.laymain);
            icn = (ImageView) itemView.findViewById(R.id.icn);
            settitle = (TextView) itemView.findViewById(R.id.settitle);
            setdate = (TextView) itemView.findViewById(R.id.setdate);
            LinearLayout.LayoutParams paraml = MyUtils.getParamsL(cn, 1080, 140);
            laymain.setLayoutParams(paraml);
            LinearLayout.LayoutParams paramlsame = MyUtils.getParamsLsame(cn, 48, 48);

        }
    }

}
