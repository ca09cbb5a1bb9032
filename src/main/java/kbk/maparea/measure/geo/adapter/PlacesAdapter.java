/*
 * Displays place search results as rows of HTML-formatted text and reports the tapped Feature to
 * OnPlaceClickListener. As a ListAdapter, it holds the list itself and diffs each submitted list
 * with Feature.resultDiff. Each holder looks up its Feature in getCurrentList by adapter position
 * instead of using the bound index.
 */
package kbk.maparea.measure.geo.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.PlaceRowBinding;
import kbk.maparea.measure.geo.mapbox.Feature;

public class PlacesAdapter extends ListAdapter<Feature, PlacesAdapter.PlaceViewHolder> {
    private final OnPlaceClickListener listener;

    public interface OnPlaceClickListener {
        void onPlaceClick(Feature feature);
    }

    public PlacesAdapter(OnPlaceClickListener listener) {
        // resultDiff decides which items are the same and unchanged, so a submitted list only
        // updates rows that differ.
        super(Feature.resultDiff);
        this.listener = listener;
    }

    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlaceViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.place_row, viewGroup, false));
    }

    public void onBindViewHolder(PlaceViewHolder viewHolder, int i) {
        // The index argument is unused; bind looks up its own position.
        viewHolder.bind();
    }

    protected class PlaceViewHolder extends RecyclerView.ViewHolder {
        private final PlaceRowBinding binding;

        public PlaceViewHolder(PlaceRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            int adapterPosition = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION. Binding is skipped then, leaving the row's previous
            // text and listener in place.
            if (adapterPosition != -1) {
                Feature feature = (Feature) PlacesAdapter.this.getCurrentList().get(adapterPosition);
                this.binding.item.setText(getFormattedString(feature.getText(), feature.getPlaceName(), feature.getDefType()));
                // The position is read again at click time, so the tap reports the Feature
                // currently at that slot.
                this.itemView.setOnClickListener(view -> PlacesAdapter.this.listener.onPlaceClick((Feature) PlacesAdapter.this.getCurrentList().get(getAdapterPosition())));
            }
        }

        /**
         * Produces three lines: the text in bold, the place name, and defType in small type.
         * Values are inserted unescaped, so any markup characters in them are parsed as HTML, and
         * a null becomes "null".
         */
        private Spanned getFormattedString(String str, String placeName, String defType) {
            StringBuilder result = new StringBuilder();
            result.append("<b>")
                    .append(str)
                    .append("</b>")
                    .append("<br>")
                    .append(placeName)
                    .append("<br> <small>")
                    .append(defType)
                    .append("</small>");

            String formattedString = result.toString();
            // The two-argument fromHtml exists from API 24 (N); older versions use the
            // one-argument form.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(formattedString, 63) : Html.fromHtml(formattedString);
        }
    }
}
