// Stand-in for Google's CameraView sample (a device): takePicture hands its callbacks a JPEG of one solid colour.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens no camera. takePicture posts a JPEG of one solid colour to a snapshot of the callbacks on
 * the main looper, instead of a real photograph.
 */
public class CameraView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int flash = FLASH_OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void start() {
        opened = true;
    }

    public void stop() {
        opened = false;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Only while started; the picture is the view's size (640x480 before layout), white with the flash on. */
    public void takePicture() {
        if (!opened) return;
        Bitmap bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 640, getHeight() > 0 ? getHeight() : 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(flash == FLASH_ON ? Color.WHITE : Color.DKGRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] data = out.toByteArray();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) callback.onPictureTaken(this, data);
        });
    }

    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
