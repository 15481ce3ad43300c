/*
 * Renders a JSONArray of ticket records as a selectable list. onCreateViewHolder inflates each row
 * and ItemViewHolder caches its three views. onBindViewHolder reads the record at the row's
 * position, builds a numbered label with prize tags, colours it by the "is_bingo" flag and paints
 * the selected row grey. A click stores the row index in selectedPosition, the one piece of state
 * shared across rows, and triggers a full rebind so that exactly one row stays highlighted.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerviewYuLanListAdapter extends RecyclerView.Adapter<RecyclerviewYuLanListAdapter.ItemViewHolder> {

    private JSONArray items;

    private Context context;

    /**
     * Index of the highlighted row; -1 means no row is selected, since no adapter position is
     * negative.
     */
    int selectedPosition = -1;

    public RecyclerviewYuLanListAdapter(Context context, JSONArray data) {
        this.context = context;
        this.items = data;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        try {
            if (items != null) {
                JSONObject data = items.getJSONObject(position);
                // The number is 1-based and zero-padded to three digits: position 0 gives "[001]"
                // and position 41 gives "[042]", while position 999 and above give four digits,
                // such as "[1000]".
                String ticket_number = "[" + String.format("%03d", position + 1) + "]";
                String ticket_code = data.getString("input");
                // Checks the keys prize_1_zhu to prize_7_zhu. Each present key whose value is not
                // "0" appends the label at the same 0-based index of R.array.prize_describes, so
                // that array needs at least seven entries.
                for (int i = 0; i < 7; i++) {
                    if (data.has("prize_" + (i + 1) + "_zhu") && !data.getString("prize_" + (i + 1) + "_zhu").equals("0")) {
                        ticket_code += "   (" + context.getResources().getStringArray(R.array.prize_describes)[i] + ")";
                    }
                }
                holder.contentText.setText(ticket_code);
                holder.numberText.setText(" " + ticket_number);
                // "Y" selects green and any other value selects orange; without the key, the
                // colour is not set here.
                if (data.has("is_bingo")) {
                    if (data.getString("is_bingo").equals("Y")) {
                        holder.contentText.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        holder.contentText.setTextColor(context.getResources().getColor(R.color.orange));
                    }
                }
                if (position == selectedPosition) {
                    holder.itemLayout.setBackgroundColor(Color.parseColor("#9d9D9D9D"));
                } else {
                    holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebinding every row repaints the previously selected row white and the
                        // new one grey.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        } catch (JSONException e) {
            // A malformed record, such as one without "input", is printed and leaves that row
            // unchanged rather than failing the whole list.
            System.out.println("Exception-->" + "RecyclerviewYuLanListAdapter" + e.toString());
            e.printStackTrace();
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; passing parent
        // still gives the inflated layout its parameters.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_yulan_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.length();
    }


    /**
     * Looks up the row's views once per inflated row, so each bind only sets text, colours and the
     * click listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        TextView numberText;
        LinearLayout itemLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.play_content_text);
            numberText = (TextView) itemView.findViewById(R.id.play_number_text);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.play_list_item_layout);
        }



    }
}
