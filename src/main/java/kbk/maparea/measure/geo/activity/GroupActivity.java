/*
 * Lists the user's groups from the assets database in a single-column list and lets the user add,
 * rename, recolor, delete and show or hide them. onCreate wires the header buttons and the
 * adapter. getData reloads the shared groupColors list from a cursor after every write, then
 * refreshes the adapter and the all-visible icon. setGroup opens the create/edit dialog, and its
 * swatch opens ColorDialog, which writes the picked color into the shared fillColor field and
 * tints myView, so ColorDialog relies on setGroup having bound myView first. A banner ad is
 * requested in onCreate and hidden again by onResume when its flag matches.
 */
package kbk.maparea.measure.geo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.GroupEditAdapter;
import kbk.maparea.measure.geo.ads.AdsBannerUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityGroupBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.model.GroupColor;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Ui;

public class GroupActivity extends BaseActivity {
    ImageView back, add, all_visible;
    RecyclerView group_list;
    Activity mContext;
    /**
     * fillColor is the color the open group dialog will save: a fresh marker color on add, the
     * row's color on edit, or whatever ColorDialog's OK commits; tfcolor holds the picker's live
     * color until OK copies it into fillColor.
     */
    int fillColor, tfcolor;
    GroupEditAdapter groupEditAdapter;
    /**
     * The adapter is built on this same list object, so getData clears and refills it in place
     * instead of replacing it; an index in this list is the position that checkName skips.
     */
    ArrayList<GroupColor> groupColors = new ArrayList<>();
    ActivityGroupBinding binding;
    private FrameLayout adContainerView;
    /**
     * These are fields so ColorDialog can tint the swatch of the group dialog that is currently
     * open; each setGroup call rebinds them to its own dialog's views.
     */
    ImageView myView, arrow;
    @Override
    protected void onResume() {
        // On every resume, when the banner flag equals "11", the banner root, shimmer and
        // container are all hidden; any exception here is swallowed, so a failure leaves the
        // banner as it was.
        super.onResume();
        try {
            if (AdsVariable.banner_group_screen.equalsIgnoreCase("11")){
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be inflated before setContentView and before the banner code below, which
        // reaches every banner view through it.
        binding = ActivityGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Resizer.sendFirebaseEvent(GroupActivity.this, "GroupActivity");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        //----------- BANNER ADD------------
        if (AdsVariable.banner_group_screen.equals("11")) {
            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
        } else {
            binding.mainbanner.shimmerEffect.startShimmer();
        }
        new AdsBannerUtils(getApplicationContext()).callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_group_screen, GroupActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // A loaded banner is shown only if a network is connected when this callback runs;
                // otherwise the banner root and shimmer are hidden.
                if (isNetworkAvailable()) {
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                }else {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });
        Resizer.setSize(findViewById(R.id.noData), 1000, 600, true);
        back = findViewById(R.id.back);
        add = findViewById(R.id.add);
        all_visible = findViewById(R.id.all_visible);
        group_list = findViewById(R.id.group_list);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new group starts from a fresh marker color; update false sends setGroup down
                // the insert path, and position -1 matches no list index, so checkName compares
                // the name against every existing group.
                fillColor = MyApplication.getColorForMarker();
                setGroup(false, "", "", fillColor, -1);

            }
        });

        all_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If at least one group is visible, every group is set to 0; only when none is
                // visible are all set to 1. Each row is written on its own, and the list is
                // reloaded once afterwards so the icon matches the stored state.
                if (checkVisible()) {
                    for (int i = 0; i < groupColors.size(); i++) {
                        changeAllVisibility(groupColors.get(i), 0);
                    }
                } else {
                    for (int i = 0; i < groupColors.size(); i++) {
                        changeAllVisibility(groupColors.get(i), 1);
                    }
                }
                getData();
            }
        });
        // A span count of 1 makes the grid lay rows out as a single column.
        group_list.setLayoutManager(new GridLayoutManager(mContext, 1));
        groupEditAdapter = new GroupEditAdapter(mContext, groupColors);
        group_list.setAdapter(groupEditAdapter);
        // getData must run after groupEditAdapter is assigned, because it calls
        // notifyDataSetChanged on that field and would throw on null before it.
        getData();
        fillColor = MyApplication.getColorForMarker();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline; otherwise the result is the network's connected
        // state.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Rebuilds groupColors from db.getAllGroup, reading column 0 as id, 1 as name, and 2 and 3
     * (color and visibility) as strings parsed to int. An empty cursor, or any exception such as a
     * non-numeric color, hides the list; rows added before an exception stay in groupColors. The
     * cursor and helper are closed in finally either way, then the adapter is notified and the
     * header icon picks on or off from checkVisible.
     */
    void getData() {
        groupColors.clear();
        Geo_AssetsDataBaseHelper db = null;
        Cursor groupData = null;
        try {
            db = new Geo_AssetsDataBaseHelper(mContext);
            groupData = db.getAllGroup();
            if (groupData.getCount() > 0) {
                group_list.setVisibility(View.VISIBLE);
                if (groupData.moveToFirst()) {
                    do {
                        String id = groupData.getString(0);
                        String name = groupData.getString(1);
                        // Colors are written as "" + fillColor, so opaque ARGB values are stored
                        // as negative decimals; for example "-1" parses back to -1, the same int
                        // that was saved.
                        int color = Integer.parseInt(groupData.getString(2));
                        int visible = Integer.parseInt(groupData.getString(3));
                        groupColors.add(new GroupColor(id, name, color, visible));
                    } while (groupData.moveToNext());
                }
            } else {
                group_list.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("999999", e.toString());
            group_list.setVisibility(View.GONE);
        } finally {
            if (groupData != null)
                groupData.close();
            if (db != null)
                db.close();
        }
        groupEditAdapter.notifyDataSetChanged();
        if (checkVisible())
            all_visible.setImageResource(R.drawable.ic_visibility_on);
        else
            all_visible.setImageResource(R.drawable.ic_visibility_off);
    }
    /**
     * Opens the create/edit dialog. update chooses between renaming an existing group (groupId and
     * its old name) and inserting a new one. position is the row's index, so checkName ignores the
     * group's own current name. The color passed in becomes fillColor and is saved on OK unless
     * ColorDialog replaces it.
     */
    public void setGroup(boolean update, String groupId, String name, int color, int position) {
        int layout;
            layout = R.layout.create_group;
        Dialog dialog = new Dialog(GroupActivity.this, R.style.Theme_TransparentDialog);
        dialog.setContentView(layout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        RelativeLayout main = dialog.findViewById(R.id.main);
        // The empty listener makes the root clickable, so taps on it are consumed and do nothing.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        LinearLayout bg_lay = dialog.findViewById(R.id.mainLay);
        LinearLayout mainLay = dialog.findViewById(R.id.colorLay);
        myView = dialog.findViewById(R.id.myView);
        arrow = dialog.findViewById(R.id.arrow);
        EditText edit_group_name = dialog.findViewById(R.id.edit_group_name);
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);
        ImageView ivok = dialog.findViewById(R.id.ivok);
        ImageView iv_arrow = dialog.findViewById(R.id.arrow);
        MyApplication.setSize(bg_lay, 836, 732, false);
        MyApplication.setSize(edit_group_name, 732, 124, false);
        MyApplication.setSize(edit_group_name, 732, 124, false);
        MyApplication.setSize(myView, 66, 66, false);
        MyApplication.setMargin(myView, 0, 0, 15, 0, false);
        MyApplication.setSize(iv_arrow, 50, 50, false);
        MyApplication.setMargin(iv_arrow, 0, 0, 15, 0, false);
        MyApplication.setSize(ivcancel, 340, 110, false);
        MyApplication.setSize(ivok, 340, 110, false);
        MyApplication.setSize(mainLay, 756, 148, false);
        MyApplication.setMargin(mainLay, 0, 15, 0, 0, false);
        int pad = MyApplication.w(17);
        mainLay.setPadding(pad, pad, pad, pad);
        edit_group_name.setText(name);
        myView.setColorFilter(color);
        // fillColor is reset to this dialog's color so that a color picked in an earlier dialog
        // does not carry into this one.
        fillColor = color;
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String group = edit_group_name.getText().toString();
                // The name must first contain at least one ASCII letter or digit, and then must
                // not exactly equal (case-sensitively) another group's name; either failure keeps
                // the dialog open with an error shown on the field.
                if (hasChar(group)) {
                    if (!checkName(group, position)) {
                        try {
                            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(mContext);
                            if (update) {
                                //rename the group's entries and the group itself, with the chosen
                                // color
                                db.updateGroupDataMain(name, group, "" + fillColor);
                                db.updateGroupData(groupId, group, "" + fillColor);
                            } else {
                                //add new group into databases
                                db.addGroupData(group, "" + fillColor);
                                dialog.dismiss();
                            }
                            db.close();
                        } catch (Exception e) {
                            edit_group_name.setError("Error");
                            Log.e("999999", e.toString());
                        }
                        // The list is reloaded from the database after the write, so the rows show
                        // the stored name and color rather than the dialog's values.
                        getData();
                        dialog.dismiss();
                    } else
                        edit_group_name.setError("Name Exist");
                } else {
                    edit_group_name.setError("Invalid");
                }
            }
        });
        // The swatch and the arrow both open the same picker, which starts from the current
        // fillColor.
        myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorDialog();
            }
        });
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorDialog();
            }
        });
        dialog.show();
    }

    /**
     * Asks for confirmation. On yes, the group's entries are first reassigned to the name "No
     * Group" with a freshly drawn marker color, and then the group row is deleted by id. Database
     * errors are only logged, and the list is reloaded and the dialog closed in either case.
     */
    public void deleteAlert(GroupColor data) {
        Dialog dialog = new Dialog(GroupActivity.this, R.style.Theme_TransparentDialog);
        dialog.setContentView(R.layout.delete_popup);
        LinearLayout layout = dialog.findViewById(R.id.mainLay);
        ImageView no = dialog.findViewById(R.id.no);
        ImageView yes = dialog.findViewById(R.id.yes);
        MyApplication.setSize(layout, 836, 548, false);
        MyApplication.setSize(no, 340, 110, false);
        MyApplication.setSize(yes, 340, 110, false);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(mContext);
                    fillColor = MyApplication.getColorForMarker();
                    db.updateGroupDataMain(data.getName(), "No Group", "" + fillColor);
                    db.deleteGroup(data.getId());
                    db.close();
                } catch (Exception e) {
                    Log.e("999999", e.toString());
                }
                getData();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Returns true if any group other than index p has exactly the name s. With names [A, B],
     * checkName("A", 0) is false because the own row is skipped, while checkName("A", 1) is true;
     * p = -1 checks every row.
     */
    boolean checkName(String s, int p) {
        boolean contain = false;
        for (int i = 0; i < groupColors.size(); i++) {
            if (p != i) {
                if (groupColors.get(i).getName().equals(s)) {
                    contain = true;
                }
            }
        }
        return contain;
    }

    /**
     * The picker, old swatch and new swatch all start at fillColor. tfcolor follows both the
     * changed and selected listeners, and only OK copies it into fillColor and tints myView, so
     * close and cancel leave the group dialog's color untouched.
     */
    void ColorDialog(){
        Dialog dialog = new Dialog(mContext,R.style.Theme_Transparent);
        dialog.setContentView(R.layout.color_dialog_new);
        LinearLayout main = dialog.findViewById(R.id.lineardialog);
        RelativeLayout rel_title = dialog.findViewById(R.id.reltitle);
        TextView tvtitle = dialog.findViewById(R.id.tvtitle);
        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        ColorPickerView pickerView = dialog.findViewById(R.id.color_picker_view);
        LightnessSlider lightnessSlider = dialog.findViewById(R.id.v_lightness_slider);
        AlphaSlider alphaSlider = dialog.findViewById(R.id.v_alpha_slider);
        LinearLayout linearbtn = dialog.findViewById(R.id.linearbtn);
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);
        ImageView ivok = dialog.findViewById(R.id.ivok);
        ImageView ivarrow = dialog.findViewById(R.id.ivcarrow);
        View vnew = dialog.findViewById(R.id.vnewColor);
        View vold = dialog.findViewById(R.id.voldColor);
        Ui.setWidthAsHeight(mContext,main,850,1100);
        Ui.setHeight(mContext,rel_title,98);
        Ui.setHeightAsBoth(mContext,ivclose,60);
        Ui.setMargins(mContext,ivclose,0,0,25,0);
        Ui.setMargins(mContext,pickerView,0,30,0,30);
        Ui.setHeight(mContext,lightnessSlider,80);
        Ui.setHeight(mContext,alphaSlider,80);
        Ui.setMargins(mContext,lightnessSlider,40,30,40,0);
        Ui.setMargins(mContext,alphaSlider,40,0,40,0);
        Ui.setHeightWidth(mContext,vold,125,68);
        Ui.setHeightWidth(mContext,vnew,125,68);
        Ui.setHeightWidth(mContext,ivarrow,100,49);
        Ui.setMargins(mContext,ivarrow,60,0,60,0);
        Ui.setMargins(mContext,linearbtn,0,38,0,38);
        Ui.setHeightWidth(mContext,ivcancel,260,84);
        Ui.setHeightWidth(mContext,ivok,260,84);

        vold.setBackgroundColor(fillColor);
        vnew.setBackgroundColor(fillColor);
        pickerView.setInitialColor(fillColor,true);
        tfcolor = fillColor;
        // The sliders are bound to the picker, so moving them changes the picker's lightness and
        // alpha and fires its color listeners.
        lightnessSlider.setColorPicker(pickerView);
        alphaSlider.setColorPicker(pickerView);
        pickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                tfcolor = selectedColor;
                vnew.setBackgroundColor(selectedColor);
            }
        });
        pickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                tfcolor = selectedColor;
                vnew.setBackgroundColor(selectedColor);
            }
        });

        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fillColor = tfcolor;
                // SRC_IN paints the drawable's opaque area in the picked color while keeping its
                // shape.
                PorterDuffColorFilter filter = new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN);

                getResources().getDrawable(R.drawable.color_inside).setColorFilter(filter);

                myView.setColorFilter(fillColor);
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    boolean hasChar(String s){
        // True when s contains at least one ASCII digit, uppercase letter or lowercase letter: "a
        // b" passes, while "  ", "--" or a name of only non-ASCII letters fails.
        return s.matches(".*[0-9].*") || s.matches(".*[A-Z].*") || s.matches(".*[a-z].*");
    }
    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK with an empty intent on every back, including the header
        // back button, whether or not anything changed.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Flips one group: a visible value of 1 becomes 0, and any other value becomes 1. The list is
     * reloaded only if the write succeeds; a failure is just logged.
     */
    public void changeVisibility(GroupColor data) {
        try {
            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(mContext);
            if (data.getVisible() == 1)
                db.updateGroupVisibility(data.getId(), 0);
            else
                db.updateGroupVisibility(data.getId(), 1);
            db.close();
            getData();
        } catch (Exception e) {
            Log.e("999999", e.toString());
        }
    }


    /**
     * Writes one group's flag without reloading, so a loop over many groups can reload once at the
     * end.
     */
    public void changeAllVisibility(GroupColor data, int visible) {
        try {
            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(mContext);
            db.updateGroupVisibility(data.getId(), visible);
            db.close();
        } catch (Exception e) {
            Log.e("999999", e.toString());
        }
    }

    /**
     * Returns true as soon as one group has visible == 1, so it means "any visible", not "all
     * visible". An empty list gives false: the icon shows off, and a click sets nothing because
     * there are no rows.
     */
    boolean checkVisible() {
        boolean allVisible = false;
        for (int i = 0; i < groupColors.size(); i++) {
            if (groupColors.get(i).getVisible() == 1) {
                allVisible = true;
                break;
            }
        }
        return allVisible;
    }
}
