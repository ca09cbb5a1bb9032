/*
 * Shows UV index readings in a RecyclerView, one row per UvModel with its value and the reading's
 * date formatted by MyUtils.gettimestring. Dates arrive as whole seconds and are scaled to
 * milliseconds before formatting.
 */
package kbk.maparea.measure.geo.Jan20.AdFolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.Jan20.ModelFol.UvModel;
import kbk.maparea.measure.geo.Jan20.OnMyCommonItem;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;

public class Ad_Uvindex extends RecyclerView.Adapter<Ad_Uvindex.Holder> {
    Context cn;
    /**
     * Replaced in the constructor by the caller's own list, which both bind and count read.
     */
    ArrayList<UvModel> alluvmodel = new ArrayList<>();
    OnMyCommonItem onMyCommonItem;


    public Ad_Uvindex(Context cn, ArrayList<UvModel> alluvmodel, OnMyCommonItem onMyCommonItem) {
        this.cn = cn;
        this.alluvmodel = alluvmodel;
        this.onMyCommonItem = onMyCommonItem;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(cn).inflate(R.layout.ad_uvindex, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final UvModel model = alluvmodel.get(position);

        // The empty-string concatenation turns whatever getValue returns into text; a bare int
        // passed to setText would be read as a string resource id.
        holder.setuvindex.setText("" + model.getValue());
        // the date is stored in seconds; convert to milliseconds
        int timestamp = model.getDate();
        // Widening to Long before multiplying keeps the product out of int range: 1,600,000,000
        // seconds times 1000 is 1,600,000,000,000, far past the int limit of 2,147,483,647.
        Long timestamp1=Long.valueOf(timestamp);
        timestamp1 =timestamp1*1000;
        timestamp1=Long.valueOf(timestamp1);

        String date= MyUtils.gettimestring(timestamp1,"dd-MMM-yyyy");
        holder.setdate.setText(""+date);

    }

    @Override
    public int getItemCount() {
        return alluvmodel.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView setuvindex,setdate;
        LinearLayout laymain;

        public Holder(View itemView) {
            super(itemView);
            laymain = itemView.findViewById(R.id.laymain);
            setuvindex = itemView.findViewById(R.id.setuvindex);
            setdate = itemView.findViewById(R.id.setdate);

        }
    }
}
