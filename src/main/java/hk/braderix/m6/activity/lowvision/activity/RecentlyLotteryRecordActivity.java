/*
 * Shows a list of recent lottery history records, read from a locally stored JSON copy and
 * refreshed from the network. onCreate binds the views, wires the clicks and runs initData.
 * initData shows a progress overlay, loads the stored history through loadHistory, builds the
 * adapter when data exists, and starts an HIS_Url request that reports back to responseHandler. On
 * a success message with status "0" the handler rereads the stored copy and creates or updates the
 * adapter. historyArray, adapter, typeMode and sortMode are shared by these paths, and the two
 * toggles push their modes into the adapter once it exists.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewRecentlyLotteryRecordAdapter;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.HIS_Url;
import hk.braderix.m6.activity.lowvision.util.LinearLayouDividerItemDecoration;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 *  主要功能是显示历史记录信息
 *  此 Activity 需要網路通訊  本頁需要廣告
 */
public class RecentlyLotteryRecordActivity extends BaseActivity implements View.OnClickListener {

    Context                     context;
    RecyclerView                recyclerView;
    RecyclerviewRecentlyLotteryRecordAdapter adapter;
    LinearLayout                refreshButton , sortToggle ,typeToggle, optionLayout;

    ViewGroup                   backLayout;
    TextView                    titleView, subtitleView;

    /**
     * Stays null until loadHistory parses a stored copy whose version matches; every place that
     * builds the adapter first checks it against null.
     */
    JSONArray                   historyArray;

    /**
     * Flipped between 1 and 2 by the type toggle, and passed to the adapter through setSortType or
     * as the third constructor argument when responseHandler builds the adapter.
     */
    int                         typeMode = 1; // 類型

    /**
     * Flipped between 1 and 2 by the sort toggle and handed to the adapter through setOrderMode.
     */
    int                         sortMode = 1; // 排序

    /**
     * Must run after setContentView, since every lookup searches the activity_select_market
     * layout; setListeners then relies on these fields being filled.
     */
    void bindViews(){
                            recyclerView   = (RecyclerView) findViewById(hk.braderix.m6.activity.lowvision.R.id.recyclerview);
                            refreshButton  = (LinearLayout) findViewById(hk.braderix.m6.activity.lowvision.R.id.refresh_button);
                            typeToggle     = (LinearLayout) findViewById(hk.braderix.m6.activity.lowvision.R.id.type_toggle);
                            sortToggle     = (LinearLayout) findViewById(hk.braderix.m6.activity.lowvision.R.id.sort_toggle);
                            optionLayout   = (LinearLayout) findViewById(hk.braderix.m6.activity.lowvision.R.id.option_layout);
                            titleView      = (TextView)     findViewById(R.id.title_view);
                            backLayout     = (ViewGroup)    findViewById(R.id.back_button);
                            subtitleView   = (TextView)     findViewById(R.id.subtitle_view);
    }

    /**
     * All five views share onClick, which tells them apart by view id; optionLayout has no case
     * there, so its clicks do nothing.
     */
    void setListeners(){
                           refreshButton.setOnClickListener(this);
                           typeToggle.setOnClickListener(this);
                           sortToggle.setOnClickListener(this);
                           optionLayout.setOnClickListener(this);
                           backLayout.setOnClickListener(this);
    }

