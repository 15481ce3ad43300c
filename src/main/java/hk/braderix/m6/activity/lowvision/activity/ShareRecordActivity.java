/*
 * Lets the user type a value into the kei field and submit it, then reacts to the reply that
 * arrives as a Message on the activity's handler. Submitting passes the text and the handler to
 * GetPasteItem_Url. The handler's callback parses msg.obj as JSON. When status_code is "0" it
 * opens ShowShareRecordActivity with the whole reply string as the "Data" extra; otherwise it
 * shows the server's status_msg in an alert. The help icon opens ShowWebSiteActivity on a help
 * page picked by the device region.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.util.ActivityCollector;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.GetPasteItem_Url;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import java.util.Locale;

import org.json.JSONObject;

public class ShareRecordActivity extends BaseActivity{
    ViewGroup backLayout;
    ImageView helpIcon;
    TextView titleText;
    TextView subtitleText;
    Button submitButton;
    /**
     * Set to this in onCreate; the listeners and the handler read it only later, when events fire,
     * so it is non-null by the time they use it.
     */
    Context context;
    EditText inputField;
    /**
     * Built as a field while the activity is created on the main thread, so the handler is tied to
     * the main Looper and its callback runs where dialogs and startActivity may be used.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Success and error are tested by two separate ifs, so a message whose arg1 matches
            // neither constant is ignored.
            if (message.arg1 == urlConnectState.Connect_Success) {
                try {
                    JSONObject reply = new JSONObject((String) message.obj);
                    // The server must send status_code, status_msg and show_status_msg as JSON
                    // strings, e.g. "0"; a missing key or a number such as 0 throws, and the catch
                    // below ends handling with nothing shown.
                    String status_code = (String) reply.get("status_code");
                    String state_msg = (String) reply.get("status_msg");
                    String show_msg = (String) reply.get("show_status_msg");
                    // Only the exact string "0" counts as success; any other code such as "1"
                    // falls to the alert with status_msg.
                    if (status_code.equals("0")) {
                        // next to view details
                        Intent intent = new Intent(context, ShowShareRecordActivity.class);
                        // The raw reply is forwarded unparsed; ShowShareRecordActivity reads it
                        // back with getStringExtra("Data") and parses it again.
                        intent.putExtra("Data", (String) message.obj);
                        context.startActivity(intent);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, state_msg);
                    }
                } catch (Exception e) {
                }
            }
            // A connection failure shows a fixed string rather than anything from the reply, since
            // there is no reply to read.
            if (message.arg1 == urlConnectState.Connect_ERR) {
                AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.alert_can_not_detect_serv));
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    private void updateTexts() {
        titleText.setText(getString(R.string.share_record_title));
        subtitleText.setText(getString(R.string.my_records_title));
        helpIcon.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows the share_caption prompt and returns, so no request is made
                // for blank input.
                if (inputField.getText().length() == 0) {
                    AlertDialogNativeUtil.AlertDialogConnectCommit(context, context.getString(R.string.share_caption));
                    return;
                }
                String kei = inputField.getText().toString();
                // The handler is passed along; its callback above reads arg1 and obj from any
                // Message it receives.
                new GetPasteItem_Url(context, handler, kei);
            }
        });
    }

    private void bindViews() {
        titleText = (TextView) this.findViewById(R.id.title_textview);
        backLayout = (ViewGroup) this.findViewById(R.id.back_layout);
        subtitleText = (TextView) this.findViewById(R.id.sub_title_textview);
        helpIcon = (ImageView) this.findViewById(R.id.helpicon);
        helpIcon.setImageResource(R.drawable.help);
        submitButton = (Button) this.findViewById(R.id.commit_login_button);
        inputField = (EditText) this.findViewById(R.id.kei);
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCountry gives the region part of the default locale. Only exactly "CN" picks
                // the cn help path. "HK", "TW" or an empty region all fall to the hk path, e.g.
                // base help URL + hk suffix.
                String lang = Locale.getDefault().getCountry();
                Intent intent = new Intent();
                if (lang.equals("CN")) { // simple chinese
                    intent.setClass(context, ShowWebSiteActivity.class);
                    intent.putExtra("url", getString(R.string.online_record_help_url) + getString(R.string.online_record_help_cn_url));
                    startActivity(intent);
                } else { // traditional chinese & others
                    intent.setClass(context, ShowWebSiteActivity.class);
                    intent.putExtra("url", getString(R.string.online_record_help_url) + getString(R.string.online_record_help_hk_url));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before updateTexts and bindListeners, because both read the view
        // fields it fills.
        setContentView(R.layout.activity_share_record);
        Toolbar toolbar = (Toolbar)findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        context = this;

        // Paired with removeActivity in onDestroy so the collector holds this activity only while
        // it exists.
        ActivityCollector.addActivity(this);
        bindViews();
        updateTexts();
        bindListeners();
        createAds(true, false, false);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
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
