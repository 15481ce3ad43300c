/*
 * Shows a fixed number of ball cells. Each cell gets a coloured or grey ball image, depending on
 * whether its position is a key in greyMap, and a count text taken from dataArray. The image
 * arrays come from the implemented ballImage and ballImage_grey interfaces and are indexed by
 * position, so itemCount must not exceed their length. setGreyMap and setData replace the state
 * without notifying, so the caller must refresh the list afterwards. Taps go to the
 * OnKeypadClickListener with the cell position.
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
import hk.braderix.m6.activity.lowvision.constant.ballImage_grey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerviewBallKeypadAdapter extends RecyclerView.Adapter<RecyclerviewBallKeypadAdapter.KeypadViewHolder> implements ballImage, ballImage_grey {

    /**
     * Number of cells shown, taken from the constructor argument; it alone decides getItemCount,
     * apart from dataArray's length.
     */
    int itemCount = 1;
    /**
     * A raw map whose keys are compared with the boxed Integer position; a key stored as another
     * type, such as the String "3", never matches, so that ball stays coloured.
     */
    HashMap greyMap;
    private Context context;
    private JSONArray dataArray;
    private OnKeypadClickListener itemClickListener;

    public RecyclerviewBallKeypadAdapter(Context context, HashMap greyMap, JSONArray dataArray, int itemcount) {

        List<String> dataList = new ArrayList<String>();
        HashMap<String, String> groups = new HashMap<String, String>();

        this.context = context;
        this.dataArray = dataArray;
        this.itemCount = itemcount;
        this.greyMap = greyMap;

        for (int i = 0; i < itemCount; i++) {
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(KeypadViewHolder holder, final int position) {

        if (greyMap.containsKey(position)) {
            holder.imageView.setImageResource(ballImage_grey_image[position]);
        } else {
            holder.imageView.setImageResource(ballImage_image[position]);
        }

        // Without data the cell shows only the ball image and keeps the text and listener from its
        // layout or an earlier bind.
        if (dataArray != null) {
            try {
                SharedPreferences pref = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
                String[] numbers = context.getResources().getStringArray(R.array.NumberCount);

                // The stored setting picks the text: "2" shows none, "1" shows special_excluded,
                // and anything else, including the default "0", shows special_included.
                String setting_times = pref.getString("activity_system_setting_haomaxianggechuxiancishu", "0");

                // dataArray needs an object at every position below itemCount; a missing entry or
                // key throws JSONException, which is logged and leaves that cell without a text
                // update or a new listener.
                JSONObject dataobject = dataArray.getJSONObject(position);
                String specialExcluded = dataobject.getString("special_excluded");
                String specialIncluded = dataobject.getString("special_included");

                if (setting_times.equals("2")) {
                    holder.textView.setText("");
                } else {
                    if (setting_times.equals("1")) {
                        holder.textView.setText(specialExcluded);
                    } else {
                        holder.textView.setText(specialIncluded);
                    }
                }
                holder.textView.setVisibility(View.VISIBLE);
                /** 设置监听 */
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after binding still
                        // receives taps; with none set, taps do nothing.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public KeypadViewHolder onCreateViewHolder(final ViewGroup parent, final int viewTpe) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.keypad_item, parent, false);
        return new KeypadViewHolder(itemView);
    }

    /**
     * Replaces the map without notifying; call notifyDataSetChanged afterwards so the images are
     * redrawn.
     */
    public void setGreyMap(HashMap greyMap) {
        this.greyMap = greyMap;
    }

    public void setOnItemClickListener(OnKeypadClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(JSONArray setDataArray) {
        this.dataArray = setDataArray;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public interface OnKeypadClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Holds the container, count text and ball image of one keypad_item; the whole container takes
     * the taps.
     */
    class KeypadViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout container;

        public KeypadViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            textView = (TextView) itemView.findViewById(R.id.textView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
