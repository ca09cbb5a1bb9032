/*
 * Runs a subscription paywall. onCreate sizes the views, highlights the plan chosen earlier
 * through AdsVariable.btnClick, fetches the current offering to fill the three price labels and
 * pick the matching package, and starts a looping bundled video. The plan buttons update
 * selectPackage and move the highlight. The premium button opens a confirmation dialog whose
 * callback buys selectPackage, stores the purchase flag, disables ads and closes the screen. The
 * fields one, two, three and selectPackage are shared between the asynchronous offerings callback
 * and the click handlers, so until offerings arrive they hold null.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityAppSubscriptionBinding;
import kbk.maparea.measure.geo.newFun.IAPAlertDialog;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Common;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;

public class AppSubscriptionActivity extends BaseActivity {
    private static final String TAG = "AppSubscriptionActivity";
    ActivityAppSubscriptionBinding binding;

    /**
     * Package that the purchase flow will buy. It is null until the offerings callback maps
     * btnClick to a package, or until a plan button is tapped after the packages have loaded.
     */
    com.revenuecat.purchases.Package selectPackage = null;
    /**
     * Packages at index 0, 1 and 2 of the current offering. Their prices go to the week, month and
     * year labels, so they pair with the week, month and year buttons and with btnClick values 1,
     * 2 and 3.
     */
    com.revenuecat.purchases.Package one, two, three;
    /**
     * Looked up with findViewById rather than through the binding. It is restarted on completion
     * and in onResume.
     */
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen window flag is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The binding must exist before setSize, because setSize reads its views.
        binding = ActivityAppSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSize();

        // The offer layout is made visible only when the flag equals "1", ignoring case. Any other
        // value leaves its visibility as the layout defines it.
        if (AdsVariable.flag_offer.equalsIgnoreCase("1")) {
            binding.offerLay.setVisibility(View.VISIBLE);
        }

        binding.offetext.setText(AdsVariable.offervalue);

        // Preselects a plan. A value of 1 highlights week, 2 highlights month and 3 highlights
        // year. The selected button gets the pressed background, the selected icon and dark text,
        // and the other two get the unpressed background and grey text. Any other value changes
        // nothing. The arrow label is recoloured only in the month and year branches.
        if (AdsVariable.btnClick == 1) {
            binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.purchase_button_press));
            binding.weekButton.setImageDrawable(getResources().getDrawable(R.drawable.language_select));
            binding.weekTv1.setTextColor(Color.parseColor("#121212"));
            binding.weekPrice.setTextColor(Color.parseColor("#121212"));

            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
            binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
            binding.yearTv1.setTextColor(Color.parseColor("#a5a4a4"));
            binding.yearPrice.setTextColor(Color.parseColor("#a5a4a4"));

            binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
            binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
            binding.monthTv1.setTextColor(Color.parseColor("#a5a4a4"));
            binding.monthPrice.setTextColor(Color.parseColor("#a5a4a4"));
        } else if (AdsVariable.btnClick == 2) {
            binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.purchase_button_press));
            binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.language_select));
            binding.monthTv1.setTextColor(Color.parseColor("#121212"));
            binding.monthPrice.setTextColor(Color.parseColor("#121212"));

            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
            binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
            binding.yearTv1.setTextColor(Color.parseColor("#a5a4a4"));
            binding.yearPrice.setTextColor(Color.parseColor("#a5a4a4"));
            binding.arrow.setTextColor(Color.parseColor("#a5a4a4"));

            binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
            binding.weekButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
            binding.weekTv1.setTextColor(Color.parseColor("#a5a4a4"));
            binding.weekPrice.setTextColor(Color.parseColor("#a5a4a4"));
        } else if (AdsVariable.btnClick == 3) {
            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.purchase_button_press));
            binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.language_select));
            binding.yearTv1.setTextColor(Color.parseColor("#121212"));
            binding.yearPrice.setTextColor(Color.parseColor("#121212"));
            binding.arrow.setTextColor(Color.parseColor("#121212"));

            binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
            binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
            binding.monthTv1.setTextColor(Color.parseColor("#a5a4a4"));
            binding.monthPrice.setTextColor(Color.parseColor("#a5a4a4"));

            binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
            binding.weekButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
            binding.weekTv1.setTextColor(Color.parseColor("#a5a4a4"));
            binding.weekPrice.setTextColor(Color.parseColor("#a5a4a4"));
        }

        Log.d(TAG, "onReceived: " + AdsVariable.btnClick);

        // Offerings arrive asynchronously, so the price labels and selectPackage are filled only
        // after this callback runs. The code expects the current offering to list at least three
        // packages.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                one = offerings.getCurrent().getAvailablePackages().get(0);
                two = offerings.getCurrent().getAvailablePackages().get(1);
                three = offerings.getCurrent().getAvailablePackages().get(2);

                // Uses the same 1, 2, 3 mapping as the highlight above, so the package bought
                // matches the button shown as selected. With any other btnClick value,
                // selectPackage keeps its previous value.
                if (AdsVariable.btnClick == 1) {
                    selectPackage = one;
                } else if (AdsVariable.btnClick == 2) {
                    selectPackage = two;
                } else if (AdsVariable.btnClick == 3) {
                    selectPackage = three;
                }

                Log.d(TAG, "onReceived: " + AdsVariable.btnClick);
                Log.d(TAG, "onReceived: " + selectPackage.getProduct().getPrice().getFormatted());

                // Label updates are posted to the UI thread. Any exception while reading a price
                // is logged, and the labels are left unchanged.
                runOnUiThread(() -> {
                    try {
                        String price1 = one.getProduct().getPrice().getFormatted();
                        String price2 = two.getProduct().getPrice().getFormatted();
                        String price3 = three.getProduct().getPrice().getFormatted();
                        //set textview premium of package in each button
                        binding.weekPrice.setText(price1);
                        binding.monthPrice.setText(price2);
                        binding.yearPrice.setText(price3);
                    } catch (Exception e) {
                        Log.d(TAG, "Price Error : " + e.getMessage());
                    }
                });

            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                // Offering errors are only logged. The packages stay null, so plan taps set
                // selectPackage to null and a purchase attempt shows the select-plan toast.
                Log.e("RevenueCat", error.getMessage());
            }


        });

        // Glide loads the drawable resource into preGif, sized by setSize to match the premium
        // button.
        Glide.with(this)
                .load(R.drawable.subscribe_now_premium)
                .into(binding.preGif);

        // The extra defaults to true, so the basic-version link is hidden unless the caller passes
        // false. INVISIBLE keeps its layout space.
        if (getIntent().getBooleanExtra("HideShow", true)) {
            binding.usethebasicversion.setVisibility(View.INVISIBLE);
        } else {
            binding.usethebasicversion.setVisibility(View.VISIBLE);
        }


        // Tapping the basic-version link just closes the paywall without buying.
        binding.usethebasicversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoView = (VideoView) findViewById(R.id.videoView);
        // Builds an android.resource URI from the package name and a numeric resource id to play a
        // bundled video.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131886084");
        videoView.setVideoURI(videoUri);

        // Restarting on completion makes the video loop for as long as the screen is shown.
        videoView.setOnCompletionListener(mp -> videoView.start());
        videoView.start();

        // The close area is forced visible here, and onBackPressed checks this visibility before
        // allowing back navigation.
        binding.closeRl.setVisibility(View.VISIBLE);
        binding.closeRl.setOnClickListener(v -> finish());


        // Each plan button refuses to change the selection while offline and shows a toast
        // instead. When online, it copies the matching fetched package, which is null if the
        // offerings have not arrived, then applies the same highlight pattern as the preselection
        // in onCreate.
        binding.btnYear.setOnClickListener(view -> {
            if (!isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.gac_94), Toast.LENGTH_SHORT).show();
            } else {
                selectPackage = three;
                binding.btnYear.setBackground(getResources().getDrawable(R.drawable.purchase_button_press));
                binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.language_select));
                binding.yearTv1.setTextColor(Color.parseColor("#121212"));
                binding.yearPrice.setTextColor(Color.parseColor("#121212"));
                binding.arrow.setTextColor(Color.parseColor("#121212"));

                binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
                binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
                binding.monthTv1.setTextColor(Color.parseColor("#a5a4a4"));
                binding.monthPrice.setTextColor(Color.parseColor("#a5a4a4"));

                binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
                binding.weekButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
                binding.weekTv1.setTextColor(Color.parseColor("#a5a4a4"));
                binding.weekPrice.setTextColor(Color.parseColor("#a5a4a4"));
            }
        });

        // Month plan: selects package two and greys out the year and week buttons, including the
        // arrow label.
        binding.btnMonth.setOnClickListener(view -> {
            if (!isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.gac_94), Toast.LENGTH_SHORT).show();
            } else {
                selectPackage = two;

                binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.purchase_button_press));
                binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.language_select));
                binding.monthTv1.setTextColor(Color.parseColor("#121212"));
                binding.monthPrice.setTextColor(Color.parseColor("#121212"));

                binding.btnYear.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
                binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
                binding.yearTv1.setTextColor(Color.parseColor("#a5a4a4"));
                binding.yearPrice.setTextColor(Color.parseColor("#a5a4a4"));
                binding.arrow.setTextColor(Color.parseColor("#a5a4a4"));

                binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
                binding.weekButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
                binding.weekTv1.setTextColor(Color.parseColor("#a5a4a4"));
                binding.weekPrice.setTextColor(Color.parseColor("#a5a4a4"));
            }
        });

        // Week plan: selects package one. Unlike the other two buttons, it leaves the arrow
        // label's colour as it was.
        binding.btnWeek.setOnClickListener(view -> {
            if (!isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.gac_94), Toast.LENGTH_SHORT).show();
            } else {
                selectPackage = one;

                binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.purchase_button_press));
                binding.weekButton.setImageDrawable(getResources().getDrawable(R.drawable.language_select));
                binding.weekTv1.setTextColor(Color.parseColor("#121212"));
                binding.weekPrice.setTextColor(Color.parseColor("#121212"));

                binding.btnYear.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
                binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
                binding.yearTv1.setTextColor(Color.parseColor("#a5a4a4"));
                binding.yearPrice.setTextColor(Color.parseColor("#a5a4a4"));

                binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.purchase_button_unpress));
                binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.language_unselect));
                binding.monthTv1.setTextColor(Color.parseColor("#a5a4a4"));
                binding.monthPrice.setTextColor(Color.parseColor("#a5a4a4"));
            }
        });

        // The purchase starts only from the dialog callback, after checks for a network and a
        // selected package. A failed check shows a toast and leaves the dialog open.
        binding.premium.setOnClickListener(view -> {
            IAPAlertDialog dialog = new IAPAlertDialog(this);
            dialog.show(new IAPAlertDialog.Callback() {
                @Override
                public void clClick() {
                    if (!isNetworkAvailable()) {
                        Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gac_94), Toast.LENGTH_SHORT).show();
                    } else {
                        if (selectPackage == null) {
                            Toast.makeText(AppSubscriptionActivity.this, "Please Select Plan", Toast.LENGTH_SHORT).show();
                        } else {
                            // The purchase call is asynchronous. The dialog is dismissed right
                            // after it starts, without waiting for the result, so success and
                            // failure are reported only through toasts.
                            Purchases.getSharedInstance().purchasePackage(AppSubscriptionActivity.this, selectPackage, new PurchaseCallback() {
                                @Override
                                public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                                    Log.d(TAG, "onCompleted: 123 ");
                                    // SpManager is initialised with this activity right before the
                                    // purchase flag is stored as true.
                                    SpManager.initializingSharedPreference(AppSubscriptionActivity.this);
                                    SpManager.setIsPurchase(true);
                                    // disableAdsId and the toast-and-finish step are posted to the
                                    // UI thread as two tasks and run in the order they were
                                    // posted, so ads are disabled before the activity finishes.
                                    runOnUiThread(Common::disableAdsId);
                                    runOnUiThread(() -> {
                                        Toast.makeText(AppSubscriptionActivity.this, "Successfully Purchase", Toast.LENGTH_SHORT).show();
                                        finish();
                                    });
                                }

                                //Revenuecat exception
                                @Override
                                public void onError(@NonNull PurchasesError purchasesError, boolean b) {
                                    // On failure, the activity stays open with the current
                                    // selection, so the user can try again.
                                    runOnUiThread(() -> Toast.makeText(AppSubscriptionActivity.this, "Purchase Fail", Toast.LENGTH_SHORT).show());
                                }
                            });
                            dialog.dismiss();
                        }
                    }
                }
            });


        });


        binding.policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is dimmed to half opacity, and a main-looper task restores full opacity
                // after 100 ms as press feedback. The privacy page starts immediately, without
                // waiting for the restore.
                binding.policy.setAlpha(0.5f);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.policy.setAlpha(1.0f);
                    }
                }, 100);
                Intent i = new Intent(AppSubscriptionActivity.this, PrivacyPage.class);
                startActivity(i);
            }
        });

        binding.subscription.setOnClickListener(v -> {
            // Opens the store's subscription management page through ACTION_VIEW with the
            // single-top flag.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(browserIntent);

        });
    }


    /**
     * Called once from onCreate after the binding is set. getheightandwidth runs before every
     * setSize call, and each view gets a width and height pair, for example 1080 by 712 for the
     * header and the video, and 1030 by 170 for each plan button.
     */
    private void setSize() {
        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.header, 1080, 712, true);

        Resizer.setSize(binding.videoView, 1080, 712, true);
        Resizer.setSize(binding.btnYear, 1030, 170, true);
        Resizer.setSize(binding.btnMonth, 1030, 170, true);
        Resizer.setSize(binding.btnWeek, 1030, 170, true);
        Resizer.setSize(binding.yearButton, 50, 50, true);
        Resizer.setSize(binding.monthButton, 50, 50, true);
        Resizer.setSize(binding.weekButton, 50, 50, true);
        Resizer.setSize(binding.i1, 38, 27, true);
        Resizer.setSize(binding.i2, 38, 27, true);
        Resizer.setSize(binding.i3, 38, 27, true);
        Resizer.setSize(binding.premium, 1030, 180, true);
        Resizer.setSize(binding.preGif, 1030, 180, true);
        Resizer.setSize(binding.closeRl, 150, 150, true);
        Resizer.setSize(binding.close, 90, 90, true);
        Resizer.setSize(binding.offerLay, 239, 75, true);
    }

    /**
     * Returns true only when an active network exists and reports itself connected. When there is
     * no active network, getActiveNetworkInfo returns null and this returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is allowed only while the close area is visible. Because onCreate makes
        // it visible, back normally closes the screen, and if the area were hidden, presses would
        // be ignored.
        if (binding.closeRl.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the looping video each time the activity returns to the foreground. videoView
        // is assigned in onCreate, which runs before onResume.
        videoView.start();
    }
}
