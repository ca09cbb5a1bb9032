/*
 * Builds the pages of an intro ViewPager from ScreenItem entries, inflating one row layout per
 * page and showing either a guide section or a full-screen native ad. A page whose title is
 * exactly "AdsView" shows the ad container and starts a load through AdsNativeFullUtils. A shimmer
 * stays visible until the callback either reveals the ad or hides the whole ad block on failure.
 * Every page reports taps on its next text to ClickButton with its own position. Pages are added
 * to the container in instantiateItem and removed in destroyItem, and the returned root view
 * serves as the page key.
 */
package kbk.maparea.measure.geo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsNativeFullUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.IntroRowBinding;
import kbk.maparea.measure.geo.model.ScreenItem;
import kbk.maparea.measure.geo.utils.Resizer;

public class IntroViewPagerAdapter extends PagerAdapter {
    Activity mContext;
    List<ScreenItem> arraylist;
    ClickButton clickButton;

    public IntroViewPagerAdapter(Activity context, List<ScreenItem> arraylist, ClickButton clickButton) {
        this.mContext = context;
        this.arraylist = arraylist;
        this.clickButton = clickButton;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The binding is inflated without a parent. Its root is attached to the container near the
        // end of this method.
        LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        IntroRowBinding binding = IntroRowBinding.inflate(layoutInflater);
        // The title doubles as a page-type marker. equals is case-sensitive, so only the exact
        // string "AdsView" selects the ad layout.
        if (this.arraylist.get(position).getTitle().equals("AdsView")) {

            binding.fullScreenRl.setVisibility(View.VISIBLE);
            binding.introGuidRl.setVisibility(View.GONE);


            // A new helper is created, and callAdMobNative is called again, every time the pager
            // instantiates this page.
            AdsNativeFullUtils adsNativeFullUtils = new AdsNativeFullUtils(mContext);
            binding.mainNativeFull.constraintAds.setBackground(adsNativeFullUtils.getRoundRectForBg());
            binding.mainNativeFull.getRoot().setVisibility(View.VISIBLE);
            // The shimmer runs until nextActivity hides it. On loadToFail, the whole native root
            // is hidden instead, shimmer included.
            binding.mainNativeFull.shimmerEffect.startShimmer();

            adsNativeFullUtils.callAdMobNative(AdsVariable.adsPreloadUtilsIntro, binding.mainNativeFull.nativeView1.flNativeAds, AdsVariable.native_intro_full_screen, mContext, new AdsNativeFullUtils.AdsInterface() {
                @Override
                public void nextActivity() {
                    binding.mainNativeFull.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                    binding.mainNativeFull.shimmerEffect.setVisibility(View.GONE);
                }

                @Override
                public void loadToFail() {
                    binding.mainNativeFull.getRoot().setVisibility(View.GONE);
                }
            });

        } else {
            binding.introGuidRl.setVisibility(View.VISIBLE);
            binding.fullScreenRl.setVisibility(View.GONE);
        }


        // Set on every page, ad pages included. getScreenImg and getIndicatorImage must return
        // drawable resource ids, since setImageResource takes ids.
        binding.introTitle.setText(this.arraylist.get(position).getTitle());
        binding.introDescription.setText(this.arraylist.get(position).getDescription());
        binding.introImg.setImageResource(this.arraylist.get(position).getScreenImg());

        binding.indicatorImg.setImageResource(this.arraylist.get(position).getIndicatorImage());
        Resizer.getheightandwidth(this.mContext);
        Resizer.setSize(binding.introImg, 1080, 1145, true);
        Resizer.setSize(binding.indicatorImg, 274, 14, true);
        Resizer.setSize(binding.swipeImage, 220, 220, true);
        Glide.with(mContext).load(R.drawable.swipe_intro).into(binding.swipeImage);
        // With four pages, position 3 gets gac_211 and positions 0 to 2 get gac_210.
        if (this.arraylist.size() - 1 == position) {
            binding.nextText.setText(this.mContext.getResources().getString(R.string.gac_211));
        } else {
            binding.nextText.setText(this.mContext.getResources().getString(R.string.gac_210));
        }

        binding.nextText.setOnClickListener(view -> {
            // Each page is a fresh view built for one position, so the captured position matches
            // the page it sits on.
            clickButton.click(position);
        });


        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return this.arraylist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view itself, so a reference check identifies the page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because the object is always the root view returned from instantiateItem.
        container.removeView((View) object);
    }

    public interface ClickButton {
        void click(int i);
    }
}
