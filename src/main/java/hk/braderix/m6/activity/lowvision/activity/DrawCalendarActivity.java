/*
 * Shows a month-by-month pager of draw dates read from the shared preferences store "hkn6hk", but
 * only when its stored DataVersion matches the app's local version. refreshCalendar parses the
 * "lhc_fixture" array and calls JsonArray.exchange on it when big0rSmall returns 1 for the first
 * and last dates. It then splits the array into one CalendarLotteryInfoFragment per month, each
 * given that month's entries as a JSON string. onCreate builds the pager once, and every onResume
 * hands messageHandler to a new FIX_Url; a success message whose status_code is "0" rebuilds the
 * pager. currentPage is written by both the builder and the page listener, so a rebuild reopens
 * the page last selected unless firstRun is still set.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.FragmentAdapter;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.fragment.CalendarLotteryInfoFragment;
import hk.braderix.m6.activity.lowvision.util.CalendarCalculate;
import hk.braderix.m6.activity.lowvision.util.FIX_Url;
import hk.braderix.m6.activity.lowvision.util.JsonArray;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawCalendarActivity extends BaseAdActivity implements CalendarLotteryInfoFragment.OnFragmentInteractionListener
{
    
    TextView titleLabel;
    TextView monthLabel;
    TextView footerLabel;
    
    ViewGroup backButton;
    ViewPager viewPager;
    
    Context context;
    
    /**
     * Set in onCreate. While true, the build moves currentPage to the page of the current calendar
     * month, and it is cleared once that page is found, so later rebuilds keep the user's page.
     */
    boolean firstRun = false;
    
    String firstDrawDate;
    String lastDrawDate;
    /**
     * Number of month pages, counting both end months; it keeps 1, or its last value, when the
     * fixture can't be read.
     */
    int monthCount = 1;
    
    List<Fragment>          fragments;
    List<String>            monthTitles;
    FragmentAdapter         adapter;
    int                     currentPage = 0;
    /**
     * Name passed in the ActivityName extra; it picks the footer hint and is handed to every
     * fragment. getStringExtra gives null when the extra is absent, hence the null check in
     * refreshCalendar.
     */
    String                  sourceActivity = "";
    
    /**
     * Re-reads the stored fixture only to set firstDrawDate, lastDrawDate and monthCount, and
     * leaves them as they were when the data version differs or parsing fails. monthCount counts
     * both end months, so if getMonth gives 2 for the first and last dates, three pages are built.
     */
    private void loadDrawDates()
    {
        SharedPreferences storage = this.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        //===== detect version =====
        String version = storage.getString("DataVersion", "false");
        String currentVersion = "" + LoaclVersionUtil.getLoaclVersion(context);
        // Stored data written for a different app version is ignored entirely.
        if (!version.equals(currentVersion)) return;
        
        String fixture = storage.getString("lhc_fixture", "");
        
        try
        {
            JSONObject jsonObject = new JSONObject(fixture);
            JSONArray jsonArray = jsonObject.getJSONArray("lhc_fixture");
            firstDrawDate = jsonArray.getJSONObject(0).getString("draw_date");
            lastDrawDate = jsonArray.getJSONObject(jsonArray.length() - 1).getString("draw_date");
            
            firstDrawDate = jsonArray.getJSONObject(0).getString("draw_date");
            lastDrawDate = jsonArray.getJSONObject(jsonArray.length() - 1).getString("draw_date");
            
            // When big0rSmall returns 1, the array goes through JsonArray.exchange and both end
            // dates are read again from the result, so firstDrawDate is whatever entry leads the
            // array afterwards.
            int big     = CalendarCalculate.big0rSmall(firstDrawDate, lastDrawDate);
            if (big == 1)
            {
                jsonArray = new JsonArray().exchange(jsonArray);
                firstDrawDate = jsonArray.getJSONObject(0).getString("draw_date");
                lastDrawDate = jsonArray.getJSONObject(jsonArray.length() - 1).getString("draw_date");
            }
    
            monthCount = CalendarCalculate.getMonth(firstDrawDate, lastDrawDate) + 1;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Rebuilds every month page and the pager adapter from the stored fixture. It writes to the
     * views, so bindViews must run first. It returns early, leaving the pager untouched, when the
     * version check fails or no array can be read.
     */
    private void refreshCalendar()
    {
        titleLabel.setText(getString(R.string.drawcalendar));
        footerLabel.setText(getString(R.string.selectmonthhint));
        // Callers named SelectBallActivity or MyRecordActivity get a hint about checking winning
        // numbers instead of the month-selection hint.
        if (sourceActivity != null && (
                sourceActivity.equals("SelectBallActivity") ||
                sourceActivity.equals("MyRecordActivity")
        ))
        {
            footerLabel.setText(getString(R.string.click_to_check_winning_numbers));
        }

        
        SharedPreferences storage = this.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        //===== detect version =====
        String version = storage.getString("DataVersion", "false");
        String currentVersion = "" + LoaclVersionUtil.getLoaclVersion(context);
        if (!version.equals(currentVersion)) return;
        
        String fixture = storage.getString("lhc_fixture", "");
                
        JSONArray jsonArray = null;
        JSONObject jsonObject = null;
        String firstDate = "";
        
        try
        {
            jsonObject = new JSONObject(fixture);
            jsonArray = jsonObject.getJSONArray("lhc_fixture");
            firstDrawDate = jsonArray.getJSONObject(0).getString("draw_date");
            lastDrawDate = jsonArray.getJSONObject(jsonArray.length() - 1).getString("draw_date");
    
            int big     = CalendarCalculate.big0rSmall(firstDrawDate, lastDrawDate);
            if (big == 1)
            {
                jsonArray = new JsonArray().exchange(jsonArray);
                firstDrawDate = jsonArray.getJSONObject(0).getString("draw_date");
                lastDrawDate = jsonArray.getJSONObject(jsonArray.length() - 1).getString("draw_date");
            }
            
            // firstDate holds the date of the next entry still to be placed, starting with the
            // first entry after any reordering.
            firstDate = jsonArray.getJSONObject(0).getString("draw_date");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        // jsonArray stays null only when the JSON text or its lhc_fixture key fails to parse; a
        // failure after that point still lets the pager be built.
        if (jsonArray == null) return;

        // Called here for monthCount, which only loadDrawDates sets.
        loadDrawDates();
        
        fragments = new ArrayList<>();
        monthTitles = new ArrayList<>();
    
        JSONArray lottery = null;
        // arrayPosition walks the array once across all months, so entries must already be in the
        // same month order as the pages.
        int arrayPosition = 0;
    
        for (int i = 0; i < monthCount; i++)
        {
            try
            {
                lottery = new JSONArray();
                String rec = "";
                // Copies entries into this month's page while the next entry falls in the month
                // lying i months after firstDrawDate's month; a month with no draws gets an empty
                // array.
                while (CalendarCalculate.isSameMonth("01/" + CalendarCalculate.getMonthCalculate(firstDrawDate, i), firstDate))
                {
                    String p = jsonArray.getJSONObject(arrayPosition).getString("draw_date");
                    lottery.put(jsonArray.getJSONObject(arrayPosition));
                    rec += p + "  ";
                    arrayPosition ++;
                    // Reading the entry after the last one throws, which ends the loop through the
                    // catch below.
                    firstDate = jsonArray.getJSONObject(arrayPosition).getString("draw_date");
                }
            
            }
            catch(Exception e)
            {
                // Reaching the end of the array lands here; the entries gathered so far still go
                // to this month's page.
                e.printStackTrace();
                // no more draws to read (end of the list)
                firstDate = "";
            }
        
            // Each page gets its month title, its entries as a JSON string and the caller's name.
            Fragment fragment = CalendarLotteryInfoFragment.newInstance(
                    CalendarCalculate.getMonthCalculate(firstDrawDate, i),
                    lottery.toString(),
                    sourceActivity
            );
            fragments.add(fragment);
        
            monthTitles.add(CalendarCalculate.getMonthCalculate(firstDrawDate, i));

            Calendar calendar = Calendar.getInstance();
            // The current month is compared as the 1st of month/year, matching the "01/" prefix
            // given to the page title.
            if (CalendarCalculate.isSameMonthYear("01/" + CalendarCalculate.getMonthCalculate(firstDrawDate, i), "01/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR)))
            {
                if (firstRun)
                {
                    currentPage = i;
                    firstRun = false;
                }
            }
            // The label names the month of the page that is shown.
            if (i == currentPage)
            {
                // The title is split at its first slash and the halves are swapped, so a title a/b
                // shows as b年a月.
                String monthTitle = CalendarCalculate.getMonthCalculate(firstDrawDate, i);
                monthLabel.setText(monthTitle.substring(monthTitle.indexOf("/") + 1, monthTitle.length()) + "年" + monthTitle.substring(0, monthTitle.indexOf("/")) + "月");
            }
        }
    
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, monthTitles);
        viewPager.setAdapter(adapter);
        // On the first build the page listener is not attached yet, which is why the loop above
        // sets the label itself.
        viewPager.setCurrentItem(currentPage >= 0 ? currentPage : 0);
    }
    
    private void bindListeners()
    {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            
            }
        
            @Override
            public void onPageSelected(int position)
            {
                // Same a/b to b年a月 swap as in refreshCalendar; storing position lets the next
                // rebuild return to this page.
                final String monthTitle = monthTitles.get(position);
                monthLabel.setText(monthTitle.substring(monthTitle.indexOf("/") + 1, monthTitle.length()) + "年" + monthTitle.substring(0, monthTitle.indexOf("/")) + "月");
                currentPage = position;
            }
        
            @Override
            public void onPageScrollStateChanged(int state)
            {
            
            }
        });
    
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
    
    private void bindViews()
    {
        titleLabel = findViewById(R.id.titleLabel);
        backButton = findViewById(R.id.backButton);
        viewPager = findViewById(R.id.viewPager);
        monthLabel = findViewById(R.id.calendarMonthLabel);
        footerLabel = findViewById(R.id.footerLabel);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_info_calendar);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must be set before refreshCalendar so that the first build opens on the current month.
        firstRun = true;
        
        context = this;
        sourceActivity = getIntent().getStringExtra("ActivityName");
        
        bindViews();
        // Runs before bindListeners, whose page listener reads the monthTitles list built here.
        // The dim progress HUD shown next is dismissed by messageHandler on a success or error
        // result.
        refreshCalendar();
        bindListeners();
        ProgressHudHelper.showDim_background(context);
        this.createAds(true, false, false);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    /**
     * Receives connection results. arg1 is compared with urlConnectState's success and error
     * codes, and on success obj is read as a JSON string with status_code, status_msg and
     * show_status_msg. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler messageHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.arg1 == urlConnectState.Connect_Success)
            {
                ProgressHudHelper.scheduleDismiss();
                try
                {
                    JSONObject fix_lhc_url_obj = new JSONObject((String)msg.obj);
                    String status_code = (String)fix_lhc_url_obj.get("status_code");
                    String status_msg = (String)fix_lhc_url_obj.get("status_msg");
                    String show_status_msg = (String)fix_lhc_url_obj.get("show_status_msg");
                    
                    // Status "0" rebuilds the pages from the preferences store.
                    if (status_code.equals("0"))
                    {
                        refreshCalendar();
                    }
                    else
                    {
                        // Other statuses show status_msg under the network error title only when
                        // show_status_msg is "Y"; the OK button just closes the dialog.
                        if (show_status_msg.equals("Y"))
                        {
                            //===== alert Alert =====
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                            builder.setMessage(status_msg);
                            builder.setTitle(context.getString(R.string.network_error));
                            builder.setCancelable(true);
                            builder.setNegativeButton(getString(R.string.OK), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                }
                            });
                            builder.show();
                        }
                    }
                }
                catch(Exception e)
                {
                    // A reply that isn't valid JSON, or lacks one of the keys, lands here and
                    // leaves the calendar as it is.
                    System.out.println("Exception DrawCalendarActivity-->Handler");
                }
            }
            
            if (msg.arg1 == urlConnectState.Connect_ERR)
            {
                ProgressHudHelper.scheduleDismiss();
            }
            
            return false;
        }
    });
    
    @Override
    protected void onResume()
    {
        // A new FIX_Url is made on each resume, each time with messageHandler, so every return to
        // the screen can rebuild the calendar again.
        new FIX_Url(context, messageHandler);
        super.onResume();
    }
}
