/*
 * Builds the navigation drawer of the host activity as a ListView whose header holds the account
 * panel, share, rate and privacy buttons, backup, restore, KML/KMZ import and the menu rows. The
 * constructor only stores the activity and styles the list. setHeaderData must be called next to
 * inflate and bind the header, wire its clicks and then attach the adapter. The host activity and
 * the header views are held in static fields, so the static sign-in helpers (setLogin,
 * afterSignin, Logout, updateUI) can refresh the panel, but they work only after a header has been
 * bound. Menu row clicks and the import choice go to the host through OnHeaderClickListener.
 * Sign-in and restore results come back to the host's onActivityResult under REQUEST_CODE_SIGN_IN
 * and REQUEST_CODE_RESTORE.
 */
package kbk.maparea.measure.geo.drawerview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kbk.maparea.measure.geo.BackupFol.BackupAct;
import kbk.maparea.measure.geo.BackupFol.KmlImport;
import kbk.maparea.measure.geo.BackupFol.RestoreAct;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.activity.Geo_Map;
import kbk.maparea.measure.geo.activity.PrivacyPage;
import kbk.maparea.measure.geo.adapter.Select_Adapter;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.databinding.SelectPopupBinding;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_GlobalMenuView extends ListView implements View.OnClickListener {

    /**
     * Host activity, static so the static sign-in helpers can use it; each new instance replaces
     * it, so the helpers act on the most recently created menu's activity.
     */
    private static Activity mContext;

    /**
     * Handles only the header rows registered with this view. Nothing happens, not even
     * navigation, until setOnHeaderClickListener has been called. The saved list and the settings
     * open through the hosting map (Geo_Map or the older Geo_MapsActivity), and so does the
     * property list.
     */
    @Override
    public void onClick(View view) {
        if (onHeaderClickListener != null) {
            onHeaderClickListener.onGlobalMenuHeaderClick(view);
            // lay1 only notifies the listener. The other three rows also route into the map.
            switch (view.getId()) {
                case R.id.lay2:
                    onHeaderClickListener.MenuSavedMeasureList();
                    return;
                case R.id.lay8:
                    onHeaderClickListener.PropertyList();
                    return;
                case R.id.lay3:
                    onHeaderClickListener.MenuSetting();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Implemented by the host activity, which setOnHeaderClickListener casts to this type; a host
     * that does not implement it fails with ClassCastException there.
     */
    public interface OnHeaderClickListener {
        void onGlobalMenuHeaderClick(View view);

        void MenuSavedMeasureList();

        void MenuSetting();

        void PropertyList();

        /**
         * selectDialog passes KmlImport.FILE_TYPE as the first argument and the chosen list entry
         * (KmlImport.FILE_KML or FILE_KMZ) as the second.
         */
        void clickImport(String path, String uri);
    }

    /**
     * Static header views written by init(View) and read by the static updateUI; they stay null
     * until setHeaderData has run once.
     */
    static ImageView i1, i2, i3, ilog, i8;
    static CircleImageView i4;
    ImageView imgshare, imgrate, imgpp, imgbc, imgrc, imgkml;
    ImageView drawer_close, ivmeasure, ivmap, ivsettings;
    LinearLayout lay1, lay2, lay3, laylog, lay8;
    static LinearLayout layaccdetail, layappdetail;
    TextView setappname;
    static TextView setemail;
    static TextView setlog;
    static TextView setname;
    static TextView setalphabet;
    /**
     * Storage permissions requested through Geo_Map.checkPermission each time a header is bound.
     */
    String[] permission =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    LinearLayout laybackup, layrestore, laymaindrawer, layKml;
    RelativeLayout b1, b2, b3;

    /**
     * Time of the last accepted share tap, in elapsedRealtime milliseconds, used for the 1500 ms
     * debounce.
     */
    private long mLastClickTime = 0;
    private Geo_GlobalMenuAdapter globalMenuAdapter;
    private OnHeaderClickListener onHeaderClickListener;


    /**
     * Does not build the header or the adapter; callers must follow with setHeaderData.
     */
    public Geo_GlobalMenuView(Activity context) {
        super(context);
        mContext = context;
        adsLoadUtil = new AdsLoadUtil(mContext);
        init();
    }


    private void init() {
        // Transparent zero-height dividers remove the lines between rows.
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setDivider(getResources().getDrawable(android.R.color.transparent));
        setDividerHeight(0);
    }

    private void setupAdapter() {
        this.globalMenuAdapter = new Geo_GlobalMenuAdapter(getContext());
        setAdapter(globalMenuAdapter);
    }

    /**
     * Every id looked up here must exist in the header layout, because resize sets layout params
     * on each view right afterwards and a null view would throw there.
     */
    void init(View headerView) {

        imgshare = headerView.findViewById(R.id.imgshare);
        imgrate = headerView.findViewById(R.id.imgrate);
        imgpp = headerView.findViewById(R.id.imgpp);
        imgbc = headerView.findViewById(R.id.img_bc);
        imgrc = headerView.findViewById(R.id.img_rc);
        imgkml = headerView.findViewById(R.id.img_kml);
        drawer_close = headerView.findViewById(R.id.drawer_close);
        b1 = headerView.findViewById(R.id.b1);
        b2 = headerView.findViewById(R.id.b2);
        b3 = headerView.findViewById(R.id.b3);
        laybackup = headerView.findViewById(R.id.laybackup);
        layrestore = headerView.findViewById(R.id.layRestore);
        layKml = headerView.findViewById(R.id.layKml);
        laymaindrawer = headerView.findViewById(R.id.laymaindrawer);

        i1 = headerView.findViewById(R.id.i1);
        i2 = headerView.findViewById(R.id.i2);
        i8 = headerView.findViewById(R.id.i8);
        i3 = headerView.findViewById(R.id.i3);
        ilog = headerView.findViewById(R.id.ilog);
        lay1 = headerView.findViewById(R.id.lay1);
        lay2 = headerView.findViewById(R.id.lay2);
        lay8 = headerView.findViewById(R.id.lay8);
        lay3 = headerView.findViewById(R.id.lay3);
        laylog = headerView.findViewById(R.id.laylog);
        i4 = headerView.findViewById(R.id.i4);
        setalphabet = headerView.findViewById(R.id.setalphabet);
        setlog = headerView.findViewById(R.id.setlog);
        setname = headerView.findViewById(R.id.setname);
        setemail = headerView.findViewById(R.id.setemail);
        layappdetail = headerView.findViewById(R.id.layappdetail);
        layaccdetail = headerView.findViewById(R.id.layaccdetail);


        setappname = headerView.findViewById(R.id.setappname);
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "Montserrat-Medium.otf");
        setappname.setTypeface(tf);
        setname.setTypeface(tf);

        resize();

        Geo_Map.checkPermission(mContext, permission);

    }


    /**
     * Utils.getParam returns RelativeLayout params and Utils.getParaml returns LinearLayout
     * params, each built from a width and height pair, and the type chosen must match each view's
     * parent. A single params object is shared by several views, so changing it later changes all
     * of them at once.
     */
    void resize() {

        //Top Bar Button Size
        RelativeLayout.LayoutParams paratop = Utils.getParam(mContext, 63, 60);
        // The rule is added once to the shared object, so all three top buttons are centred
        // vertically.
        paratop.addRule(RelativeLayout.CENTER_VERTICAL);
        imgshare.setLayoutParams(paratop);
        imgrate.setLayoutParams(paratop);
        imgpp.setLayoutParams(paratop);

        LinearLayout.LayoutParams paraButton = Utils.getParaml(mContext, 63, 60);
        imgbc.setLayoutParams(paraButton);
        imgrc.setLayoutParams(paraButton);
        imgkml.setLayoutParams(paraButton);

        i1.setLayoutParams(paraButton);
        i2.setLayoutParams(paraButton);
        i8.setLayoutParams(paraButton);
        i3.setLayoutParams(paraButton);
        ilog.setLayoutParams(paraButton);

        // The whole drawer panel is given the 768 by 1920 size.
        LinearLayout.LayoutParams paralcoA1 = Utils.getParaml(mContext, 768, 1920);
        laymaindrawer.setLayoutParams(paralcoA1);

        RelativeLayout.LayoutParams paraBack = Utils.getParam(mContext, 60, 60);
        drawer_close.setLayoutParams(paraBack);

        // The initial letter and the avatar image get the same 180 by 180 params, so both fill the
        // same box.
        RelativeLayout.LayoutParams paraIY = Utils.getParam(mContext, 180, 180);

        setalphabet.setLayoutParams(paraIY);
        i4.setLayoutParams(paraIY);

        // One params object sizes every drawer row, including backup, restore, import, the three
        // bottom buttons and the sign-in row.
        LinearLayout.LayoutParams paradraweroption = Utils.getParaml(mContext, 650, 120);
        lay1.setLayoutParams(paradraweroption);
        lay2.setLayoutParams(paradraweroption);
        lay8.setLayoutParams(paradraweroption);
        lay3.setLayoutParams(paradraweroption);
        laybackup.setLayoutParams(paradraweroption);
        layrestore.setLayoutParams(paradraweroption);
        layKml.setLayoutParams(paradraweroption);

        b1.setLayoutParams(paradraweroption);
        b2.setLayoutParams(paradraweroption);
        b3.setLayoutParams(paradraweroption);
        laylog.setLayoutParams(paradraweroption);
    }

    private void setupHeader() {
        setHeaderDividersEnabled(true);

        // Inflated with a null root, so the layout params of the header's root come from the
        // ListView when it is added, not from the XML parent.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_global_menu_header, null);
        init(v);
        // Passing true only refreshes the panel if an account is already signed in; it never
        // starts the sign-in screen.
        setLogin(true);

        b1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1500 ms of the last accepted one is ignored: taps at 10,000 and
                // 11,000 ms open the chooser once, while a third at 11,600 ms opens it again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String link = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
                mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));


            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: link opens the store app; if no activity can handle it, the
                    // ActivityNotFoundException leads to the web store address instead.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));

                }

            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PrivacyPage.class));
            }
        });


        laybackup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are initialised on every tap before the purchase flag is read, so
                // the check needs no earlier setup.
                SpManager.initializingSharedPreference(mContext);
                if (SpManager.getIsPurchase()) {
                    mContext.startActivity(new Intent(mContext, BackupAct.class));

                } else {
                    // Without a purchase the user is sent to the subscription screen instead of
                    // backup.
                    mContext.startActivity(new Intent(new Intent(mContext, AppSubscriptionActivity.class).setFlags(536870912)));


                }


            }
        });


        layrestore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                SpManager.initializingSharedPreference(mContext);

                if (SpManager.getIsPurchase()) {
                    // Started on the host activity, so the result reaches the host's
                    // onActivityResult with REQUEST_CODE_RESTORE.
                    mContext.startActivityForResult(new Intent(mContext, RestoreAct.class), REQUEST_CODE_RESTORE);

                } else {
                    mContext.startActivity(new Intent(new Intent(mContext, AppSubscriptionActivity.class).setFlags(536870912)));


                }
            }
        });

        layKml.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                selectDialog();

            }
        });

        drawer_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes drawers through the static layout held on Geo_Map, not through this
                // view's parent.
                Geo_Map.drawerLayout.closeDrawers();
            }
        });

        // These four rows go to this class's onClick, which forwards them to the registered
        // listener.
        lay1.setOnClickListener(this);
        lay2.setOnClickListener(this);
        lay8.setOnClickListener(this);
        lay3.setOnClickListener(this);

        laylog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scope set is empty, so containsAll is always true and the test only asks
                // whether a last signed-in account exists; if one does the row signs out,
                // otherwise it starts sign-in.
                Set<Scope> requiredScopes = new HashSet<>(2);
                GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(mContext);
                if (signInAccount != null && signInAccount.getGrantedScopes().containsAll(requiredScopes)) {
                    Logout();

                } else {
                    setLogin(false);
                }
            }
        });

        // The header is added only after all its listeners are wired.
        addHeaderView(v);

    }


    /**
     * The parameter shadows the static field and is not stored in it. Must be called before any
     * item in the import dialog is tapped, because that tap calls the listener without a null
     * check.
     */
    public void setOnHeaderClickListener(Geo_BaseActivity mContext) {
        this.onHeaderClickListener = (OnHeaderClickListener) mContext;
    }

    /**
     * The header is added before the adapter is set, the order that ListView requires on older
     * Android releases for addHeaderView.
     */
    public void setHeaderData() {
        setupHeader();
        setupAdapter();
    }


    /**
     * With false and no signed-in account, it launches Google sign-in asking for profile and
     * email; the result goes to the host's onActivityResult under REQUEST_CODE_SIGN_IN. With true
     * it only refreshes an existing sign-in.
     */
    static void setLogin(Boolean iscall) {

        Log.d("TAG", "setLogin: " + iscall);
        Set<Scope> requiredScopes = new HashSet<>(2);
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(mContext);
        if (signInAccount != null && signInAccount.getGrantedScopes().containsAll(requiredScopes)) {
            updateUI();
        } else {

            // Nothing happens here, so the panel keeps whatever state it already shows.
            if (iscall) {

            } else {
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                        requestProfile().
                        requestEmail().build();
                GoogleSignInClient client = GoogleSignIn.getClient(mContext, signInOptions);
                // start authorization UI flow:
                mContext.startActivityForResult(client.getSignInIntent(), REQUEST_CODE_SIGN_IN);
            }
        }
    }

    /**
     * The argument is ignored; this only redraws the panel from the last signed-in account.
     */
    public static void afterSignin(Boolean iscall) {

        updateUI();
    }

    protected static final int REQUEST_CODE_SIGN_IN = 105;
    public static final int REQUEST_CODE_RESTORE = 200;


    /**
     * The completion listener is registered with the activity, so Play services drops it when that
     * activity stops, and the panel switches to the signed-out state once signOut finishes.
     */
    static void Logout() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);

        mGoogleSignInClient.signOut()
                .addOnCompleteListener(mContext, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        updateUI();
                    }
                });
    }

    /**
     * Shows either the account state or the signed-out state in the static header views, so
     * init(View) must have run first.
     */
    static void updateUI() {
        Set<Scope> requiredScopes = new HashSet<>(2);
        final GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(mContext);

        if (signInAccount != null && signInAccount.getGrantedScopes().containsAll(requiredScopes)) {

            android.util.Log.e("AAA", "LogIN");
            signInAccount.getAccount();
            android.util.Log.e("AAA", "Log in success");
            String personName = signInAccount.getDisplayName();
            String personEmail = signInAccount.getEmail();
            signInAccount.getPhotoUrl();
            android.util.Log.e("AAA", "Name : " + personName);
            setname.setText(personName);
            setemail.setText(personEmail);
            try {
                // isEmpty rules out null and "", so substring(0, 1) always has a character: "alex"
                // shows "A".
                if (!TextUtils.isEmpty(personName)) {
                    setalphabet.setText(personName.substring(0, 1).toUpperCase());
                }
            } catch (Exception e) {

            }

            setlog.setText(R.string.log_out);
            i4.setImageResource(R.drawable.img_alphabet);
            ilog.setImageResource(R.drawable.logout);

            // Signed in hides the app details and shows the account details; the else branch
            // reverses both.
            layappdetail.setVisibility(View.GONE);
            layaccdetail.setVisibility(View.VISIBLE);
        } else {
            Log.e("AAA", "LogIN reuired");
            setlog.setText(R.string.sign_in);
            ilog.setImageResource(R.drawable.login);

            // Clears the texts so a previous account's name, email and initial do not remain after
            // sign-out.
            setname.setText("");
            setemail.setText("");
            setalphabet.setText("");
            i4.setImageResource(R.drawable.id_icn);
            layappdetail.setVisibility(View.VISIBLE);
            layaccdetail.setVisibility(View.GONE);

        }
    }

    /**
     * Offers the two import formats in a list; tapping one hands it to the host's clickImport and
     * closes the dialog.
     */
    void selectDialog() {

        SelectPopupBinding selectPopupBinding;
        selectPopupBinding = SelectPopupBinding.inflate(mContext.getLayoutInflater());
        Dialog dialog = new Dialog((Activity) mContext);
        // The no-title feature is requested before setContentView, since window features cannot be
        // requested after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(selectPopupBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Captured by the item listener, which maps the tapped position back to its entry:
        // position 0 gives FILE_KML, position 1 gives FILE_KMZ.
        ArrayList<String> array_list = new ArrayList<>();
        array_list.add(KmlImport.FILE_KML);
        array_list.add(KmlImport.FILE_KMZ);
        Select_Adapter adapter = new Select_Adapter(mContext, array_list);

        selectPopupBinding.list.setAdapter(adapter);
        selectPopupBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onHeaderClickListener.clickImport(KmlImport.FILE_TYPE, array_list.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Created in the constructor from the host activity.
     */
    AdsLoadUtil adsLoadUtil;
}
