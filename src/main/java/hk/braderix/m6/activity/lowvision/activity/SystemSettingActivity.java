/*
 * Builds a settings screen as a one-column RecyclerView whose rows are HashMaps with a numeric
 * "type" and display strings, which RecyclerviewSystemSettiingAdapter turns into rows. onCreate
 * sets the layout, then findViews sets the titles and hides the help text, then setupRecycler
 * fills the list and attaches the adapter, then setupListeners wires the back and help taps. The
 * handler parses a reply but only dismisses the progress HUD, whatever the status code.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewSystemSettiingAdapter;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.SharedPreferencesUtil;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SystemSettingActivity extends BaseActivity  {
    /**
     * Raw list of row maps in insertion order; every row has "type" and "title", and depending on
     * type it also has a tag, "content" or "title_right".
     */
    List items = new ArrayList();

    RecyclerView recyclerView;
    RecyclerviewSystemSettiingAdapter adapter;

    TextView settingTitle;
    TextView helpText;

    Context context;
    ViewGroup backView;
    TextView pageTitle;

    /**
     * On success, the HUD is dismissed after the parse attempt, even if parsing threw; on a
     * connection error it is dismissed at once.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            if(msg.arg1==urlConnectState.Connect_Success){
                try {
                    JSONObject res = new JSONObject((String)msg.obj);
                    String status_code = (String) res.get("status_code");
                    String status_msg  = (String) res.get("status_msg");
                    String show_status_msg  = (String) res.get("show_status_msg");

                    if(status_code.equals("0")){

                    }else{

                    }


                }catch (Exception e){

                }
                ProgressHudHelper.scheduleDismiss();
            }
            if(msg.arg1==urlConnectState.Connect_ERR)ProgressHudHelper.scheduleDismiss();
            return false;
        }
    });

    /**
     * Each call appends to items without clearing it, so a second call would duplicate every row;
     * it runs once, through setupRecycler in onCreate.
     */
    private void buildItems(){

        {
            //------------

            HashMap map = new HashMap();
            map.put("type", 1); //1=Header,2=setting,3=switch,4=Detail
            map.put("title", getString(R.string.settings_push_title));
            items.add(map);

            //------------

            map = new HashMap();
            // Switch rows (type 3) carry a sub_switch_button_tag string, while setting and detail
            // rows (types 2 and 4) carry sub_setting_info_tag instead.
            map.put("type", 3);
            map.put("title", getString(R.string.settings_push_btn1));
            map.put("sub_switch_button_tag", "activity_system_setting_jiaozhuzhongtishi");
            items.add(map);

            map = new HashMap();
            map.put("type", 3);
            map.put("title", getString(R.string.settings_push_btn2));
            map.put("sub_switch_button_tag", "activity_system_setting_tishizhendong");
            items.add(map);

            map = new HashMap();
            map.put("type", 3);
            map.put("title", getString(R.string.settings_push_btn3));
            map.put("sub_switch_button_tag", "activity_system_setting_tishifasheng");
            items.add(map);

            //------------

            map = new HashMap();
            map.put("type", 2);
            map.put("title", getString(R.string.settings_push_btn4));
            map.put("sub_setting_info_tag", "activity_system_setting_fashengyuyan");
            items.add(map);

            //------------

            map = new HashMap();
            map.put("type", 1);
            map.put("title", getString(R.string.settings_main_title));
            items.add(map);

            //------------

            map = new HashMap();
            map.put("type", 3);
            map.put("title", getString(R.string.settings_main_btn1));
            map.put("sub_switch_button_tag", "activity_system_setting_xianshishengxiao");
            items.add(map);

            // Rows are added in list order, so btn3 is placed before btn2 here.
            map = new HashMap();
            map.put("type", 3);
            map.put("title", getString(R.string.settings_main_btn3));
            map.put("sub_switch_button_tag", "activity_system_setting_xianshiwuxing");
            items.add(map);

            map = new HashMap();
            map.put("type", 3);
            map.put("title", getString(R.string.settings_main_btn2));
            map.put("sub_switch_button_tag", "activity_system_setting_xianshitaihao");
            items.add(map);

            map = new HashMap();
            map.put("type", 3);
            map.put("title", getString(R.string.settings_main_btn4));
            map.put("sub_switch_button_tag", "activity_system_setting_xianshibofanganniu");
            items.add(map);

            //------------

            map = new HashMap();
            map.put("type", 1);
            map.put("title", getString(R.string.settings_about_title));
            items.add(map);

            //------------

            map = new HashMap();
            // Detail rows (type 4) add a "content" string next to the title.
            map.put("type", 4);
            map.put("title", getString(R.string.settings_about_btn1));
            map.put("content", getString(R.string.settings_about_btn1_content));
            map.put("sub_setting_info_tag", "activity_system_setting_guangyuyingyong");
            items.add(map);

            map = new HashMap();
            map.put("type", 2);
            map.put("title", getString(R.string.settings_about_btn4));
            map.put("sub_setting_info_tag", "activity_system_setting_siyinzhengce");
            items.add(map);

            map = new HashMap();
            map.put("type", 4);
            map.put("title", getString(R.string.settings_about_btn2));
            map.put("content", getString(R.string.settings_about_btn2_content));
            map.put("sub_setting_info_tag", "activity_system_setting_lianxiwomen");
            items.add(map);

            //------------

            String install_id = "";
            // An empty id appends nothing; a stored id such as "abc" becomes "(abc)" and is added
            // to the end of this row's content.
            install_id = SharedPreferencesUtil.getInstance().getString("hkm6_install_id", "");
            if(!install_id.equals(""))install_id = "("+install_id+")";

            map = new HashMap();
            map.put("type", 4);
            map.put("title", getString(R.string.settings_about_btn3));
            // Only this row sets "title_right", holding the same string that begins its content.
            map.put("title_right", getString(R.string.settings_about_btn3_content));
            map.put("content", getString(R.string.settings_about_btn3_content)+install_id);
            map.put("sub_setting_info_tag", "activity_system_setting_yingyongmingcengapp");
            items.add(map);
        }

    }

    /**
     * buildItems runs before the adapter is created, so the adapter gets the full list; the layout
     * manager and adapter are set only when adapter is still null.
     */
    private void setupRecycler(){
        buildItems();
        if(adapter==null){
            recyclerView.setLayoutManager(new GridLayoutManager(this,1));
            adapter = new RecyclerviewSystemSettiingAdapter(context, items );
            recyclerView.setAdapter(adapter);
        }
    }

    private void setupListeners(){
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the dim-background HUD; findViews hides helpText, so this tap works only if the
        // view is made visible again.
        helpText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressHudHelper.showDim_background(context);
            }
        });
    }

    private void findViews(){
        recyclerView   = (RecyclerView) findViewById(R.id.activity_system_setting_container);

        settingTitle = (TextView)findViewById(R.id.settingTitle);
        settingTitle.setText(getString(R.string.title_settings));

        backView = (ViewGroup) findViewById(R.id.backView);

        pageTitle = (TextView)findViewById(R.id.pagetitle);
        pageTitle.setText(getString(R.string.general_back));

        // Uses the view with the statistics filter-button id as the help text, and hides it right
        // away.
        helpText =  (TextView)findViewById(R.id.activity_statistics_filter_btn);
        helpText.setText(getString(R.string.text_help_text));
        helpText.setVisibility(View.GONE);//隐藏

        ImageView iv_helpText =  (ImageView)findViewById(R.id.activity_statistics_filter_btnBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_system_setting);

        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);

        setSupportActionBar(toolbar_top);


        context = this;
        // findViews must run before setupRecycler and setupListeners, which use the recycler, back
        // and help views it assigns.
        findViews();
        setupRecycler();
        setupListeners();


    }


}
