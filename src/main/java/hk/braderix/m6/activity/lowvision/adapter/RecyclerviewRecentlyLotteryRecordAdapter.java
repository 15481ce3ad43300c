/*
 * Fills a RecyclerView with one row per lottery draw record held in a JSONArray. Each row shows
 * the date, draw number, score, seven ball images and optional rows of zodiac, wuxing and taihao
 * images. onCreateViewHolder inflates the row layout and RecordViewHolder looks up its views once;
 * onBindViewHolder then reads the record at the chosen position and turns codes from it into
 * drawable ids through the arrays of the implemented image interfaces. sortType selects between
 * sorted and unsorted data and orderMode flips the display order; both, like records, are read at
 * each bind, so setter changes show only when rows are bound again. Whether the three optional
 * rows appear comes from boolean settings in the "hkn6hk" shared preferences, which are read on
 * every bind.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_taihao;
import hk.braderix.m6.activity.lowvision.constant.wuxingImage;
import hk.braderix.m6.activity.lowvision.constant.zodiacImage;
import hk.braderix.m6.activity.lowvision.util.LanguageUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implementing the image interfaces puts their arrays, such as ballImage_image, zodiac_image and
 * wuxing_image, in scope without a qualifier; the taihao array is still named through its
 * interface.
 */
public class RecyclerviewRecentlyLotteryRecordAdapter extends RecyclerView.Adapter<RecyclerviewRecentlyLotteryRecordAdapter.RecordViewHolder> implements ballImage, zodiacImage, wuxingImage, ballImage_taihao {

    /**
     * Used to inflate rows, fetch string resources and open the shared preferences that decide row
     * visibility.
     */
    private Context context;
    /**
     * Each element is a JSON object for one draw. It is indexed directly by adapter position, or
     * by the mirrored position when orderMode is 2.
     */
    private JSONArray records;

    /**
     * The constructor always overwrites this default with its argument.
     */
    int sortType = 1;
    // 1 => sort
    // 2 => unsort

    int orderMode = 1;
    // 2 => reversed order

    public RecyclerviewRecentlyLotteryRecordAdapter(Context context, JSONArray records, int sortType) {
        new HashMap<>();
        this.context = context;
        // orderMode is not set here, so a new adapter shows records in forward order until
        // setOrderMode(2) is called.
        this.sortType = sortType;
        // Stored as given. getItemCount and every bind read this same array, so later edits to it
        // appear at the next count query or bind.
        this.records = records;
    }

