/*
 * Lists languages as rows with a checkbox, checking the row whose code equals setLan, the code
 * given at construction. Each row binds its Language through data binding. Tapping the row or its
 * checkbox on any other language sends that language's code to LanguageItemClick; taps on the
 * current language do nothing. The adapter never changes setLan itself.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.LanguageAdapterLayoutBinding;
import kbk.maparea.measure.geo.model.Language;
import kbk.maparea.measure.geo.utils.Resizer;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.ViewHolder> {
    Context context;
    ArrayList<Language> arrayList;
    LayoutInflater layoutInflater;
    LanguageItemClick languageItemClick;
    /**
     * Compared with equals called on each Language's code. A null setLan simply matches no row.
     */
    String setLan;

    public LanguageListAdapter(Context context, ArrayList<Language> arrayList, LanguageItemClick languageItemClick, String setLan) {
        this.context = context;
        this.arrayList = arrayList;
        this.languageItemClick = languageItemClick;
        this.setLan = setLan;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.language_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Uses the adapter position rather than the position argument; the two are normally equal
        // while binding.
        holder.bindLanguage(arrayList.get(holder.getAdapterPosition()));

        // Checked state is set both ways because recycled holders would otherwise keep a previous
        // row's check.
        if (arrayList.get(holder.getAdapterPosition()).getCode().equals(setLan)) {
            holder.binding.checkBox.setChecked(true);
        } else {
            holder.binding.checkBox.setChecked(false);
        }

        holder.binding.mainRl.setOnClickListener(view -> {
            if (!arrayList.get(holder.getAdapterPosition()).getCode().equals(setLan)) {
                languageItemClick.clickLanguage(arrayList.get(holder.getAdapterPosition()).getCode());
            }
        });

        // Same guard and callback as the row, so either target makes the same selection.
        holder.binding.checkBox.setOnClickListener(view -> {
            if (!arrayList.get(holder.getAdapterPosition()).getCode().equals(setLan)) {
                languageItemClick.clickLanguage(arrayList.get(holder.getAdapterPosition()).getCode());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Both overrides only defer to super: one view type, and the default id of
        // RecyclerView.NO_ID.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public interface LanguageItemClick {
        void clickLanguage(String str);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LanguageAdapterLayoutBinding binding;

        public ViewHolder(LanguageAdapterLayoutBinding lanitemBinding) {
            super(lanitemBinding.getRoot());
            this.binding = lanitemBinding;
            Resizer.getheightandwidth(context);
            Resizer.setSize(lanitemBinding.mainRl, 1080, 200, true);
            Resizer.setSize(lanitemBinding.divider, 1080, 2, true);

            Resizer.setSize(lanitemBinding.checkBox, 84, 85, true);
        }

        public void bindLanguage(Language language) {
            // executePendingBindings applies the binding immediately, so a recycled row shows the
            // new language in this frame instead of after the next frame.
            this.binding.setLanguage(language);
            this.binding.executePendingBindings();
        }
    }
}
