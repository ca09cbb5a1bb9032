/*
 * Pages through PhotoData in a ViewPager, each page a zoomable PhotoView with the photo's
 * description beneath it. instantiateItem inflates page_adapter, loads the URL with Glide while
 * skipping both disk and memory cache, and adds the page to the container. destroyItem removes the
 * page again, and isViewFromObject matches pages by identity.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.model.PhotoData;

public class ShowPagerAdapter extends PagerAdapter {
    Context mContext;
    ArrayList<PhotoData> images;
    LayoutInflater layoutInflater;

    public ShowPagerAdapter(Context context, ArrayList<PhotoData> images) {
        this.mContext = context;
        this.images = images;
        // Fetched once here and reused for every page.
        this.layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The cast requires page_adapter's root to be a RelativeLayout; destroyItem relies on the
        // same.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached on inflate; addView below attaches it, so the pager controls both adding
        // and removal.
        View page = this.layoutInflater.inflate(R.layout.page_adapter, container, false);
        PhotoView imageView = (PhotoView) page.findViewById(R.id.myZoomageView);
        TextView descriptionText = (TextView) page.findViewById(R.id.dsrc_text);
        String imageUrl = this.images.get(position).getUrl();
        descriptionText.setText(this.images.get(position).getDscr());
        // With no disk or memory caching, each re-instantiated page fetches and decodes its image
        // again. big_error is shown if the load fails.
        Glide.with(this.mContext).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.big_error).into(imageView);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }
}
