/*
 * Shows the records carried in the "Data" JSON extra, as sent by ShareRecordActivity, and lets the
 * user save them. onCreate reads the extra and binds views. populateData then parses it into
 * drawKei, drawDate and a RecyclerviewShareRecordAdapter built from the whole object. Only after
 * that are the listeners bound. Save passes drawKei and the adapter's items, with the handler, to
 * Save_Share_record_Url under a dimmed progress overlay. The handler dismisses the overlay and, on
 * status_code "0", opens MyRecordActivity; otherwise it shows an alert. The total-count label is
 * rebuilt from the adapter's item count at load and after every item action.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewShareRecordAdapter;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.util.ActivityCollector;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.Save_Share_record_Url;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowShareRecordActivity extends BaseActivity
        implements RecyclerviewShareRecordAdapter.OnItemActionListener{
    /**
     * Overwritten in onCreate by getStringExtra, which yields null when the extra is absent;
     * populateData then returns at once and builds no adapter.
     */
    String jsonData = "";
    Context context;
    RecyclerView recordList;
    ImageButton backButton;
    ViewGroup backLayout;
    TextView hiddenTitle;
    TextView saveButton;
    ViewGroup headerLayout;
    ImageView iconView;
    TextView countText;
    TextView keiText;
    TextView dateText;

    /**
     * Stays null until populateData parses the data; onItemAction checks for that before reading
     * it.
     */
    RecyclerviewShareRecordAdapter recyclerViewAdapter;

    /**
     * Keeps "" if parsing fails before draw_kei is read; this value is what the save click sends.
     */
    String drawKei = "";
    String drawDate = "";

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Runs for every message, whatever arg1 holds, so the overlay shown by the save click
            // is always scheduled to close.
            ProgressHudHelper.scheduleDismiss();
            if (message.arg1 == urlConnectState.Connect_Success) {
                ProgressHudHelper.scheduleDismiss();
                try {
                    JSONObject reply;
                    reply = new JSONObject((String) message.obj);
                    // Each key must hold a JSON string; a missing key or a non-string value throws
                    // and is caught below with no dialog.
                    String status_code = (String) reply.get("status_code");
                    String status_msg = (String) reply.get("status_msg");
                    String show_status_msg = (String) reply.get("show_status_msg");

                    if (status_code.equals("0")) {
                        //next to view details
                        Intent intent = new Intent(context, MyRecordActivity.class);
                        // Tags the launch with this activity's name under "ActivityName".
                        intent.putExtra("ActivityName", "ShowShareRecordActivity");
                        startActivity(intent);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (Exception e) {

                }
            }

            if (message.arg1 == urlConnectState.Connect_ERR) {
                ProgressHudHelper.scheduleDismiss();
                // The error form without a message argument is used, since a failed connection has
                // no status_msg.
                AlertDialogNativeUtil.AlertDialogConnectERR(context);
            }

            return false;
        }

    });

    private void bindViews() {
        recordList = (RecyclerView) findViewById(R.id.shard_record_list_recyclerview);
        backButton = (ImageButton) findViewById(R.id.back_imgbutton);
        backLayout = (ViewGroup) findViewById(R.id.back_layout);
        headerLayout = (ViewGroup)findViewById(R.id.header_layout);
        iconView = (ImageView) findViewById(R.id.info_imgview);
        countText = (TextView) findViewById(R.id.total_count_textview);
        dateText = (TextView) findViewById(R.id.day_textview);
        keiText = (TextView) findViewById(R.id.kei_textview);
        saveButton = (TextView)findViewById(R.id.export_textview);
        // The export view is reused as the Save button by making it visible and relabelling it.
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(getString(R.string.save));
        hiddenTitle = (TextView) findViewById(R.id.title_textview);
        // INVISIBLE rather than GONE keeps the title's space in the toolbar layout while hiding
        // its text.
        hiddenTitle.setVisibility(View.INVISIBLE);
        // Replaces keiText's params with wrap-content size and a centre rule. The rule only takes
        // effect when keiText's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        keiText.setLayoutParams(layoutParams);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before the request starts and is dismissed in the handler
                // when any reply message arrives.
                ProgressHudHelper.showDim_background(context);
                // getItems() is read at the moment of the click, so it reflects the adapter as it
                // stands then.
                new Save_Share_record_Url(context, handler, drawKei, recyclerViewAdapter.getItems());
            }
        });

    }


    private void populateData() {
        // The back button and info icon are hidden, but backLayout still finishes the activity on
        // click.
        backButton.setVisibility(View.GONE);
        iconView.setVisibility(View.INVISIBLE);

        JSONObject dataJson;
        if (jsonData == null) return;

        dataJson = null;
        // If draw_kei or draw_date is missing, the exception is caught after dataJson was already
        // set, so the list is still built below.
        try {
            dataJson = new JSONObject(jsonData);
            drawKei = dataJson.getString("draw_kei");
            drawDate = dataJson.getString("draw_date");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dateText.setText(drawDate);
        keiText.setText(drawKei);
        // dataJson is non-null whenever jsonData parsed as a JSON object, even if a draw key was
        // missing.
        if (dataJson != null) {
            // A span count of 1 makes the grid a single-column list.
            recordList.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerViewAdapter = new RecyclerviewShareRecordAdapter(this, dataJson);
            recyclerViewAdapter.setListener(this);
            recordList.setAdapter(recyclerViewAdapter);

            // The label is total_records, then the count, then records; with 5 items it reads
            // total_records + "5" + records.
            countText.setText(getString(R.string.total_records)
                    + recyclerViewAdapter.getItems().size()
                    + getString(R.string.records));
        }
    }


    @Override
    public void onItemAction(View view, int action, int pos) {
        if (recyclerViewAdapter != null) {
            countText.setText(getString(R.string.total_records)
                    + recyclerViewAdapter.getItems().size()
                    + getString(R.string.records));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_share_record);
        Toolbar toolbar = (Toolbar)findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        // Read before bindViews and populateData, which parses it into the views.
        jsonData =getIntent().getStringExtra("Data");
        System.out.println("Data" + jsonData);
        context = this;
        ActivityCollector.addActivity(this);
        bindViews();
        populateData();
        // Bound after populateData because the save click uses the adapter created there.
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

}
