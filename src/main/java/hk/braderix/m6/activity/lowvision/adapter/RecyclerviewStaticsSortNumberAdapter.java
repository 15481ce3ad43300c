/*
 * Shows ranked ball numbers from a JSONArray, one row each, with the number, a value column and a
 * progress bar. sortMode, fixed when the adapter is built, chooses whether the value column shows
 * the interval field or the occurrence field. The bar is filled from each row's bar_percent
 * string.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.widget.BackgroundProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerviewStaticsSortNumberAdapter extends RecyclerView.Adapter<RecyclerviewStaticsSortNumberAdapter.SortNumberViewHolder> {
    /**
     * Compared against TYPE_INTERVAL and TYPE_OCCURRENCE in onBindViewHolder; any other value
     * leaves the value column unset during binding.
     */
    private int sortMode=0;

    public static int TYPE_INTERVAL=1;
    public static int TYPE_OCCURRENCE=2;
    class SortNumberViewHolder extends RecyclerView.ViewHolder{
        TextView numberText,valueText;
        BackgroundProgressView progressBar;
        public SortNumberViewHolder(View itemView) {
            super(itemView);
            numberText=(TextView)itemView.findViewById(R.id.number_text);
            progressBar=(BackgroundProgressView)itemView.findViewById(R.id.progress_bar);
            valueText=(TextView)itemView.findViewById(R.id.value_text);
        }
    }
    private Context context;
    private JSONArray items;
    /**
     * sortMode should be TYPE_INTERVAL or TYPE_OCCURRENCE to choose which field fills the value
     * column.
     */
    public RecyclerviewStaticsSortNumberAdapter(Context context,JSONArray items,int sortMode){
        this.context=context;
        this.items=items;
        this.sortMode=sortMode;
    }
    @Override
    public SortNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortNumberViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.sort_number_item,parent,false));
    }

    @Override
    public void onBindViewHolder(SortNumberViewHolder holder, int i) {
        final int position=i;
        if(items!=null){
            try {
                JSONObject jsonObject=items.getJSONObject(position);
                String number=jsonObject.getString("number");
                if(sortMode==TYPE_INTERVAL){
                    String interval=jsonObject.getString("interval");
                    // An interval of 0 is shown as the everytime string instead of a number, so 0
                    // reads as the text and 5 reads as 5. A non-numeric interval throws
                    // NumberFormatException, which this handler does not catch.
                    if(Integer.valueOf(interval)==0){
                        holder.valueText.setText(context.getString(R.string.everytime));
                    }
                    else{
                        holder.valueText.setText(interval);
                    }
                }
                else if(sortMode==TYPE_OCCURRENCE){
                    String occurrence=jsonObject.getString("occurrence");
                    holder.valueText.setText(occurrence);
                }
                holder.numberText.setText(number);
                // bar_percent is stored as a string and parsed to a float here, so 42.5 becomes
                // setProgress(42.5f). A value that does not parse throws NumberFormatException,
                // which is not caught.
                holder.progressBar.setProgress(Float.valueOf(jsonObject.getString("bar_percent")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }
}
