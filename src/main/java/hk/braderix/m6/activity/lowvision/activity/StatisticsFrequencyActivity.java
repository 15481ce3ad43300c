/*
 * Shows one of two statistics lists, chosen by the "Action" intent extra ("occurrence" or
 * "interval"), inside a StatisticsRecyclerviewFragment. On every resume it first loads a cached
 * JSON reply from SharedPreferences, but only when the stored data version matches the bundle
 * version. It then starts a network request whose reply arrives through responseHandler. Either
 * source ends in updateList, which builds a key from periodType, includeMode and sortMode, reads
 * that array from responseJson and hands it to the fragment. Filter, sort and period taps only
 * change those three fields and rebuild from the stored responseJson, without a new request.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.fragment.StatisticsRecyclerviewFragment;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.JsonArray;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.StatisticsSortNum_Url;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsFrequencyActivity extends BaseActivity implements OnClickListener, StatisticsRecyclerviewFragment.OnFragmentInteractionListener {

    Context context;
    String action = "";
    ViewGroup backView;
    TextView titleText;

    TextView filterToggle;
    RadioButton includeRadio;
    RadioButton excludeRadio;

    /**
     * Selects the "include" or "exclude" part of the key that updateList builds; it starts true to
     * match the include radio that setupDefaults checks.
     */
    boolean includeMode=true;

    RadioButton numberRadio;
    RadioButton hot2coldRadio;
    RadioButton exchangeRadio;


    ImageView arrowImage;
    LinearLayout dropdownLayout;
    LinearLayout thisYearLayout;
    LinearLayout last20Layout;
    LinearLayout last50Layout;
    LinearLayout last100Layout;
    TextView headerText;

    /**
     * Values 1, 2 and 3 add "_number", "_hot2cold" and "_hot2cold" to the key; value 3 reads the
     * same array as 2 and then reorders it with JsonArray.exchange.
     */
    int sortMode=1;//默認為編號
    /**
     * updateList overwrites this on each call from action: 1 for interval and 2 for occurrence;
     * the fragment receives it through setSortNumber.
     */
    int dataType=2;
    /**
     * Values 1 to 4 map to the key prefixes this_year, last_20, last_50 and last_100; the prefix
     * is added only when action is "occurrence".
     */
    int periodType=1;

    /**
     * Holds the latest usable reply, from the cache or the network; it stays null until one
     * parses, and updateList returns early on null.
     */
    JSONObject responseJson = null;

    JSONArray dataArray;

    StatisticsRecyclerviewFragment listFragment;

    /**
     * The callback reads the connection state from arg1 and the reply body string from obj; it
     * returns false in every case.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if(msg.arg1==urlConnectState.Connect_Success){
                // The progress HUD is dismissed before parsing, so it closes even when the body is
                // malformed.
                ProgressHudHelper.scheduleDismiss();

                try {
                    // Only a reply with status_code "0" replaces responseJson, which later filter
                    // or sort taps read from.
                    JSONObject reply = new JSONObject((String) msg.obj);
                    // A missing key or a non-string value throws here; the catch only prints it,
                    // so the list keeps whatever it showed before.
                    String status_code = (String) reply.get("status_code");
                    String status_msg = (String) reply.get("status_msg");
                    String show_status_msg = (String) reply.get("show_status_msg");
                    if (status_code.equals("0")) {
                        responseJson = reply;
                        updateList(responseJson);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }


                } catch (Exception e) {
                    System.out.println("Exception--》"+e.toString()     );

                }
            }

            // A connection error shows the no-data alert and leaves responseJson and the list
            // unchanged.
            if(msg.arg1==urlConnectState.Connect_ERR){ ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.statistics_alert_no_data));
            }

            return false;
        }
    });

    /**
     * Reads the cache key named after action; if action is neither value, data_str stays "" and
     * parsing it fails.
     */
    private void loadSavedData(){

        SharedPreferences prefs = getSharedPreferences("hkn6hk", MODE_PRIVATE);

        String data_str = "";

        if( action !=null && action.equals("occurrence") )data_str = prefs.getString("occurrence", null);

        if( action !=null && action.equals("interval")   )data_str = prefs.getString("interval", null);

        //check local version
        String local_data_version = prefs.getString("DataVersion","false");
        // The stored "DataVersion" defaults to "false", so a cache saved without a version never
        // matches and is ignored.
        String local_data_version_bundle = LoaclVersionUtil.getLoaclVersion(context)+"";// 本地Bundle版本号

        // A version mismatch returns before parsing, so a stale cache is never shown, and
        // responseJson keeps its earlier value.
        if(!local_data_version.equals(local_data_version_bundle))return;


        try {
            // If the cached string is null or not valid JSON, the exception is only printed and
            // responseJson keeps its previous value.
            responseJson = new JSONObject(data_str);
        }catch (Exception e){
            e.printStackTrace();
        }

        // This runs even after a parse failure; with a null responseJson, updateList returns
        // before touching the fragment.
        updateList(responseJson);

    }

    private void setupFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is created and added only once, or taken back from the restored state;
        // later calls just show it again.
        if(listFragment==null) listFragment = (StatisticsRecyclerviewFragment) fm.findFragmentById(R.id.mainContainer);
        if(listFragment==null) {
            listFragment = StatisticsRecyclerviewFragment.newInstance("11", "22");
            ft.add(R.id.mainContainer, listFragment);
        }
        // show and commit run on every call, whether the fragment was found or newly added.
        ft.show(listFragment);
        ft.commit();

    }

    /**
     * Hides the filter toggle for interval, because the period choices in its dropdown change only
     * the occurrence key in updateList.
     */
    private void setupDefaults(){


        titleText.setText(getString(R.string.tabbar_statistics));
        filterToggle.setText(getString(R.string.statistics_filter));

        if( action !=null && action.equals("interval")   )filterToggle.setVisibility(View.GONE);

        includeRadio.setChecked(true);
        excludeRadio.setChecked(false);

        if( action !=null && action.equals("interval")  ) headerText.setText(getString(R.string.statistics_chart_interval));
        // This header matches the default periodType of 1; the period taps in onClick replace it.
        if( action !=null && action.equals("occurrence")  ) headerText.setText(getString(R.string.statistics_chart_frequency)+"("+getString(R.string.statistics_chart_frequency_thisyear)+")");

    }

    private void setupListeners(){
        // The back view closes the activity directly instead of going through the toolbar's up
        // navigation.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        includeRadio.setOnClickListener(this);
        excludeRadio.setOnClickListener(this);

        filterToggle.setOnClickListener(this);

        numberRadio.setOnClickListener(this);
        hot2coldRadio.setOnClickListener(this);
        exchangeRadio.setOnClickListener(this);

        thisYearLayout.setOnClickListener(this);
        last20Layout.setOnClickListener(this);
        last50Layout.setOnClickListener(this);
        last100Layout.setOnClickListener(this);

        dropdownLayout.setOnClickListener(this);
        arrowImage.setOnClickListener(this);

    }

    private void findViews(){

        backView = (ViewGroup) findViewById(R.id.backView);

        titleText = (TextView) findViewById(R.id.pagetitle);

        filterToggle = (TextView) findViewById(R.id.activity_statistics_filter_btn);

        includeRadio = (RadioButton) findViewById(R.id.activity_statistics_monthly_include_btn);
        excludeRadio = (RadioButton)findViewById(R.id.activity_statistics_monthly_exclude_btn);

        thisYearLayout = (LinearLayout) findViewById(R.id.activity_statistics_this_year);
        last20Layout = (LinearLayout) findViewById(R.id.activity_statistics_last_20);
        last50Layout = (LinearLayout) findViewById(R.id.activity_statistics_last_50);
        last100Layout =  (LinearLayout) findViewById(R.id.activity_statistics_last_100);

        dropdownLayout = (LinearLayout) findViewById(R.id.activity_searchByCode_filtercontainer);
        TextView tv_subtitle = (TextView) findViewById(R.id.pagesubtitle);
        headerText=  (TextView) findViewById(R.id.item_header_textview);



        numberRadio = (RadioButton) findViewById(R.id.sorting_number);
        hot2coldRadio =  (RadioButton) findViewById(R.id.sorting_hot2cold);
        exchangeRadio  = (RadioButton) findViewById(R.id.sorting_exchange_button);

        arrowImage = (ImageView) findViewById(R.id.activity_searchByCode_filter_clostbtn);

    }

    /**
     * Builds the key before the null check, then loads that array into the fragment. For example,
     * occurrence with periodType 2, includeMode false and sortMode 1 gives
     * "last_20_exclude_number"; interval with includeMode true and sortMode 2 gives
     * "include_hot2cold".
     */
    private void updateList(JSONObject json){

        //决定使用哪个变量取数据

        String node_code = "";

        if( action !=null && action.equals("occurrence")  ) {

            if (periodType == 1) node_code = node_code + "this_year";// 模式一 当年

            if (periodType == 2) node_code = node_code + "last_20";//模式二 最后20期

            if (periodType == 3) node_code = node_code + "last_50";// 模式三 最后50期

            if (periodType == 4) node_code = node_code + "last_100";// 模式四 最后100期
        }

        // Occurrence keys need an underscore after the period prefix, while interval keys start
        // directly with include or exclude.
        if( action !=null && action.equals("occurrence")  ){
            if (includeMode)
                node_code = node_code + "_include";

            else
                node_code = node_code + "_exclude";

        }else{
            if (includeMode)
                node_code = node_code + "include";

            else
                node_code = node_code + "exclude";
        }


        if (sortMode == 1) node_code = node_code + "_number";// 模式一 编号
        if (sortMode == 2) node_code = node_code + "_hot2cold";// 模式二 冷热
        if (sortMode == 3) node_code = node_code + "_hot2cold";//模式三 兑换

        if(json == null) return;

        try {
            // A key missing from the reply throws JSONException, which is printed, and the
            // fragment keeps its old data.
            dataArray = json.getJSONArray(node_code);

            if (sortMode==3) {
                dataArray =  new JsonArray().exchange(dataArray);
            }

            if( action !=null &&  action.equals("interval")) dataType = 1;
            if( action !=null && action.equals("occurrence")) dataType = 2;

            // Sort number and data are set before setupAdapter, so the adapter is built from the
            // current values; listFragment must already exist from setupFragment in onCreate.
            listFragment.setSortNumber(dataType);
            listFragment.setData(dataArray);
            listFragment.setupAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Include, exclude and sort taps rebuild the list and leave the dropdown open; period taps
        // also set the header and close it; the filter button toggles it; the arrow only closes
        // it.
        switch (v.getId()){
            case R.id.activity_statistics_monthly_include_btn:
                //包括模式
                includeMode = true;
                updateList(responseJson);
                break;
            case R.id.activity_statistics_monthly_exclude_btn:
                //不包括模式
                includeMode = false;
                updateList(responseJson);
                break;
            case R.id.activity_statistics_filter_btn:
                if(dropdownLayout.getVisibility()==View.VISIBLE){
                    dropdownLayout.setVisibility(View.GONE);
                }else{
                    dropdownLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.sorting_number:
                sortMode = 1;
                updateList(responseJson);
                break;
            case R.id.sorting_hot2cold:
                sortMode = 2;
                updateList(responseJson);
                break;
            case R.id.sorting_exchange_button:
                sortMode = 3;
                updateList(responseJson);
                break;
            case R.id.activity_statistics_this_year:
                //当年
                periodType = 1;
                updateList(responseJson);
                // The header changes even when responseJson is null and the list could not be
                // rebuilt.
                headerText.setText(getString(R.string.statistics_chart_frequency)+"("+getString(R.string.statistics_chart_frequency_thisyear)+")");
                if(dropdownLayout.getVisibility()==View.VISIBLE)dropdownLayout.setVisibility(View.GONE);
                break;
            case R.id.activity_statistics_last_20:
                //20期
                periodType = 2;
                updateList(responseJson);
                headerText.setText(getString(R.string.statistics_chart_frequency)+"("+getString(R.string.statistics_chart_frequency_we2)+")");
                if(dropdownLayout.getVisibility()==View.VISIBLE)dropdownLayout.setVisibility(View.GONE);
                break;
            case R.id.activity_statistics_last_50:
                //50期
                periodType = 3;
                updateList(responseJson);
                headerText.setText(getString(R.string.statistics_chart_frequency)+"("+getString(R.string.statistics_chart_frequency_we3)+")");
                if(dropdownLayout.getVisibility()==View.VISIBLE)dropdownLayout.setVisibility(View.GONE);
                break;
            case R.id.activity_statistics_last_100:
                //100期
                periodType = 4;
                updateList(responseJson);
                headerText.setText(getString(R.string.statistics_chart_frequency)+"("+getString(R.string.statistics_chart_frequency_we4)+")");
                if(dropdownLayout.getVisibility()==View.VISIBLE)dropdownLayout.setVisibility(View.GONE);
                break;
            case R.id.activity_searchByCode_filter_clostbtn:
                if(dropdownLayout.getVisibility()==View.VISIBLE){
                    dropdownLayout.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_frequency);
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar_top);
        context = this;

        // The extra may be absent; every check tests for null first, so a null action skips both
        // modes and the network request.
        action = getIntent().getStringExtra("Action");

        findViews();
        // The fragment must exist before onResume, because loadSavedData and the handler both
        // reach listFragment through updateList.
        setupFragment();

        createAds(true,false,false);

        setupListeners();
        setupDefaults();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();



    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cached data is applied first so the list can fill before the request returns; a
        // successful reply then replaces it.
        loadSavedData();

        // A new request starts on each resume; an action other than the two values starts none.
        if( action !=null &&  action.equals("interval"))
        new StatisticsSortNum_Url( context, responseHandler,"interval");

        if( action !=null && action.equals("occurrence")  )
        new StatisticsSortNum_Url( context, responseHandler,"occurrence");

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
