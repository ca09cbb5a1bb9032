/*
 * Shows a modal dialog with a transparent window whose title text and logo are chosen by the
 * integer type given to the constructor. It offers a premium button and a watch-ads button that
 * forward to the caller's Callback. show(Callback) stores the callback before showing, and initUI
 * reads type when onCreate runs on first show. The back key is swallowed, so the dialog closes
 * only through the close button or a tap on the area around the inner panel.
 */
package kbk.maparea.measure.geo.newFun;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.OptionExportDialogLayoutBinding;
import kbk.maparea.measure.geo.utils.Resizer;

public class OptionExportDialog extends Dialog {

    public Context context;
    public Callback callback;
    public OptionExportDialogLayoutBinding binding;
    /**
     * Values 1 to 5 each pick a title string and logo in initUI. Any other value leaves whatever
     * title and logo the layout itself defines.
     */
    int type;

    public OptionExportDialog(Context context, int type) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
        this.type = type;
    }

    public void show(Callback callback) {
        this.callback = callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = OptionExportDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true; //consume every key, including back
            }
        });
        initUI();
    }

    private void initUI() {
        Resizer.setSize(binding.centerRl, 940, 770, true);
        Resizer.setSize(binding.watchAds, 800, 230, true);
        Resizer.setSize(binding.exportLogo, 106, 125, true);
        Resizer.setSize(binding.premium, 800, 277, true);
        Resizer.setSize(binding.utpLogo, 162, 162, true);
        Resizer.setSize(binding.close, 90, 90, true);
        Resizer.setMargin(binding.exportLogo, 30, 0, 30, 0);
        Resizer.setMargin(binding.utpLogo, 30, 0, 30, 0);

        // The watch-ads button is hidden before its listener is attached. clickWatchAds can fire
        // only if the view is made visible again.
        binding.watchAds.setVisibility(View.GONE);

        binding.close.setOnClickListener(v -> dismiss());
        // Every branch puts the same string into both title views. Types 4 and 5 load the same
        // drawable and differ only in the string.
        if (type == 1) {
            binding.title.setText(context.getResources().getString(R.string.gac_28));
            binding.title2.setText(context.getResources().getString(R.string.gac_28));
            Glide.with(context).load(R.drawable.xls).into(binding.exportLogo);
        } else if (type == 2) {
            binding.title.setText(context.getResources().getString(R.string.gac_29));
            binding.title2.setText(context.getResources().getString(R.string.gac_29));
            Glide.with(context).load(R.drawable.psf).into(binding.exportLogo);
        } else if (type == 3) {
            binding.title.setText(context.getResources().getString(R.string.gac_30));
            binding.title2.setText(context.getResources().getString(R.string.gac_30));
            Glide.with(context).load(R.drawable.kml).into(binding.exportLogo);
        } else if (type == 4) {
            binding.title.setText(context.getResources().getString(R.string.gac_31));
            binding.title2.setText(context.getResources().getString(R.string.gac_31));
            Glide.with(context).load(R.drawable.json).into(binding.exportLogo);
        } else if (type == 5) {
            binding.title.setText(context.getResources().getString(R.string.gac_108));
            binding.title2.setText(context.getResources().getString(R.string.gac_108));
            Glide.with(context).load(R.drawable.json).into(binding.exportLogo);
        }

        binding.mainRl.setOnClickListener(v -> dismiss());
        // The empty listener makes the inner panel consume its own taps, so only taps on the
        // surrounding area reach mainRl and dismiss.
        binding.centerRl.setOnClickListener(v -> {
        });
        // Neither button dismisses the dialog; the caller decides whether to close it after the
        // callback.
        binding.premium.setOnClickListener(v -> callback.clickPremium());
        binding.watchAds.setOnClickListener(v -> callback.clickWatchAds());

    }

    /**
     * Receives the two button taps. clickWatchAds is reached only if the watch-ads view is
     * visible.
     */
    public interface Callback {
        void clickPremium();

        void clickWatchAds();
    }
}
