/*
 * Fills a fixed 42-cell month grid. Each bind works out the month's first weekday and length from
 * monthYear, puts day numbers in the cells that fall inside the month, and decorates a cell whose
 * day has a draw in the draws JSON array. A draw cell gets its number, a background colour from
 * is_jdb and a record icon from has_record. When opened from the ball picker or my records, it
 * also gets a tap that opens MyRecordActivity for that draw. The cell for today is highlighted
 * when the grid shows the current month.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.activity.MyRecordActivity;
import hk.braderix.m6.activity.lowvision.util.CalendarCalculate;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A six-week month grid. Draws are matched to days through drawIndex, so they must be sorted by
 * day and belong to this month.
 */
public class RecyclerviewCalendarLotteryAdapter extends RecyclerView.Adapter<RecyclerviewCalendarLotteryAdapter.DayViewHolder> {
    // context and data set
    private Context context;
    private JSONArray draws;
    private String monthYear;
    private String sourceActivity;
    int drawIndex = 0;

    /** 标记事件 */
    public interface CalendarMarker {
    }

    /**
     * drawsData must be a JSON array string; a parse failure is only logged, and monthYear and
     * sourceActivity are kept as given.
     */
    public RecyclerviewCalendarLotteryAdapter(Context context, String drawsData, String monthYear, String sourceActivity) {
        new HashMap<Integer, CalendarMarker>();
        // parameter initialization
        this.context = context;
        this.monthYear = monthYear; // 当前月(不用加1)
        this.sourceActivity = sourceActivity;

        try {
            draws = new JSONArray(drawsData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addMarker(CalendarMarker marker) {
    }

    @Override
    public RecyclerviewCalendarLotteryAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.calendar_cell, parent, false);
        return new DayViewHolder(itemView);
    }

    /**
     * Every value used here is worked out again on each call, so a cell depends only on its
     * position, the draws and the current date.
     */
    @Override
    public void onBindViewHolder(final DayViewHolder holder, int position) {

        // day of month 当月第一天是周几
        int firstWeekday = CalendarCalculate.getWeekOfDateInt("01/" + monthYear);
        // 当月一共有几天
        int daysInMonth = CalendarCalculate.getDaysOfMonth("01/" + monthYear);

        // is this day included in the current month?
        if ((position >= firstWeekday) && position < (daysInMonth + firstWeekday)) {

            // remove non-month days
            int dayValue = position - firstWeekday + 1;
            // dayValue is the position shifted by firstWeekday: with firstWeekday 3 and a 30-day
            // month, position 3 is day 1, position 32 is day 30, and cells 0 to 2 and 33 to 41
            // stay blank.
            holder.dayText.setText(String.valueOf(dayValue));

            // The scan stops at the last draw at the latest, so the read below finds an entry
            // whenever draws isn't empty; an empty array throws, and the catch leaves only the day
            // number. With draws on days 2, 5 and 9, day 6 stops at the day-9 draw and doesn't
            // match.
            try {
                // drawIndex starts again on every bind and stops at the first draw on or after this day.
                for (drawIndex = 0; drawIndex < draws.length() - 1; drawIndex++) {
                    String d = draws.getJSONObject(drawIndex).getString("draw_date");
                    // The day is the text before the first slash of draw_date, so draw_date must
                    // start with the day number.
                    if (Integer.valueOf(d.substring(0, d.indexOf("/"))) >= dayValue) break;
                }
                String draw_date = draws.getJSONObject(drawIndex).getString("draw_date");
                int draw_day = Integer.valueOf(draw_date.substring(0, draw_date.indexOf("/")));

                // A cell is decorated only when the draw found falls exactly on its day.
                if (draw_day == dayValue) {

                    String draw_kei = draws.getJSONObject(drawIndex).getString("draw_kei");
                    String is_jdb = draws.getJSONObject(drawIndex).getString("is_jdb");
                    String has_record = draws.getJSONObject(drawIndex).getString("has_record");

                    // Shows the part of draw_kei after its first slash plus a fixed suffix
                    // character; with no slash, indexOf gives -1 and the whole draw_kei is shown.
                    holder.drawNoText.setText((draw_kei.substring(draw_kei.indexOf("/") + 1, draw_kei.length()) + "\u671f"));
                    // The full draw_kei and draw_date are kept on view tags so the click listener
                    // reads them at tap time.
                    holder.drawNoText.setTag(draw_kei);
                    holder.drawBackground.setTag(draw_date);

                    if (is_jdb.equals("Y")) {
                        holder.drawBackground.setBackgroundColor(context.getResources().getColor(R.color.calendardrawcoloredbg));
                    } else {
                        holder.drawBackground.setBackgroundColor(context.getResources().getColor(R.color.calendardrawcolor));
                    }

                    if (has_record.equals("Y")) {
                        holder.recordIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.recordIcon.setVisibility(View.GONE);
                    }

                    // Opened from the ball picker or my records, a tap opens my records of this draw.
                    if ("SelectBallActivity".equals(sourceActivity) || "MyRecordActivity".equals(sourceActivity)) {
                        holder.drawBackground.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens MyRecordActivity marked as coming from the calendar, with
                                // this draw's full draw_kei and draw_date.
                                context.startActivity(new Intent(context, MyRecordActivity.class).putExtra("ActivityName", "DrawCalendarActivity")
                                        .putExtra("draw_kei", (String) holder.drawNoText.getTag()).putExtra("draw_date", (String) v.getTag()));
                            }
                        });
                    }
                }

            } catch (JSONException e) {
            }

            // Today's date is read on every bind, so the marker moves if the grid is rebound after
            // midnight.
            Calendar cal = Calendar.getInstance();
            int currentyear = cal.get(Calendar.YEAR);
            int currentmonth = cal.get(Calendar.MONTH);
            int currentday = cal.get(Calendar.DATE);

            // The month is the text before the first slash and the year the text after the last
            // one; Calendar.MONTH counts from 0, hence the + 1 before the month comparison.
            String singleYear = monthYear.substring(monthYear.lastIndexOf("/") + 1, monthYear.length());
            String singleMonth = monthYear.substring(0, monthYear.indexOf("/"));

            // The today marker appears only when both year and month match the current date.
            if (String.valueOf(currentyear).equals(singleYear) && (Integer.valueOf(currentmonth + 1) == Integer.valueOf(singleMonth))) {
                if (dayValue == currentday) {
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.cureent_day));
                    holder.todayIcon.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * All 42 cells are always created; cells outside the month stay as the inflated layout left
     * them.
     */
    @Override
    public int getItemCount() {
        return 42; // 因为日历是6行, 6 * 7 = 42
    }

    /**
     * Views of one calendar_cell: the day number, the draw number, the record and today icons, and
     * the background that takes the draw colour and the tap.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {

        TextView dayText; // 日期数字
        TextView drawNoText; // 期号
        ImageView recordIcon, todayIcon; // 记录icon
        RelativeLayout drawBackground;

        public DayViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false); // a reused cell would keep another day's text, colour and icons

            dayText = (TextView) itemView.findViewById(R.id.text_date);
            drawNoText = (TextView) itemView.findViewById(R.id.draw_no);
            recordIcon = (ImageView) itemView.findViewById(R.id.record_icon);
            drawBackground = (RelativeLayout) itemView.findViewById(R.id.background);
            todayIcon = (ImageView) itemView.findViewById(R.id.today_icon);

        }

    }
}
