/*
 * Hosts the app's tabbed main screen. onCreate binds the tab bar, shows the home fragment and
 * starts a DEXE_Url or DXE_Url request, choosing by whether a stored install id exists, and each
 * request is given the shared handler. Messages reaching that handler carry a urlConnectState code
 * in arg1, which selects an error dialog, a home refresh or a popup-id check. Tab clicks go
 * through selectTab, which resets every tab's look and then shows one of three lazily created
 * fragments in one container. The live-stream and share actions read the cached JSON under "DXAX"
 * only when its stored DataVersion matches the local app version.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.sdk.helper.AdHelper;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.application.HKM6Application;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.fragment.HomePageFragment;
import hk.braderix.m6.activity.lowvision.fragment.MyInfoFragment;
import hk.braderix.m6.activity.lowvision.fragment.UtilFragment;
import hk.braderix.m6.activity.lowvision.receiver.CIMPushManagerReceiver;
import hk.braderix.m6.activity.lowvision.server.SpeakerService;
import hk.braderix.m6.activity.lowvision.socket.cim.CIMPushManagerUtil;
import hk.braderix.m6.activity.lowvision.util.DEXE_Url;
import hk.braderix.m6.activity.lowvision.util.DXE_Url;
import hk.braderix.m6.activity.lowvision.util.Device.StringUtils;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.PUSH_SET_Url_V2;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.SharedPreferencesUtil;
import hk.braderix.m6.activity.lowvision.util.UpdateManager;
import hk.braderix.utils.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAdActivity implements View.OnClickListener, HomePageFragment.OnFragmentInteractionListener,
        MyInfoFragment.OnFragmentInteractionListener, UtilFragment.OnFragmentInteractionListener, urlConnectState {

    /**
     * Clickable tab containers. liveTab opens a confirmation dialog instead of switching
     * fragments; the other three call switchTab.
     */
    ViewGroup homeTab;
    ViewGroup liveTab;
    ViewGroup utilTab;
    ViewGroup myInfoTab;

    /**
     * Tab icons whose selected state selectTab resets and sets. homeButton's selected state also
     * decides whether tapping the home tab reloads data or switches back to home.
     */
    ImageButton homeButton;
    ImageButton secondTabButton;
    ImageButton drawTabButton;
    ImageButton updateTabButton;

    /**
     * Tab labels; selectTab turns all of them grey before colouring the active one.
     */
    TextView homeLabel;
    TextView utilLabel;
    TextView myInfoLabel;
    TextView secondTabLabel;
    /**
     * Created on first display and then kept for the life of the activity; later tab switches only
     * hide and show them.
     */
    HomePageFragment homePageFragment;
    UtilFragment utilFragment;
    MyInfoFragment myInfoFragment;

    TextView statusText;
    ImageView shareButton;

    /**
     * Set to this activity in onCreate before loadInitialData, because the dialogs and requests
     * built elsewhere use it as their Context.
     */
    Context activityContext;
    String installId;
    /**
     * Time of the last back press, in milliseconds. Starting at 0 means the first press is always
     * far more than 2000 ms later, so it only shows the toast.
     */
    private long lastBackPressTime = 0;

    ViewGroup overlayContainer;

    /**
     * Id from the most recent successful Lottie_Success response, compared with the id saved under
     * "lottie_show_id".
     */
    String popupId = "";

    AdHelper adHelper = AdHelper.getInstance();
    /**
     * Result of adHelper.initialize in onCreate; while false, the home-tab refresh skips the
     * interstitial.
     */
    boolean adsLoaded = false;

    /**
     * Registered in onCreate through registerPushReceiver and unregistered in onDestroy, so each
     * register has exactly one matching unregister.
     */
    private CIMPushManagerReceiver pushReceiver = new CIMPushManagerReceiver();



    /**
     * Every message first schedules the progress HUD to dismiss. The arg1 checks below are
     * separate ifs, so only the branch whose code matches does anything.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ProgressHudHelper.scheduleDismiss();

            // Connection failure for the DEXE_Url request. The dialog cannot be cancelled: Exit
            // finishes the activity, and Restart shows the dimmed HUD and issues a new DEXE_Url
            // with this same handler, so a repeated failure arrives here again.
            if (msg.arg1 == DEXE_Connect_ERR) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext, R.style.AlertDialogCustom);

                builder.setMessage(activityContext.getString(R.string.restart_app_msg));
                builder.setTitle(activityContext.getString(R.string.system_msg));
                builder.setCancelable(false);
                builder.setNegativeButton(getString(R.string.exit_app), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                builder.setPositiveButton(getString(R.string.restart), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressHudHelper.showDim_background(activityContext);
                        new DEXE_Url(activityContext, handler);
                    }
                });

                builder.show();
            }

            // msg.obj must be a JSON string. A missing key, a non-string value that fails the
            // (String) cast, or bad JSON all land in the empty catch, so nothing is shown.
            if (msg.arg1 == Connect_Success) {
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String statusCode = (String) jsonObject.get("status_code");
                    String statusMsg = (String) jsonObject.get("status_msg");
                    String showMsg = (String) jsonObject.get("show_status_msg");

                    // Status "0" refreshes the home fragment. Any other code shows status_msg only
                    // when show_status_msg is "Y"; for example, status_code "3" with "N" does
                    // nothing visible.
                    if (statusCode.equals("0")) {
                        refreshHome();
                        ProgressHudHelper.scheduleDismiss();
                    } else {
                        if (showMsg.equals("Y")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext, R.style.AlertDialogCustom);

                            builder.setMessage(statusMsg);
                            builder.setTitle(activityContext.getString(R.string.system_msg));
                            builder.setCancelable(true);

                            builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            builder.show();
                        }
                    }
                } catch (Exception e) {

                }

            }

            // A plain connection error only dismisses the HUD, with no dialog.
            if (msg.arg1 == Connect_ERR) {
                ProgressHudHelper.scheduleDismiss();
            }

            // For a successful response, the popup id is read and compared with the id saved under
            // "lottie_show_id".
            if (msg.arg1 == Lottie_Success) {
                try {

                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String statusCode = (String) jsonObject.get("status_code");
                    String statusMsg = (String) jsonObject.get("status_msg");
                    String showMsg = (String) jsonObject.get("show_status_msg");


                    if (statusCode.equals("0")) {

                        popupId = jsonObject.getString("id");
                        String popJson = jsonObject.getString("json");

                        // An empty id skips the comparison. A stored id equal to this one ends
                        // handling early, returning false.
                        if (popupId != null && !popupId.equals("")) {
                            String shownPopupId = SharedPreferencesUtil.getInstance().getString("lottie_show_id", "");

                            if (shownPopupId.equals(popupId)) {
                                System.out.println("ID相同 同一个弹幕不显示");
                                return false;
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            return false;
        }
    });



    // refresh home page
    private void refreshHome() {
        // Null-guarded because a message can arrive before the home fragment has been created.
        if (homePageFragment != null) {
            homePageFragment.refreshIfUpdated( );
        }

    }

    /**
     * Delegates to selectTab; the mode numbers are 1 home, 2 second tab, 3 util and 4 my info.
     */
    private void switchTab(int id) {
        selectTab(id);
    }

    /**
     * Opens the live view from the cached "DXAX" JSON, preferring the in-app player when a stream
     * URL is present.
     */
    private void openLiveStream() {

        // Open live page
        SharedPreferences data = getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        String dataVersion = data.getString("DataVersion", "false");
        String allJson;

        // Returns without acting unless the stored DataVersion equals the local version, so a
        // cache written by another version opens nothing.
        if (!dataVersion.equals("" + LoaclVersionUtil.getLoaclVersion(getApplicationContext()))) {

            return;
        }

        allJson = data.getString("DXAX", "");


        try {

            JSONObject jsonObject = new JSONObject(allJson);
            String allStatus;
            allStatus = jsonObject.getJSONObject("lhc_result").getString("status");
            Uri uri = null;
            String live_url;
            String drawing_live_url;
            String finished_live_url;
            // A missing "setting" or "stream_m3u8" key throws before any branching and is logged
            // by the catch below.
            String stream_m3u8 = jsonObject.getJSONObject("setting").getString("stream_m3u8");

            // A non-empty stream URL goes to LiveActivity as the "stream_m3u8" extra; otherwise
            // lhc_result.status picks the page to open in a browser.
            if (!StringUtils.isEmpty(stream_m3u8)) {
                Intent intent = new Intent();
                intent.putExtra("stream_m3u8", stream_m3u8);
                intent.setClass(getApplicationContext(), LiveActivity.class);
                startActivity(intent);

            } else {
                // For example, status "DRAWING" opens setting.drawing_live. A status other than
                // the three listed leaves uri null.
                if (allStatus.equals("NORMAL")) // normally
                {
                    live_url = jsonObject.getJSONObject("setting").getString("live");
                    uri = Uri.parse(live_url);

                }
                if (allStatus.equals("DRAWING"))
                {
                    drawing_live_url = jsonObject.getJSONObject("setting").getString("drawing_live");
                    uri = Uri.parse(drawing_live_url);

                }
                if (allStatus.equals("FINISHED")) // finish
                {
                    finished_live_url = jsonObject.getJSONObject("setting").getString("finished_live");
                    uri = Uri.parse(finished_live_url);

                }
                // Because the catch below takes any Exception, a failure to start the view intent
                // is logged too.
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(webIntent);

            }

        } catch (Exception allEx) {

            KLog.e("dxae json error", allEx);

        }
    }

    /**
     * Hides only the fragments that already exist, inside the caller's transaction, so the one
     * shown afterwards is the only visible tab.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (myInfoFragment != null) {
            transaction.hide(myInfoFragment);
        }
        if (utilFragment != null) {
            transaction.hide(utilFragment);
        }
    }

    /**
     * On the first call the fragment is added, hidden and shown in the same transaction, which
     * commits with it visible; later calls only toggle visibility.
     */
    private void showHomePage() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (homePageFragment == null) {
            homePageFragment = HomePageFragment.newInstance("11", "22");
            transaction.add(R.id.container, homePageFragment);
        }

        hideFragments(transaction);
        transaction.show(homePageFragment);
        transaction.commit();
    }

    /**
     * Same lazy add, hide-all, then show pattern as showHomePage, for the my-info fragment.
     */
    private void showMyInfoPage() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (myInfoFragment == null) {
            myInfoFragment = MyInfoFragment.newInstance("11", "22");
            transaction.add(R.id.container, myInfoFragment);

        }

        hideFragments(transaction);
        transaction.show(myInfoFragment);
        transaction.commit();
    }

    private void initPlaceholder() {
    }

    /**
     * Starts the push manager; exitOnDoubleBack destroys it again on exit.
     */
    private void initPush() {
        System.out.println("MainActivity 启动");
        CIMPushManagerUtil.intCIMPushManager(this);
    }

    /**
     * Same lazy add, hide-all, then show pattern, for the util fragment.
     */
    private void showUtilPage() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (utilFragment == null) {
            utilFragment = UtilFragment.newInstance("a", "b");
            transaction.add(R.id.container, utilFragment);
        }

        hideFragments(transaction);
        transaction.show(utilFragment);
        transaction.commit();

    }

    /**
     * Needs initViews to have run first, because statusText and shareButton are used straight
     * away.
     */
    private void loadInitialData() {

        statusText.setText(R.string.app_name_full);
        shareButton.setVisibility(View.VISIBLE);

        showHomePage();

        SharedPreferences data = activityContext.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        installId = data.getString("hkm6_install_id", "");
        // An empty install id starts DEXE_Url. Otherwise DXE_Url runs, and PUSH_SET_Url_V2 is sent
        // with the "start" tag and no handler, so no reply reaches this activity.
        if (installId.equals("")) {
            new DEXE_Url(activityContext, handler);
        } else {
            new DXE_Url(activityContext, handler);
            // upload push info as first loading
            new PUSH_SET_Url_V2(activityContext, null, "start");

        }
    }


    /**
     * Binds the tab bar and header views. homeButton starts selected to match the home fragment
     * that loadInitialData shows.
     */
    private void initViews() {
        drawTabButton = (ImageButton) findViewById(R.id.draw_tab_button);
        updateTabButton = (ImageButton) findViewById(R.id.update_tab_button);
        secondTabButton = (ImageButton) findViewById(R.id.second_tab_button);
        homeButton = (ImageButton) findViewById(R.id.home_tab_button);
        homeButton.setSelected(true);


        liveTab = (ViewGroup) findViewById(R.id.live_tab);
        homeTab = (ViewGroup) findViewById(R.id.home_tab);
        utilTab = (ViewGroup) findViewById(R.id.util_tab);
        myInfoTab = (ViewGroup) findViewById(R.id.my_info_tab);
        shareButton = (ImageView) findViewById(R.id.share_button);
        shareButton.setVisibility(View.VISIBLE);

        secondTabLabel = (TextView) findViewById(R.id.second_tab_label);

        homeLabel = (TextView) findViewById(R.id.home_tab_label);

        utilLabel = (TextView) findViewById(R.id.util_tab_label);
        myInfoLabel = (TextView) findViewById(R.id.my_info_tab_label);

        homeLabel.setTextColor(getResources().getColor(R.color.grey));

        liveTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        utilTab.setOnClickListener(this);
        myInfoTab.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Assigned last, but still before loadInitialData writes to it in onCreate.
        statusText = (TextView) findViewById(R.id.status_text);
    }

    /**
     * One receiver handles connectivity changes, the "LOWVERSION_" push-connection actions, and
     * user-present and power events.
     */
    private void registerPushReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("LOWVERSION_MESSAGE_RECEIVED");
        intentFilter.addAction("LOWVERSION_SENT_FAILED");
        intentFilter.addAction("LOWVERSION_SENT_SUCCESSED");
        intentFilter.addAction("LOWVERSION_CONNECTION_RECOVERY");
        intentFilter.addAction("LOWVERSION_CONNECTION_CLOSED");
        intentFilter.addAction("LOWVERSION_CONNECTION_ERR");
        intentFilter.addAction("LOWVERSION_CONNECTION_FAILED");
        intentFilter.addAction("LOWVERSION_CONNECTION_SUCCESSED");
        intentFilter.addAction("LOWVERSION_REPLY_RECEIVED");

        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        registerReceiver(pushReceiver, intentFilter);
    }

    private void unregisterPushReceiver() {
        unregisterReceiver(pushReceiver);
    }

    /**
     * Picks the settings-tab icon from two stored flags. Both default when unset ("N" and "N"),
     * and a missing five-star flag alone already selects update2; only has_update "N" with
     * has_five_star "Y" gives the plain icon.
     */
    private void updateSettingsIcon() {
        SharedPreferences data = getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        String hasUpdate = data.getString("has_update", "N");
        String hasFiveStar = data.getString("has_five_star", "N");

        if (hasUpdate.equals("Y") || hasFiveStar.equals("N")) {
            updateTabButton.setImageResource(R.drawable.update2);
        } else {
            updateTabButton.setImageResource(R.drawable.update);
        }
    }

    /**
     * after press back key twice, exit the app
     */
    public void exitOnDoubleBack() {
        // Two presses within 2000 ms exit. For example, a press at 10000 ms shows the toast and
        // records the time; a press at 11500 ms is 1500 ms later, so it stops SpeakerService,
        // destroys the push manager and finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            stopService(new Intent(this, SpeakerService.class));
            CIMPushManagerUtil.destroyCIMPushManager(this);
            finish();
        }
    }

    @Override
    public void onClick(View aView) {
        // Each case updates the header title and share button before switching tabs. The live and
        // share cases open dialogs or intents instead.
        switch (aView.getId()) {
            case R.id.home_tab: {
                // Tapping home while it is already selected reloads: it shows the HUD, shows an
                // interstitial if ads initialised, and issues DXE_Url, whose reply ends in
                // refreshHome.
                if (homeButton.isSelected()) {
                    ProgressHudHelper.showDim_background(activityContext);
                    if (adsLoaded) {
                        adHelper.showInterstitial(getApplicationContext());
                    }
                    new DXE_Url(activityContext, handler);
                } else {

                    statusText.setText(R.string.app_name_full);
                    shareButton.setVisibility(View.VISIBLE);
                    switchTab(1);
                }

                break;

            }




            case R.id.my_info_tab: {
                statusText.setText(R.string.my_info_label);
                shareButton.setVisibility(View.GONE);
                switchTab(4);
                break;
            }

            case R.id.util_tab: {
                statusText.setText(R.string.util_label);
                shareButton.setVisibility(View.GONE);
                switchTab(3);
                break;
            }

            // The negative button, labelled with open_live_button, only dismisses the dialog;
            // openLiveStream runs from the positive "yes" button.
            case R.id.live_tab: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext, R.style.AlertDialogCustom);

                builder.setMessage(R.string.view_live_Msg);
                builder.setTitle(activityContext.getString(R.string.system_msg));
                builder.setCancelable(false);
                builder.setNegativeButton(activityContext.getString(R.string.open_live_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton(activityContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openLiveStream();

                    }
                });

                builder.show();
                break;
            }

            case R.id.share_button: {
                SharedPreferences data = activityContext.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
                String dataVersion = data.getString("DataVersion", "false");
                String shareMsg = "";
                // return, not break, leaves onClick when the cache version doesn't match, so no
                // share intent is built.
                if (!dataVersion.equals("" + LoaclVersionUtil.getLoaclVersion(activityContext))) {

                    return;
                }
                String allJson;
                // Open share dialog
                allJson = data.getString("DXAX", "");
                try {

                    JSONObject jsonObject = new JSONObject(allJson);

                    String allKei;
                    String sort1;
                    String sort2;
                    String sort3;
                    String sort4;
                    String sort5;
                    String sort6;
                    String allSpc;
                    String androidVisionAppUrl;
                    String VisionAppUrl;
                    // All fields are read before any check, so one missing key aborts the share
                    // through the JSONException catch.
                    allKei = jsonObject.getJSONObject("lhc_result").getString("draw_date");
                    allKei = allKei + "(" + jsonObject.getJSONObject("lhc_result").getString("draw_kei") + getString(R.string.issue) + ")";
                    sort1 = jsonObject.getJSONObject("lhc_result").getString("sort_1");
                    sort2 = jsonObject.getJSONObject("lhc_result").getString("sort_2");
                    sort3 = jsonObject.getJSONObject("lhc_result").getString("sort_3");
                    sort4 = jsonObject.getJSONObject("lhc_result").getString("sort_4");
                    sort5 = jsonObject.getJSONObject("lhc_result").getString("sort_5");
                    sort6 = jsonObject.getJSONObject("lhc_result").getString("sort_6");
                    allSpc = jsonObject.getJSONObject("lhc_result").getString("special");
                    androidVisionAppUrl = jsonObject.getJSONObject("setting").getString("android_vision_app_url");
                    VisionAppUrl = jsonObject.getJSONObject("setting").getString("vision_app_url");
                    // Empty numbers are shown as "0" so the joined line keeps its shape.
                    if (sort1.equals("")) {
                        sort1 = "0";
                    }

                    if (sort2.equals("")) {
                        sort2 = "0";
                    }

                    if (sort3.equals("")) {
                        sort3 = "0";
                    }

                    if (sort4.equals("")) {
                        sort4 = "0";
                    }

                    if (sort5.equals("")) {
                        sort5 = "0";
                    }
                    if (sort6.equals("")) {
                        sort6 = "0";
                    }

                    if (allSpc.equals("")) {
                        allSpc = "0";
                    }

                    // For example, sorts "1" to "6" with special "7" produce the line
                    // "1,2,3,4,5,6+7", followed by the share text and the iOS and Android URLs.
                    shareMsg = allKei + getString(R.string.draw_result) + getString(R.string.number_is) + "\r\n" + sort1 + "," + sort2 + "," + sort3 + "," + sort4 + "," + sort5 + "," + sort6 + "+" + allSpc + "\r\n";
                    shareMsg += "\r\n" + getString(R.string.share_msg) + "\r\n";
                    shareMsg += "\r\n" + getString(R.string.share_ios_url_label) + "\r\n";
                    shareMsg += VisionAppUrl;
                    shareMsg += "\r\n" + getString(R.string.share_android_url_label) + "\r\n";
                    shareMsg += androidVisionAppUrl;

                    // The status check comes after the message is built. During "DRAWING", the
                    // break leaves the switch before the chooser starts.
                    String allStatus = jsonObject.getJSONObject("lhc_result").getString("status");

                    // no sharing while a draw is in progress
                    if (allStatus.equals("DRAWING")) {
                        break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }


                // Plain-text ACTION_SEND wrapped in a chooser titled with the activity title.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                startActivity(Intent.createChooser(sendIntent, getTitle()));


                break;

            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: activityContext must be set before loadInitialData, and initViews must
        // run before loadInitialData touches the header views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        overlayContainer = (ViewGroup) findViewById(R.id.fragment_container);
        overlayContainer.setVisibility(View.INVISIBLE);
        activityContext = this;

        registerPushReceiver();

        initViews();

        // load initial data
        loadInitialData();

        createAds(true, true, true);

        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate();

        // The interstitial is loaded and then shown immediately, only when initialisation reports
        // success.
        adsLoaded = adHelper.initialize(this, true);
        if (adsLoaded) {

            adHelper.loadInterstitial(getApplicationContext());
            adHelper.showInterstitial(getApplicationContext());
        }

        // initial push info
        initPush();

        initPlaceholder();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning false keeps the inflated menu from being displayed.
        return false;
    }

    @Override
    public void onDestroy() {
        unregisterPushReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips super.onKeyDown, so the default back handling there does not run and
        // leaving depends on exitOnDoubleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The flag is set on every resume, before super.onResume.
        HKM6Application.crashed = true;
        super.onResume();
        // Re-read on every resume, so flag changes saved while another screen was in front update
        // the icon.
        updateSettingsIcon();
    }

    public void selectTab(int mode) {
        // Resets every icon and label, then applies mode. The home label text becomes live_lable
        // unless mode is 1.
        drawTabButton.setSelected(false);
        updateTabButton.setSelected(false);
        secondTabButton.setSelected(false);

        homeButton.setSelected(false);
        utilLabel.setSelected(false);
        myInfoLabel.setSelected(false);

        secondTabLabel.setSelected(false);
        homeLabel.setSelected(false);

        homeLabel.setTextColor(getResources().getColor(R.color.grey));

        myInfoLabel.setTextColor(getResources().getColor(R.color.grey));
        secondTabLabel.setTextColor(getResources().getColor(R.color.grey));
        utilLabel.setTextColor(getResources().getColor(R.color.grey));

        homeLabel.setText(R.string.live_lable);

        if (mode == 1) {
            homeButton.setSelected(true);
            homeLabel.setTextColor(getResources().getColor(R.color.grey));
            homeLabel.setText(R.string.home_lable);
            showHomePage();
        }

        // Mode 2 only marks the icon; it switches no fragment and leaves the header unchanged.
        if (mode == 2) {
            secondTabButton.setSelected(true);
        }

        if (mode == 3) {
            drawTabButton.setSelected(true);
            utilLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            showUtilPage();

        }

        if (mode == 4) {
            updateTabButton.setSelected(true);
            myInfoLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            showMyInfoPage();
        }
    }
}
