/*
 * Shows either a preview of balls the user just picked or the detail of a saved record, and lets
 * the user save the preview. onCreate reads the intent extras and takes one of two paths. With a
 * non-empty MyRecordActionData extra, it parses that extra into recordJson, fills the header from
 * it and posts the same string to the handler as a record-detail message. Otherwise it fills the
 * header from Action and ActionData and starts a YuLan_Smart_Generate_36_Url request with the
 * picked balls. Every reply arrives on the shared handler, keyed by msg.arg1, which stores it in
 * resultJson and builds the list adapter once. The save button sends resultJson with nextKei, and
 * a reply whose status_code is "0" closes this and the collected activities.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewYuLanListAdapter;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.util.ActivityCollector;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.Save_YuLan_Smart_Generate_36_Url;
import hk.braderix.m6.activity.lowvision.util.YuLan_Smart_Generate_36_Url;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuLanActivity extends BaseActivity {

    Context context;

    ViewGroup backContainer;
    TextView titleText, labelText, saveButton, nextDateText, nextKeiText, typeText, inputText, countText;
    RecyclerView listView;
    ImageView hideIcon;

    RecyclerviewYuLanListAdapter listAdapter;

    /**
     * Set by showNextDraw from cached preferences; it stays empty when the cached data version
     * doesn't match, and is then sent empty with a save.
     */
    String nextKei = "";

    /**
     * resultJson holds the latest generate or record reply and is what the save button sends;
     * until the handler parses one it is null and save taps do nothing. recordJson is set only on
     * the record path.
     */
    JSONObject resultJson, recordJson;
    /**
     * Intent extras; actionData is read as a JSON array of ball numbers held as strings, and
     * action is shown as the type label.
     */
    String actionData = "", action = "", recordData = "";

    /**
     * Fills the next-draw date and next_kei from the DXAX JSON cached in the hkn6hk preferences,
     * but only when the cached DataVersion equals the local version turned into a string;
     * otherwise the fields keep their layout values.
     */
    private void showNextDraw() {

        SharedPreferences pref = getSharedPreferences("hkn6hk", MODE_PRIVATE);

        if (!pref.getString("DataVersion", "false").equals(LoaclVersionUtil.getLoaclVersion(context) + "")) {
            return;
        }

        String dxax = pref.getString("DXAX", "");

        try {
            JSONObject dxaxvalue = new JSONObject(dxax);

            String nextDate = dxaxvalue.getJSONObject("lhc_result").getString("next_date");
            nextDateText.setText(nextDate);

            nextKei = dxaxvalue.getJSONObject("lhc_result").getString("next_kei");
            nextKeiText.setText(nextKei);

            // The icon is hidden only after both values are set, so a missing key or bad JSON
            // leaves it shown and nextKei possibly empty.
            hideIcon.setVisibility(View.GONE);

        } catch (Exception e) {
            System.out.println("Exception -->CongMinZuHeSelectBallActivity" + e.toString());
        }

    }

    /**
     * Header for the freshly generated preview; it must run after bindViews, and the type label
     * gets a fixed red-orange colour.
     */
    private void bindActionView() {

        titleText.setText(getString(R.string.title_ActivityYuLan));
        labelText.setText(getString(R.string.text_nextshowinfo));
        saveButton.setText(getString(R.string.Save));

        showNextDraw();

        // Strips the JSON array syntax for display: the text ["3","15"] becomes 3,15.
        inputText.setText(actionData.replaceAll("\\[", "").replaceAll("]", "").replaceAll("\"", ""));
        typeText.setTextColor(Color.parseColor("#E04A24"));
        typeText.setText(action);

    }


    /**
     * Header for a saved record: shows its input and type fields and hides the save button on this
     * path; a record missing either key is logged and leaves those texts as they were.
     */
    private void bindRecordView() {

        titleText.setText(getString(R.string.title_ActivityMyRecordDetail));
        labelText.setText(getString(R.string.text_nextshowinfo));
        saveButton.setText(getString(R.string.Save));
        saveButton.setVisibility(View.GONE);

        showNextDraw();


        try {
            inputText.setText(recordJson.getString("input"));
            typeText.setText(recordJson.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        typeText.setTextColor(Color.parseColor("#E04A24"));

    }

    /**
     * Back finishes the activity. Save acts only once resultJson is set; it dims the screen with
     * the progress overlay, and the handler dismisses it when the save reply comes back.
     */
    private void bindListeners() {

        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (resultJson != null) {

                    ProgressHudHelper.showDim_background(context);

                    // saveResultUrl
                    new Save_YuLan_Smart_Generate_36_Url(context, handler, resultJson, nextKei);
                }

            }
        });
    }

    /**
     * Turns actionData into a map keyed by zero-based ball index: ["3","15"] gives {2:"3",
     * 14:"15"}. If the text isn't a JSON array, the exception is logged and the request still goes
     * out with whatever was added.
     */
    private void loadLotteryUrl() {

        HashMap<Integer, String> pickedBalls = new HashMap<Integer, String>();

        try {
            JSONArray array = new JSONArray(actionData);
            for (int i = 0; i < array.length(); i++) {
                pickedBalls.put(Integer.valueOf(array.getString(i)) - 1, array.getString(i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply to this request comes back on handler, where msg.arg1 tells which branch
        // handles it.
        new YuLan_Smart_Generate_36_Url(this, handler, pickedBalls, action);

    }


    /**
     * Created with the thread that builds the activity, the main thread, so replies are handled
     * there and may touch views. Each branch checks its own msg.arg1 state, and returning false
     * leaves no further handling.
     */
    Handler handler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            // The overlay is dismissed for every message, including the record-detail message
            // posted from onCreate.
            ProgressHudHelper.scheduleDismiss();

            if (msg.arg1 == urlConnectState.Connect_Success) {
                ProgressHudHelper.scheduleDismiss();
                try {
                    // resultJson is replaced on every successful connection, even when status_code
                    // isn't "0", so a later save sends that reply.
                    resultJson = new JSONObject((String) msg.obj);

                    String status_code = (String) resultJson.get("status_code");
                    String status_msg = (String) resultJson.get("status_msg");
                    String show_status_msg = (String) resultJson.get("show_status_msg");

                    JSONArray actionJson = new JSONArray();
                    // When both child_item and child are present, child wins because it is read
                    // last; with neither, the list is empty and the count shows 0.
                    if (resultJson.has("child_item")) {
                        actionJson = (JSONArray) resultJson.get("child_item");
                    }
                    if (resultJson.has("child")) {
                        actionJson = (JSONArray) resultJson.get("child");
                    }

                    if (status_code.equals("0")) {

                        // The count label is the prefix string, the number of entries, then the
                        // suffix string; for 12 entries the number shown between them is 12.
                        countText.setText(getString(R.string.title_MyRecordListCount) + actionJson.length() + getString(R.string.title_ListMyRecordCountAfter));

                        // The adapter is built only on the first successful reply; later replies
                        // update resultJson and the count but not the list shown.
                        if (listAdapter == null) {
                            listAdapter = new RecyclerviewYuLanListAdapter(context, actionJson);
                            listView.setLayoutManager(new LinearLayoutManager(context));
                            listView.setAdapter(listAdapter);
                        }

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (Exception e) {

                    System.out.println("Exception YuLanActivity" + e.toString());
                }
            }

            if (msg.arg1 == urlConnectState.Save_CongMin36_ERR) {
                ProgressHudHelper.scheduleDismiss();
            }

            // saveResultUrl
            if (msg.arg1 == urlConnectState.Save_CongMin36_Success) {

                ProgressHudHelper.scheduleDismiss();

                try {
                    // resultJson keeps the generated result, so a second save sends it again.
                    JSONObject saveReply = new JSONObject((String) msg.obj);

                    String status_code = (String) saveReply.get("status_code");
                    String status_msg = (String) saveReply.get("status_msg");
                    String show_status_msg = (String) saveReply.get("show_status_msg");

                    // A "0" status_code closes the collected activities through ActivityCollector
                    // and then this one; any other code shows status_msg in a dialog and keeps the
                    // screen open, so the user can save again.
                    if (status_code.equals("0")) {
                        ActivityCollector.finishAllshun();
                        YuLanActivity.this.finish();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception e" + e.toString());
                }

            }


            //我的记录详情页
            if (msg.arg1 == urlConnectState.MyRecord_Detail_CongMin36_Success) {
                // Reached from onCreate with the saved record's own JSON, so that string must hold
                // child_item or child for the list to fill; no status_code is checked on this
                // path.
                try {
                    resultJson = new JSONObject((String) msg.obj);

                    JSONArray actionJson = new JSONArray();
                    if (resultJson.has("child_item")) {
                        actionJson = (JSONArray) resultJson.get("child_item");
                    }
                    if (resultJson.has("child")) {
                        actionJson = (JSONArray) resultJson.get("child");
                    }

                    countText.setText(getString(R.string.title_MyRecordListCount) + actionJson.length() + getString(R.string.title_ListMyRecordCountAfter));

                    if (listAdapter == null) {
                        listAdapter = new RecyclerviewYuLanListAdapter(context, actionJson);
                        listView.setLayoutManager(new LinearLayoutManager(context));
                        listView.setAdapter(listAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return false;
        }
    });


    /**
     * Looks up the views of activity_yulan; it must run before bindListeners and either bind*View
     * method, which all use these fields. nextShowBtn is looked up but given no listener here.
     */
    private void bindViews() {
        titleText = (TextView) findViewById(R.id.titleText);
        backContainer = (ViewGroup) findViewById(R.id.backContainer);
        labelText = (TextView) findViewById(R.id.labelText);
        saveButton = (TextView) findViewById(R.id.saveButton);
        saveButton.setVisibility(View.VISIBLE);
        nextDateText = (TextView) findViewById(R.id.nextDateText);
        nextKeiText = (TextView) findViewById(R.id.nextKeiText);
        ImageButton nextShowBtn = (ImageButton) findViewById(R.id.nextShowBtn);
        hideIcon = (ImageView) findViewById(R.id.hideIcon);
        typeText = (TextView) findViewById(R.id.typeText);
        inputText = (TextView) findViewById(R.id.inputText);
        countText = (TextView) findViewById(R.id.countText);
        listView = (RecyclerView) findViewById(R.id.listView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulan);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // context is used by showNextDraw, the listeners and the handler, so it must be set before
        // any of them runs.
        context = this;

        recordData = getIntent().getStringExtra("MyRecordActionData");
        actionData = getIntent().getStringExtra("ActionData");
        action = getIntent().getStringExtra("Action");

        bindViews();
        createAds(true, false, false);
        bindListeners();

        // 我的记录进入详情页
        if (recordData != null && !recordData.equals("")) {

            try {
                recordJson = new JSONObject(recordData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A record string that isn't valid JSON leaves recordJson null, and the screen then
            // stays without record header or list.
            if (recordJson == null) {
                return;
            }

            bindRecordView();

            // Posting the record through handler reuses the reply parsing for the list;
            // sendMessage only queues it, so it is handled after onCreate returns.
            Message msg = new Message();
            msg.arg1 = urlConnectState.MyRecord_Detail_CongMin36_Success;
            msg.obj = recordData;
            handler.sendMessage(msg);

        } else {
            // 自行生成后进入预览详情页
            bindActionView();
            loadLotteryUrl();
        }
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
    }
}