    @Override
    public RecyclerviewRecentlyLotteryRecordAdapter.RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params of the row resolve.
        return new RecyclerviewRecentlyLotteryRecordAdapter.RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recently_lottery_daily_live_result_info, viewGroup, false));
    }

    /**
     * Each group of views is filled in its own try block, so a JSONException in one group does not
     * stop the later groups or the visibility settings at the end.
     */
    @Override
    public void onBindViewHolder(RecordViewHolder recordViewHolder, int i) {
        if(orderMode == 2) { // 順序相反
            // Mirrors the position: with 5 records, position 0 reads index 4 and position 4 reads
            // index 0. Any orderMode other than 2 keeps positions unchanged.
            i = records.length() - i - 1;
        }
        // These defaults stay in place for every field not yet read when a JSONException ends the
        // block below.
        JSONArray numResult = null;
        String dateText = "";
        String dateTextWeek = "";
        String kei = "";
        String score = "";
        try {
            dateText = records.getJSONObject(i).getString("draw_date");
            dateTextWeek = records.getJSONObject(i).getString("draw_date_week");
            kei = records.getJSONObject(i).getString("draw_kei");
            score = records.getJSONObject(i).getString("score");

            // Both arrays are looked up before either is chosen; only the one that sortType picks
            // must be there.
            records.getJSONObject(i).optJSONArray("sort_result");
            records.getJSONObject(i).optJSONArray("unsort_result");

            if(sortType == 2) { // unsort
                // getJSONArray throws JSONException when the key is absent, unlike the
                // optJSONArray lookups above, so the date, draw number and score already read are
                // still shown.
                numResult = records.getJSONObject(i).getJSONArray("unsort_result");
            }

            if(sortType == 1) { // sort
                numResult = records.getJSONObject(i).getJSONArray("sort_result");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Keeps only the part of the draw number after the first slash, so "18/045" shows as
        // "045期". With no slash, indexOf gives -1 and the whole string is kept; an empty value
        // gives an empty number.
        recordViewHolder.dateText.setText(dateText + "(" + dateTextWeek + ") - " + kei.substring(kei.indexOf("/") + 1, kei.length()) + "期");
        recordViewHolder.scoreText.setText(context.getString(R.string.caipiaojieguo_score) + "分:" + score);

        // The te3wei text and the five taihao images share this block, so a missing key stops
        // every taihao image after it.
        try {
            // empty values fall back to the last image
            recordViewHolder.te3weiText.setText(context.getString(R.string.cpkj_te3wei_zxyh) + records.getJSONObject(i).getString("te3wei"));
            // Unlike the ball, zodiac and wuxing codes, taihao codes are used as array indexes
            // directly with no minus one, so "0" shows the first image. The keys always use the
            // sort_tw prefix, whatever sortType is.
            recordViewHolder.taihao1Image.setImageResource(ballImage_taihao.ballImage_taihao_image[Integer.valueOf(records.getJSONObject(i).getString("sort_tw_1").equals("") ? String.valueOf(ballImage_taihao.ballImage_taihao_image.length - 1) : records.getJSONObject(i).getString("sort_tw_1"))]);
            recordViewHolder.taihao2Image.setImageResource(ballImage_taihao.ballImage_taihao_image[Integer.valueOf(records.getJSONObject(i).getString("sort_tw_2").equals("") ? String.valueOf(ballImage_taihao.ballImage_taihao_image.length - 1) : records.getJSONObject(i).getString("sort_tw_2"))]);
            recordViewHolder.taihao3Image.setImageResource(ballImage_taihao.ballImage_taihao_image[Integer.valueOf(records.getJSONObject(i).getString("sort_tw_3").equals("") ? String.valueOf(ballImage_taihao.ballImage_taihao_image.length - 1) : records.getJSONObject(i).getString("sort_tw_3"))]);
            recordViewHolder.taihao4Image.setImageResource(ballImage_taihao.ballImage_taihao_image[Integer.valueOf(records.getJSONObject(i).getString("sort_tw_4").equals("") ? String.valueOf(ballImage_taihao.ballImage_taihao_image.length - 1) : records.getJSONObject(i).getString("sort_tw_4"))]);
            recordViewHolder.taihao5Image.setImageResource(ballImage_taihao.ballImage_taihao_image[Integer.valueOf(records.getJSONObject(i).getString("sort_tw_5").equals("") ? String.valueOf(ballImage_taihao.ballImage_taihao_image.length - 1) : records.getJSONObject(i).getString("sort_tw_5"))]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Ball numbers are 1-based, so a drawn 12 shows ballImage_image[11]. If sortType is
            // neither 1 nor 2, or the record lacked the chosen array, numResult is still null here
            // and this line throws NullPointerException, which the JSONException catch does not
            // handle.
            recordViewHolder.ball1Image.setImageResource(ballImage_image[numResult.getInt(0) - 1]);
            recordViewHolder.ball2Image.setImageResource(ballImage_image[numResult.getInt(1) - 1]);
            recordViewHolder.ball3Image.setImageResource(ballImage_image[numResult.getInt(2) - 1]);
            recordViewHolder.ball4Image.setImageResource(ballImage_image[numResult.getInt(3) - 1]);
            recordViewHolder.ball5Image.setImageResource(ballImage_image[numResult.getInt(4) - 1]);
            recordViewHolder.ball6Image.setImageResource(ballImage_image[numResult.getInt(5) - 1]);
            recordViewHolder.ball7Image.setImageResource(ballImage_image[numResult.getInt(6) - 1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Chooses the key prefix for the zodiac and wuxing codes: sortType 1 reads keys such as
        // sort_xiao_1, and every other value reads unsort_xiao_1.
        String sortText = "";
        if(sortType == 1) { // sort
            sortText = "";
        }else {
            // Any sortType other than 1 lands here, not only 2; a value of 3 would read unsort
            // keys even though numResult was never set.
            sortText = "un";
        }
        try {
            // The locale string from LanguageUtil picks which zodiac array is used; only an exact
            // match on "zh-CN" selects zodiac_image_j.
            if(LanguageUtil.getCountryName().equals("zh-CN")) {
                // Zodiac codes are 1-based strings. An empty value becomes "1", which maps to
                // index 0, so the row shows the first image instead of failing.
                recordViewHolder.zodiac1Image.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_1").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_1")) - 1]);
                recordViewHolder.zodiac2Image.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_2").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_2")) - 1]);
                recordViewHolder.zodiac3Image.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_3").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_3")) - 1]);
                recordViewHolder.zodiac4Image.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_4").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_4")) - 1]);
                recordViewHolder.zodiac5Image.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_5").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_5")) - 1]);
                recordViewHolder.zodiac6Image.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_6").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_6")) - 1]);
                // The special zodiac key has no sort prefix, so it is the same field in both sort
                // modes.
                recordViewHolder.zodiacSpecialImage.setImageResource(zodiac_image_j[Integer.valueOf(records.getJSONObject(i).getString("special_xiao").equals("") ? "1" : records.getJSONObject(i).getString("special_xiao")) - 1]);
            }else {
                // Every locale other than "zh-CN" uses zodiac_image, with the same 1-based lookup
                // and empty fallback as the branch above.
                recordViewHolder.zodiac1Image.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_1").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_1")) - 1]);
                recordViewHolder.zodiac2Image.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_2").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_2")) - 1]);
                recordViewHolder.zodiac3Image.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_3").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_3")) - 1]);
                recordViewHolder.zodiac4Image.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_4").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_4")) - 1]);
                recordViewHolder.zodiac5Image.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_5").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_5")) - 1]);
                recordViewHolder.zodiac6Image.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_xiao_6").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_xiao_6")) - 1]);
                recordViewHolder.zodiacSpecialImage.setImageResource(zodiac_image[Integer.valueOf(records.getJSONObject(i).getString("special_xiao").equals("") ? "1" : records.getJSONObject(i).getString("special_xiao")) - 1]);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. A missing key stops the zodiac images that follow
            // it, and those views keep whatever image the recycled row last held.
            e.printStackTrace();
        }

        try {
            // Wuxing codes follow the zodiac rule: 1-based, with an empty value taken as "1". For
            // example, "3" shows wuxing_image[2].
            recordViewHolder.wuxing1Image.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_wx_1").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_wx_1")) - 1]);
            recordViewHolder.wuxing2Image.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_wx_2").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_wx_2")) - 1]);
            recordViewHolder.wuxing3Image.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_wx_3").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_wx_3")) - 1]);
            recordViewHolder.wuxing4Image.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_wx_4").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_wx_4")) - 1]);
            recordViewHolder.wuxing5Image.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_wx_5").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_wx_5")) - 1]);
            recordViewHolder.wuxing6Image.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString(sortText + "sort_wx_6").equals("") ? "1" : records.getJSONObject(i).getString(sortText + "sort_wx_6")) - 1]);
            // Like special_xiao, special_wx has no sort prefix.
            recordViewHolder.wuxingSpecialImage.setImageResource(wuxing_image[Integer.valueOf(records.getJSONObject(i).getString("special_wx").equals("") ? "1" : records.getJSONObject(i).getString("special_wx")) - 1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The preferences are read on every bind, so a changed setting shows as soon as rows are
        // bound again. Each flag defaults to false, which hides its row.
        SharedPreferences sharedPreferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        boolean xianshizodiac = sharedPreferences.getBoolean("activity_system_setting_xianshishengxiao", false);
        boolean xiansikwiuxing = sharedPreferences.getBoolean("activity_system_setting_xianshiwuxing", false);
        boolean xiansitaihao = sharedPreferences.getBoolean("activity_system_setting_xianshitaihao", false);
        //zodiac
        if(xianshizodiac == false) {
            // Both branches set visibility explicitly because recycled rows keep the state of
            // whatever record they showed before.
            recordViewHolder.zodiacRow.setVisibility(View.GONE);
        }else {
            recordViewHolder.zodiacRow.setVisibility(View.VISIBLE);
        }
        //wuxing
        if(xiansikwiuxing == false) {
            recordViewHolder.wuxingRow.setVisibility(View.GONE);
        }else {
            recordViewHolder.wuxingRow.setVisibility(View.VISIBLE);
        }
        //taihao
        if(xiansitaihao == false) {
            // The taihao row is hidden or shown here even though its images were already set
            // above, so the images load whatever the setting is.
            recordViewHolder.taihaoRow.setVisibility(View.GONE);
        }else {
            recordViewHolder.taihaoRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect only on the next bind; the caller must trigger a rebind, such as
     * notifyDataSetChanged, for rows already on screen to change.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Only 2 reverses the order, and like setSortType it changes nothing on screen until rows are
     * bound again.
     */
    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    /**
     * Replaces the array used by getItemCount and onBindViewHolder; the adapter sends no change
     * notification itself.
     */
    public void setRecords(JSONArray records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // Counts every record in the array whatever orderMode is, since reversing only remaps
        // positions inside that range.
        return records.length() ;
    }

    /**
     * Holds the views of one inflated row so that each bind sets them without searching the layout
     * again.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {

        TextView dateText, scoreText;
        ImageView ball1Image, ball2Image, ball3Image, ball4Image, ball5Image, ball6Image, ball7Image;
        ImageView zodiac1Image,zodiac2Image,zodiac3Image,zodiac4Image,zodiac5Image,zodiac6Image,zodiacSpecialImage;
        ImageView wuxing1Image,wuxing2Image,wuxing3Image,wuxing4Image,wuxing5Image,wuxing6Image,wuxingSpecialImage;
        /**
         * These containers are shown or hidden as a whole by the preference flags at the end of
         * onBindViewHolder.
         */
        LinearLayout zodiacRow, wuxingRow, taihaoRow;
        ImageView taihao1Image,taihao2Image,taihao3Image,taihao4Image,taihao5Image;
        TextView te3weiText;

        /**
         * Each id must exist in the layout inflated by onCreateViewHolder; findViewById returns
         * null for a missing id, and the first setter call on that field in onBindViewHolder then
         * throws.
         */
        public RecordViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.item_recently_lottery_result_date_text);
            scoreText = (TextView) itemView.findViewById(R.id.item_recently_lottery_result_score_text);
            ball1Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball1_image);
            ball2Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball2_image);
            ball3Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball3_image);
            ball4Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball4_image);
            ball5Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball5_image);
            ball6Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball6_image);
            ball7Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_ball7_image);

            zodiac1Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_1_image);
            zodiac2Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_2_image);
            zodiac3Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_3_image);
            zodiac4Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_4_image);
            zodiac5Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_5_image);
            zodiac6Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_6_image);
            zodiacSpecialImage = (ImageView) itemView.findViewById(R.id.item_recently_lottery_zodiac_special_image);

            wuxing1Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_1_image);
            wuxing2Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_2_image);
            wuxing3Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_3_image);
            wuxing4Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_4_image);
            wuxing5Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_5_image);
            wuxing6Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_6_image);
            wuxingSpecialImage = (ImageView) itemView.findViewById(R.id.item_recently_lottery_wuxing_special_image);

            zodiacRow = (LinearLayout) itemView.findViewById(R.id.item_recently_lottery_zodiac_row);
            wuxingRow = (LinearLayout) itemView.findViewById(R.id.item_recently_lottery_wuxing_row);
            // The taihao row is found by its wrapper id and cast to LinearLayout, so that wrapper
            // must be a LinearLayout in the layout.
            taihaoRow = (LinearLayout) itemView.findViewById(R.id.item_recently_lottery_taihao_wrapper);
            taihao1Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_draw_result_taihao_record_1);
            taihao2Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_draw_result_taihao_record_2);
            taihao3Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_draw_result_taihao_record_3);
            taihao4Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_draw_result_taihao_record_4);
            taihao5Image = (ImageView) itemView.findViewById(R.id.item_recently_lottery_draw_result_taihao_record_5);
            te3weiText = (TextView) itemView.findViewById(R.id.item_recently_lottery_draw_result_te3wei_text);

        }
    }
}
