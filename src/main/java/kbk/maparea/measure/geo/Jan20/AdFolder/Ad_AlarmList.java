/*
 * Lists alarms in a RecyclerView, one row per AlarmModel showing its name, and hands taps on each
 * row's alarm and delete icons to an OnMyCommonItem callback. The adapter reads the list it was
 * given at every bind and click, so the caller's later changes show once it notifies the adapter.
 */
package kbk.maparea.measure.geo.Jan20.AdFolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.Jan20.ModelFol.AlarmModel;
import kbk.maparea.measure.geo.Jan20.OnMyCommonItem;
import kbk.maparea.measure.geo.R;

public class Ad_AlarmList extends RecyclerView.Adapter<Ad_AlarmList.Holder> {
    Context cn;
    /**
     * Replaced by the constructor argument; the adapter keeps the caller's list itself, not a
     * copy, so edits by the caller must be followed by a notify call.
     */
    ArrayList<AlarmModel> allalarm = new ArrayList<>();
    OnMyCommonItem onMyCommonItem;


    public Ad_AlarmList(Context cn, ArrayList<AlarmModel> allalarm, OnMyCommonItem onMyCommonItem) {
        this.cn = cn;
        this.allalarm = allalarm;
        this.onMyCommonItem = onMyCommonItem;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(cn).inflate(R.layout.ad_alarmlist, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final AlarmModel model = allalarm.get(position);

        // Concatenating with an empty string gives the text "null" for a null name instead of
        // passing null to setText.
        holder.setname.setText("" + model.getName());
        holder.btnalarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alarm icon goes to OnMyClick1 and the delete icon to OnMyClick2. Each gets
                // the adapter position and the model read from the list at click time.
                int current = holder.getAdapterPosition();
                // NO_POSITION comes when the row was removed or the data changed before layout;
                // returning stops allalarm.get(-1), which would throw.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                onMyCommonItem.OnMyClick1(current, allalarm.get(current));
            }
        });
        holder.btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                onMyCommonItem.OnMyClick2(current, allalarm.get(current));
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the live list size.
        return allalarm.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView setname;
        LinearLayout laymain;
        ImageView btnalarm, btndelete;

        public Holder(View itemView) {
            super(itemView);
            laymain = itemView.findViewById(R.id.laymain);
            setname = itemView.findViewById(R.id.setname);
            btnalarm = itemView.findViewById(R.id.btnalarm);
            btndelete = itemView.findViewById(R.id.btndelete);

        }
    }
}
