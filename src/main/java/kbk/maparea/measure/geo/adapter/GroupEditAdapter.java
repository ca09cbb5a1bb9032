/*
 * Lists GroupColor entries for editing: each row shows the group name, tints two images with the
 * group color and offers edit, delete and visibility buttons. The buttons change no data
 * themselves. They cast the adapter's context to GroupActivity and call its setGroup, deleteAlert
 * or changeVisibility, so the context passed in must be that activity. Sizes and margins are set
 * through MyApplication helpers, and the last row gets an extra bottom margin.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.GroupActivity;
import kbk.maparea.measure.geo.model.GroupColor;
import kbk.maparea.measure.geo.utils.MyApplication;

public class GroupEditAdapter extends RecyclerView.Adapter<GroupEditAdapter.ViewHolder> {

    /**
     * Cast to GroupActivity by every click handler; any other context throws ClassCastException on
     * the first tap.
     */
    Context mContext;

    ArrayList<GroupColor> creation_models;

    public GroupEditAdapter(Context mContext, ArrayList<GroupColor> creation_models) {
        this.mContext = mContext;
        this.creation_models = creation_models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.group_edit_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Handlers are set again on each bind and capture this model and position. This replaces
        // the ones a reused holder kept from its previous item.
        final GroupColor model = creation_models.get(position);
        holder.name.setText(model.getName());
        holder.color_img.setColorFilter(model.getColor());
        holder.bg_img.setColorFilter(model.getColor());
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GroupActivity) mContext).setGroup(true, model.getId(), model.getName(), model.getColor(), position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GroupActivity) mContext).deleteAlert(model);
            }
        });
        holder.visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GroupActivity) mContext).changeVisibility(model);
            }
        });
        // A visible value of 1 shows the "on" icon; any other value shows the "off" icon.
        if (model.getVisible() == 1){
            holder.visible.setImageResource(R.drawable.ic_visibility_on);
        } else {
            holder.visible.setImageResource(R.drawable.ic_visibility_off);
        }


        // Only the last row gets a bottom margin of 30. The other branch resets it to 0 so that a
        // recycled former last row loses it.
        if (position == creation_models.size() - 1){
            MyApplication.setMargin(holder.mainLay,0,30,0,30,false);
        } else {
            MyApplication.setMargin(holder.mainLay,0,30,0,0,false);
        }
    }

    @Override
    public int getItemCount() {
        return creation_models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLay;
        TextView name;
        ImageView color_img;
        ImageView edit;
        ImageView delete;
        ImageView visible;
        ImageView bg_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLay = itemView.findViewById(R.id.mainLay);
            name = itemView.findViewById(R.id.name);
            color_img = itemView.findViewById(R.id.color_img);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
            visible = itemView.findViewById(R.id.visible);
            bg_img = itemView.findViewById(R.id.bg_img);

            // Sizes and margins do not depend on the item, so they are set once per holder rather
            // than on each bind.
            MyApplication.setSize(mainLay,986,148,false);
            MyApplication.setSize(color_img,80,80,false);
            MyApplication.setMargin(color_img,50,0,0,0,false);
            MyApplication.setSize(visible,60,60,false);
            MyApplication.setSize(edit,60,60,false);
            MyApplication.setSize(delete,60,60,false);
            MyApplication.setMargin(color_img,30,0,0,0,false);
            MyApplication.setMargin(edit,30,0,0,0,false);
            MyApplication.setMargin(delete,30,0,30,0,false);

        }
    }
}
