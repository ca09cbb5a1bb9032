/*
 * Shows a modal dialog with a transparent window whose inner panel has a close button and a delete
 * button, and hands the delete tap to the caller through Callback. show(Callback) stores the
 * callback and then shows the dialog, so it has to be used instead of plain show(). The dialog
 * closes through the close button or a tap on the surrounding layout; the key listener swallows
 * the back key.
 */
package kbk.maparea.measure.geo.newFun;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.IapAlertDialogLayoutBinding;
import kbk.maparea.measure.geo.utils.Resizer;

public class IAPAlertDialog extends Dialog {

    public Context context;
    public Callback callback;
    public IapAlertDialogLayoutBinding binding;

    public IAPAlertDialog(Context context) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
    }

    public void show(Callback callback) {
        this.callback = callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = IapAlertDialogLayoutBinding.inflate(getLayoutInflater());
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
        Resizer.setSize(binding.centerRl, 885, 700, true);
        Resizer.setSize(binding.close, 50, 50, true);
        Resizer.setSize(binding.modelImage, 136, 136, true);
        Resizer.setSize(binding.delete, 510, 128, true);
        Resizer.setMargin(binding.close, 50, 50, 50, 50);

        // Window-level outside taps are turned off, so the full-screen outer layout dismisses the
        // dialog on tap instead.
        binding.mainRl.setOnClickListener(v -> dismiss());
        // The empty listener makes the inner panel consume its own taps, so they never reach
        // mainRl and do not dismiss.
        binding.centerRl.setOnClickListener(v -> {
        });
        binding.close.setOnClickListener(v -> dismiss());
        // The dialog stays open after the callback; the caller has to dismiss it if it should
        // close.
        binding.delete.setOnClickListener(v -> callback.clClick());
    }

    public interface Callback {
        void clClick();
    }
}
