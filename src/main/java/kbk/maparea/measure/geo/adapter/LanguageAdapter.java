/*
 * Shows languages as image tiles, marking one as selected and optionally showing an animated hand
 * hint on the first tile. selectLanguage holds the selected index. A tap stores the tapped
 * position there and passes that Language to the listener, restoring the previous index if the
 * listener throws. Once isLanguageSelect is true, set through the constructor or updateSelect, the
 * hand is hidden on every tile.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.FirstLanguageAdapterBinding;
import kbk.maparea.measure.geo.model.Language;
import kbk.maparea.measure.geo.utils.Resizer;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    public Context context;
    /**
     * An index into arrayList, not a language code. Because it starts at 0, the first tile carries
     * the select mark before any tap.
     */
    int selectLanguage = 0;
    OnClickItemListener mOnClickItemListener;
    public boolean isLanguageSelect;

    public List<Language> arrayList;

    public LanguageAdapter(List<Language> arrayList, Context context, boolean isLanguageSelect, OnClickItemListener onClickItemListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.mOnClickItemListener = onClickItemListener;
        this.isLanguageSelect = isLanguageSelect;
        Log.d("TAG", "LanguageAdapter: " + arrayList.size());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(FirstLanguageAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // getImage must return a drawable resource id. The drawable is resolved with the context's
        // theme.
        holder.binding.one.setImageDrawable(this.context.getResources().getDrawable(this.arrayList.get(position).getImage(), this.context.getTheme()));


        // The hand shows only while no language has been chosen, and then only on position 0.
        if (this.isLanguageSelect) {
            holder.binding.selectHand.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.binding.selectHand.setVisibility(View.VISIBLE);
        } else {
            holder.binding.selectHand.setVisibility(View.GONE);
        }

        // The mark follows selectLanguage at bind time. A tap changes the index but does not
        // rebind, so the marks move on the next bind, for example after updateSelect.
        if (position == this.selectLanguage) {
            holder.binding.select.setVisibility(View.VISIBLE);
        } else {
            holder.binding.select.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(view -> {

            // Reads the holder's current position at tap time instead of the bound one. It returns
            // NO_POSITION while the item is being removed or the layout is pending.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previousSelect = selectLanguage;
            // If the listener throws, the old index is restored so the selection does not point at
            // a language that failed. The exception is logged, not rethrown.
            try {
                selectLanguage = adapterPosition;
                mOnClickItemListener.onClickItem(this.arrayList.get(adapterPosition));
            } catch (Exception e) {
                selectLanguage = previousSelect;
                Log.e("TAG", "LanguageAdapter: language selection failed", e);
            }

        });
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public void updateSelect(boolean isLanguageSelect) {
        this.isLanguageSelect = isLanguageSelect;
        notifyDataSetChanged();
    }

    public interface OnClickItemListener {
        void onClickItem(Language object);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final FirstLanguageAdapterBinding binding;

        public MyViewHolder(FirstLanguageAdapterBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;


            Resizer.setSize(itemView.mainRl, 292, 370, true);
            Resizer.setSize(itemView.selectHand, 190, 190, true);
            Resizer.setMargin(itemView.mainRl,20,20,20,20);
            // Glide loads select_hand once per holder, not on every bind.
            Glide.with(context).load(R.drawable.select_hand).into(itemView.selectHand);
        }
    }
}