    /**
     * The overlay shown here is dismissed only from responseHandler, so it stays up until HIS_Url
     * posts a success or error message.
     */
    void initData(){
                           // 显示等候框
                           ProgressHudHelper.showDim_background(context);
                           /******************  动态显示标题 **********************/
                           titleView.setText(getString(R.string.name_lottery_history));
                           subtitleView.setText(getString(R.string.sub_name_lottery_history));
                           /***************    显示本地记录 ***************/
                           // 读取本地数据
                           loadHistory();
                           // 第一次显示放置adapter 为了避免方面建立adapter
                           if(historyArray != null){
                               // Passes 1 as the type argument, the same as typeMode's starting
                               // value; sortMode is not applied here, unlike when the adapter is
                               // built in responseHandler.
                               adapter = new RecyclerviewRecentlyLotteryRecordAdapter(context, historyArray ,1);
                               recyclerView.setLayoutManager(new LinearLayoutManager(context));
                               recyclerView.addItemDecoration(new LinearLayouDividerItemDecoration(context, LinearLayouDividerItemDecoration.VERTICAL_LIST, R.drawable.line_color));
                               recyclerView.setAdapter(adapter);
                           }
                          // 执行index 更新动作
                          new  HIS_Url(context, responseHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               /****		建立含有actionbar 画面  ****/
                setContentView(R.layout.activity_select_market);
                context = this;
                setSupportActionBar((Toolbar) findViewById(hk.braderix.m6.activity.lowvision.R.id.toolbar));
                bindViews();
                setListeners();
                initData();
                // Ads are set up last, after initData has already started the first network
                // request.
                createAds(true, false,false);
/***********   结束初始化   ***********/
    }
    /**
     *  获取本地记录
     *  仅在本地数据版本一致时读取
     */
    private void loadHistory(){
        // The history JSON and its version tag are kept in the same private preferences file.
        SharedPreferences prefs = this.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        String history = prefs.getString("lhc_history","");
        String DataVersion =prefs.getString("DataVersion", "false");
        // The saved tag is compared as a string with the local version, so if that version is 5
        // only a saved "5" passes; when no tag is saved, the default "false" is compared instead.
        if (DataVersion.equals("" + LoaclVersionUtil.getLoaclVersion(context))) {
            // 記錄比對過後再進去讀取
        } else {
            // On a mismatch historyArray is left as it was, so an array loaded earlier stays in
            // place.
            return;
        }
        try {
            // The stored value must be an object holding an "lhc_history" array; an empty or
            // malformed string throws here, the error is printed, and historyArray again stays
            // unchanged.
            JSONObject jsobject = new JSONObject(history);
            historyArray = (jsobject.getJSONArray("lhc_history"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used by responseHandler after a success, so the list is rebuilt from the stored copy rather
     * than from the response body.
     */
    private void reloadHistory() {
        loadHistory();
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.back_button:
               finish();
               break;
           case R.id.refresh_button:
                      // Refresh repeats the start-up request: the overlay goes up again and a new
                      // HIS_Url reports to the same handler.
                      ProgressHudHelper.showDim_background(context);
                      new  HIS_Url(context, responseHandler);
                   break;
           case R.id.type_toggle:
                    // Each press flips the mode between 1 and 2; before the adapter exists the new
                    // value is only kept, and it reaches the adapter when responseHandler builds
                    // it.
                    if(typeMode == 1){
                          typeMode = 2;
                    }else if(typeMode == 2){
                          typeMode = 1;
                    }
                    if (adapter != null) {
                        adapter.setSortType(typeMode);
                        adapter.notifyDataSetChanged();
                    }
               break;
           case R.id.sort_toggle:
                    // Same flip for ordering: 1 becomes 2 on the first press and 1 again on the
                    // second.
                    if(sortMode == 1 ){
                          sortMode = 2;
                    } else if ( sortMode == 2){
                           sortMode = 1;
                    }
                    if (adapter != null) {
                        adapter.setOrderMode(sortMode);
                        adapter.notifyDataSetChanged();
                    }
               break;
       }
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper; returning
     * false leaves the message to Handler's own handleMessage afterwards.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
                if (msg.arg1 == urlConnectState.Connect_Success) {
                    // The overlay is dismissed before any parsing, so a response that fails to
                    // parse still clears it.
                    ProgressHudHelper.scheduleDismiss();
                    try {
                    String response = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(response);
                    // These casts throw if a field is absent or not a string. The exception is
                    // swallowed below, so no dialog is shown.
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    // check status
                         if (status_code.equals("0")) {
                              // refresh history data
                              reloadHistory();
                              // If the reread fails, historyArray keeps its earlier value, so an
                              // existing adapter is refreshed with the same records.
                              if (historyArray != null) {
                              if (adapter == null) {
                                   // The adapter is built here when the start-up load found
                                   // nothing, using the current typeMode and sortMode so that
                                   // earlier toggle presses take effect.
                                   adapter = new RecyclerviewRecentlyLotteryRecordAdapter(context, historyArray ,typeMode);
                                   adapter.setOrderMode(sortMode);
                                   recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                   recyclerView.addItemDecoration(new LinearLayouDividerItemDecoration(context, LinearLayouDividerItemDecoration.VERTICAL_LIST, R.drawable.line_color));
                                   recyclerView.setAdapter(adapter);
                              } else {
                                   // Reuses the existing adapter and its decoration; building a
                                   // new one would add a second divider decoration to the
                                   // RecyclerView.
                                   adapter.setRecords(historyArray);
                                   adapter.notifyDataSetChanged();
                              }
                         }
                             // A non-zero status shows a dialog only when show_status_msg is "Y".
                     } else if (show_status_msg.equals("Y")) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                }
                    } catch (Exception e) {
                    }
                }
                // A connection error only dismisses the overlay; the list keeps whatever it
                // already showed.
                if (msg.arg1 == urlConnectState.Connect_ERR) {
                     ProgressHudHelper.scheduleDismiss();
                }
                return false;
        }
    });

    /**
     * These lifecycle overrides only call through to BaseActivity.
     */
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
    }

}
