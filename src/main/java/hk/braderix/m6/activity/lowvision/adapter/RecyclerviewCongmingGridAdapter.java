/*
 * Shows one two-text cell for each JSON object in dataArray. menu_item_name_left and
 * menu_item_name_right fill the texts, and menu_item_tag is stored on the cell's container as its
 * view tag. Taps go to the OnGridItemClickListener with the tapped container and its position, so
 * the listener can read the tag from the view. The item count is read from dataArray on each call.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.braderix.m6.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerviewCongmingGridAdapter extends RecyclerView.Adapter<RecyclerviewCongmingGridAdapter.GridViewHolder> {

    private Context context;
    private JSONArray dataArray;
    private OnGridItemClickListener itemClickListener;

    /**
     * The array is kept by reference; its length is the item count, so it must not be null once
     * the adapter is attached to a list.
     */
    public RecyclerviewCongmingGridAdapter(Context context, JSONArray dataArray) {
        this.context = context;
        this.dataArray = dataArray;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

        if (dataArray != null) {

            try {
                // All three keys are read before any view is set, so an entry missing one throws
                // JSONException, which is logged, and the cell keeps the texts, tag and listener
                // it had before.
                JSONObject data = dataArray.getJSONObject(position);

                String menu_item_name_left = data.getString("menu_item_name_left");
                String menu_item_name_right = data.getString("menu_item_name_right");
                String menu_item_tag = data.getString("menu_item_tag");

                holder.leftText.setText(menu_item_name_left);

                holder.rightText.setText(menu_item_name_right);

                holder.container.setTag(menu_item_tag);

                /** 设置监听 */
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener is read at tap time; with none set, taps do nothing.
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
    public GridViewHolder onCreateViewHolder(final ViewGroup parent, final int viewTpe) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.little_container_item, parent, false);
        return new GridViewHolder(itemView);
    }

    public void setOnItemClickListener(OnGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataArray.length();
    }

    public interface OnGridItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Views of one little_container_item; the gridContainer carries the tag and takes the tap.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        TextView leftText;
        TextView rightText;
        LinearLayout container;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.gridContainer);
            leftText = (TextView) itemView.findViewById(R.id.leftText);
            rightText = (TextView) itemView.findViewById(R.id.rightText);
        }
    }
}
