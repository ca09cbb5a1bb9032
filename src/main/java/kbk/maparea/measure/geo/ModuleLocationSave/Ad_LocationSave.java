/*
 * Binds saved locations to RecyclerView rows. Each row shows a Google Static Maps thumbnail, the
 * address with a two-typeface label, and the coordinates. Four taps are handled: the row body
 * reports the item to OnItemClick, share sends a Google Maps link as text, delete removes the
 * record from the database and from the backing list and reports the new size, and info opens a
 * dialog with a larger map. The adapter works on the very list object passed in, so deletions also
 * change the caller's list. One click timestamp is shared by every button on every row to throttle
 * taps.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.CustomTypefaceSpan;
import kbk.maparea.measure.geo.utils.Utils;

public class Ad_LocationSave extends RecyclerView.Adapter<Ad_LocationSave.Holder> {
    Context cn;
    /**
     * Replaced by the list passed to the constructor, so remove() on delete mutates that same list
     * object.
     */
    ArrayList<ModelLocationSave> allloc = new ArrayList<>();
    /**
     * A scratch reference shared by binding and every click handler. Each bind overwrites it,
     * which is why the handlers look the model up again by position before using it.
     */
    ModelLocationSave modelLocationSave;
    OnItemClick onItemClick;
    /**
     * The elapsedRealtime, in milliseconds, of the last accepted tap on any row or button. Taps
     * within 1500 ms of it are ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Its length marks where the medium typeface ends and the light typeface begins in the address
     * spans. The constructor always replaces this default.
     */
    String prefix = "Address : ";

    /**
     * Host callbacks: onClickDelete receives the list size after removal (0 once the last row is
     * gone), and onClick receives the tapped position and its model.
     */
    public interface OnItemClick {
        void onClickDelete(int size);
        void onClick(int position, ModelLocationSave modelLocationSave);
    }

    public Ad_LocationSave(Context cn, ArrayList<ModelLocationSave> allloc, OnItemClick onItemClick) {
        this.cn = cn;
        this.allloc = allloc;
        this.onItemClick = onItemClick;
        // Without a Context the string resource cannot be read, so a fixed fallback label is used.
        if(cn!=null)
            prefix = cn.getResources().getString(R.string.address);
        else
            prefix = "Address\u2026";
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's XML layout params are not applied. That is
        // why bind sets explicit params on laymain.
        View v = LayoutInflater.from(cn).inflate(R.layout.ad_locationsave, null, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @SuppressLint("RecyclerView") final int position) {


        // Sizes come from the Utils and MyUtils helpers with fixed numbers (70, 1022x302, 270).
        // They are reapplied on every bind because row views are recycled.
        LinearLayout.LayoutParams paramsquareW = Utils.getParamsquareW(cn, 70);
        holder.btnshare.setLayoutParams(paramsquareW);
        holder.btndelete.setLayoutParams(paramsquareW);
        holder.btninfo.setLayoutParams(paramsquareW);

        LinearLayout.LayoutParams paramsL = MyUtils.getParamsL(cn, 1022, 302);
        paramsL.gravity = Gravity.CENTER;
        holder.laymain.setLayoutParams(paramsL);

        paramsquareW = Utils.getParamsquareW(cn, 270);
        holder.setthumb.setLayoutParams(paramsquareW);

        modelLocationSave = allloc.get(position);


        // The request asks for zoom 17, a 300x300 image and a mid-size red marker at the saved
        // coordinates. The API key is stored Base64-encoded in resources and decoded to a UTF-8
        // string here.
        String staticMapUrl = "http://maps.googleapis.com/maps/api/staticmap?";
        staticMapUrl = staticMapUrl + "zoom=" + 17;
        staticMapUrl = staticMapUrl + "&size=" + 300 + "x" + 300;
        staticMapUrl = staticMapUrl + "&maptype=" + "normal";
        staticMapUrl = staticMapUrl + "&markers=size:mid%7Ccolor:0xff0000" + "|" + modelLocationSave.getLatitute() + "," + modelLocationSave.getLongitute();
        staticMapUrl=staticMapUrl+"&key="+new String(Base64.decode(cn.getResources().getString(R.string.placesdkkey), Base64.DEFAULT), StandardCharsets.UTF_8);

        Uri uri = Uri.parse(staticMapUrl);
       // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
       // recycled row shows its new map.
       Glide.with(cn).load(uri).into(holder.setthumb);

        // This label is read from resources rather than from prefix. The spans below measure with
        // prefix.length(), and the two match whenever a non-null Context was given to the
        // constructor.
        String txt = cn.getResources().getString(R.string.address);
        txt = txt + modelLocationSave.getAddress();
        holder.setaddress.setText(txt);

        String latLngText = "(" + modelLocationSave.getLatitute() + "," + modelLocationSave.getLongitute() + ")";
        holder.setlatlng.setText(latLngText);

        Typeface mediumTypeface =Typeface.createFromAsset(cn.getAssets(), "Montserrat-Medium.otf");
        Typeface lightTypeface = Typeface.createFromAsset(cn.getAssets(), "Montserrat-Light.otf");
        SpannableStringBuilder str = new SpannableStringBuilder();

        str = new SpannableStringBuilder( str.append(txt));
        
        // With a 10-character prefix, the medium face covers indices 0–9 and the light face runs
        // from 10 to the end.
        str.setSpan(new CustomTypefaceSpan("", mediumTypeface),0,prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // medium typeface for the prefix
        // The light span ends at txt.length(), so it covers the whole address. For example, with a
        // 10-character label and a 25-character address it runs from 10 to 35.
        str.setSpan(
                new CustomTypefaceSpan("", lightTypeface), prefix.length(),
                txt.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // light typeface for the rest
        holder.setaddress.setText(str);
        holder.setlatlng.setTypeface(mediumTypeface);
        holder.setlt.setTypeface(mediumTypeface);

        holder.laymain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shared throttle: a tap anywhere in the list within 1.5 s of the last accepted
                // tap is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                // position is the value captured at bind time. The model is fetched again here
                // because the shared field may hold whichever row was bound last.
                modelLocationSave = allloc.get(position);
                onItemClick.onClick(position, modelLocationSave);
            }
        });

        holder.btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                modelLocationSave = allloc.get(position);
                LatLng latLng = new LatLng(modelLocationSave.latitute, modelLocationSave.longitute);
                // The link takes the form maps?q=loc:lat,lng followed by the address in
                // parentheses, for example loc:12.5,77.25 (Main St).
                String share = "http://maps.google.com/maps?q=loc:" +
                        latLng.latitude + "," + latLng.longitude +
                        " (" + modelLocationSave.getAddress() + ")";
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                MyUtils.sharetext(cn, share);
            }
        });

        holder.btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The database row is deleted before the list entry is removed. If anything
                    // throws, the exception is only logged, and the list update and callback are
                    // skipped, so the row stays on screen.
                    modelLocationSave = allloc.get(position);
                    Geo_AssetsDataBaseHelper mydb = new Geo_AssetsDataBaseHelper(cn);
                    mydb.deleteLocationSave(modelLocationSave.getId());
                    mydb.close();
                    allloc.remove(position);
                    onItemClick.onClickDelete(allloc.size());
                    // A full refresh rebinds the visible rows, so each one sets new listeners that
                    // capture its shifted position.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("AAA", "ADP DB Error" + e.toString());
                }

            }
        });

        holder.btninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                openInfoDialog(allloc.get(position));
            }
        });
    }

    /**
     * Shows a dialog for one location with a 444-size thumbnail, the coordinates and the styled
     * address. It uses the same map URL as the row and is dismissed by its OK button.
     */
    void openInfoDialog(ModelLocationSave modelLocationSave) {
        final Dialog dialog = new Dialog(cn);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_saveloc);
        LinearLayout laymain = dialog.findViewById(R.id.laymain);
        laymain.setLayoutParams(MyUtils.getParamsL(cn, 996, 1290));

        final ImageView setthumb = dialog.findViewById(R.id.setthumb);
        final TextView setaddress = dialog.findViewById(R.id.setaddress);
        final TextView setlatlng = dialog.findViewById(R.id.setlatlng);
        final TextView btnok = dialog.findViewById(R.id.btnok);
        final TextView setlt = dialog.findViewById(R.id.setlt);
        LinearLayout.LayoutParams paramsquareW = Utils.getParamsquareW(cn, 444);
        setthumb.setLayoutParams(paramsquareW);
        String s = "(" + modelLocationSave.getLatitute() + "," + modelLocationSave.getLongitute() + ")";
        setlatlng.setText(s);

        String staticMapUrl = "http://maps.googleapis.com/maps/api/staticmap?";
        staticMapUrl = staticMapUrl + "zoom=" + 17;
        staticMapUrl = staticMapUrl + "&size=" + 300 + "x" + 300;
        staticMapUrl = staticMapUrl + "&maptype=" + "normal";
        staticMapUrl = staticMapUrl + "&markers=size:mid%7Ccolor:0xff0000" + "|" + modelLocationSave.getLatitute() + "," + modelLocationSave.getLongitute();
        staticMapUrl=staticMapUrl+"&key="+new String(Base64.decode(cn.getResources().getString(R.string.placesdkkey), Base64.DEFAULT), StandardCharsets.UTF_8);

        Uri uri = Uri.parse(staticMapUrl);
        // Both callbacks return false, so Glide still handles a failure itself, or sets the loaded
        // image on setthumb as usual.
        Glide.with(cn).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(setthumb);

        // Unlike the row, this text starts with prefix itself, so the span boundary at
        // prefix.length() always lands at the end of the label.
        String txt = prefix + modelLocationSave.getAddress();
           Typeface mediumTypeface =Typeface.createFromAsset(cn.getAssets(), "Montserrat-Medium.otf");
        Typeface lightTypeface = Typeface.createFromAsset(cn.getAssets(), "Montserrat-Light.otf");
        SpannableStringBuilder str = new SpannableStringBuilder();

        str = new SpannableStringBuilder( str.append(txt));

        str.setSpan(new CustomTypefaceSpan("", mediumTypeface),0,prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // medium typeface for the prefix
        str.setSpan(
                new CustomTypefaceSpan("", lightTypeface), prefix.length(),
                txt.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // light typeface for the rest
        setaddress.setText(str);

        setlatlng.setTypeface(mediumTypeface);
        setlt.setTypeface(mediumTypeface);

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return allloc.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets content and
     * listeners.
     */
    class Holder extends RecyclerView.ViewHolder {
        LinearLayout laymain;
        TextView setaddress, setlatlng, setlt;
        ImageView btnshare, btndelete, setthumb, btninfo;

        public Holder(@NonNull View itemView) {
            super(itemView);

            laymain = itemView.findViewById(R.id.laymain);
            setaddress = itemView.findViewById(R.id.setaddress);
            btnshare = itemView.findViewById(R.id.btnshare);
            btndelete = itemView.findViewById(R.id.btndelete);
            setthumb = itemView.findViewById(R.id.setthumb);
            setlatlng = itemView.findViewById(R.id.setlatlng);
            btninfo = itemView.findViewById(R.id.btninfo);
            setlt = itemView.findViewById(R.id.setlt);
        }
    }
}
