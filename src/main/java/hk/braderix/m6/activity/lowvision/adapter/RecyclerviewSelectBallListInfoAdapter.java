/*
 * Shows one row per data map in a RecyclerView, and each map's item_type picks the layout.
 * TYPE_DanShi and TYPE_FuShi rows use NumberViewHolder with one ball-image grid. TYPE_DanTuo rows
 * use DetailViewHolder with two grids and two radio buttons, and any other type gets an empty row.
 * Both bound layouts share check boxes for the is_duo_kei and is_duo_kei_jin_duo_bao flags, a
 * prize field and a remark box, and user edits there are written straight back into the row's map.
 * The prize field opens a dialog through the opener classes, which write into the same maps, and
 * deletes, radio changes and remark focus are reported through OnBallActionListener.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.constant.BallListAction;
import hk.braderix.m6.activity.lowvision.constant.SelectBallListType;
import hk.braderix.m6.activity.lowvision.constant.ballImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecyclerviewSelectBallListInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ballImage, SelectBallListType, BallListAction {
    Context context;
    /**
     * The constructor stores the caller's list without copying it, so row edits change the
     * caller's maps directly. The option listeners reach the same list through this field.
     */
    List<HashMap> items;
    /**
     * Holds each row's item_type in list order. getItemViewType and onBindViewHolder index it by
     * position, so it must be rebuilt with reloadItemTypes whenever items gains, loses or reorders
     * rows.
     */
    List itemTypes = new ArrayList();
    /**
     * Delete and radio clicks skip the callback when this is null. The remark focus handlers call
     * it directly, so it must be set before a remark box can gain focus.
     */
    private OnBallActionListener listener;

    /**
     * Copies item_type from each map in order. A map without that key adds null, and null cannot
     * be unboxed to an int when the row's type is read.
     */
    public RecyclerviewSelectBallListInfoAdapter(Context ctx, List<HashMap> list) {
        this.context = ctx;
        this.items = list;
        for (int i = 0; i < items.size(); i++) {
            HashMap hashMap = items.get(i);
            itemTypes.add(hashMap.get("item_type"));
        }
    }

    /**
     * Clearing first keeps exactly one entry per row. Call this after changing items and before
     * the list binds again, because binding reads itemTypes by position.
     */
    public void reloadItemTypes() {
        itemTypes.clear();
        for (int i = 0; i < items.size(); i++) {
            HashMap hashMap = items.get(i);
            itemTypes.add(hashMap.get("item_type"));
        }
    }

    /**
     * Fills a NumberViewHolder's row number, ball grid and delete button. Unlike the other bind
     * helpers it is public, but it casts h, so it needs a NumberViewHolder.
     */
    public void bindNumberHolder(RecyclerView.ViewHolder h, int pos) {
        final NumberViewHolder holder = (NumberViewHolder) h;

        // Positions start at 0, so the first row shows 1.
        holder.numberText.setText(String.valueOf(pos + 1));

        // ball_num_list must hold Integer ball numbers, each used as an index into
        // ballImage_image. For example, ball 7 shows ballImage_image[7].
        List<Integer> ball_num_list = (List) items.get(pos).get("ball_num_list");

        List<HashMap<String, Integer>> ball_image_list = new ArrayList<HashMap<String, Integer>>();
        for (int i = 0; i < ball_num_list.size(); i++) {
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            map.put("ball_num_image", ballImage_image[ball_num_list.get(i)]);
            ball_image_list.add(map);
        }
        // SimpleAdapter copies the value under ball_num_image into the view with the given id
        // inside each inflated cell. The getView override only calls the base class.
        SimpleAdapter adapter = new SimpleAdapter(context, ball_image_list, 2131492966, new String[]{"ball_num_image"}, new int[]{2131296371}) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }
        };

        GridView ballGrid = holder.ballGrid;
        ballGrid.setAdapter(adapter);
        // A transparent selector stops the grid drawing a highlight behind a touched ball.
        ballGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The delete callback reports the position captured at bind time, not the holder's current
        // position.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBallAction(v, pos, Delete_item);
                }
            }
        });
    }

    /**
     * Fills a DetailViewHolder's two grids and its two radio buttons from ball_num_list and
     * ball_num_dan_list. Both keys must be present and hold Integer lists.
     */
    private void bindBallGridSection(RecyclerView.ViewHolder h, int pos) {

        List<Integer> detail_num_list = (List) items.get(pos).get("ball_num_list");
        List<Integer> detail_num_dan_list = (List) items.get(pos).get("ball_num_dan_list");

        List<HashMap<String, Integer>> ball_num_list = new ArrayList<HashMap<String, Integer>>();
        List<HashMap<String, Integer>> ball_num_dan_list = new ArrayList<HashMap<String, Integer>>();
        for (int i = 0; i < detail_num_list.size(); i++) {
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            map.put("ball_num_image", ballImage_image[detail_num_list.get(i)]);
            ball_num_list.add(map);
        }
        for (int i = 0; i < detail_num_dan_list.size(); i++) {
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            // The maps for the second list are keyed ball_num_dan_list, the same from-key given to
            // dan_adapter below, so the two strings must change together.
            map.put("ball_num_dan_list", ballImage_image[detail_num_dan_list.get(i)]);
            ball_num_dan_list.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(context, ball_num_list, 2131492966, new String[]{"ball_num_image"}, new int[]{2131296371}) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }
        };
        SimpleAdapter dan_adapter = new SimpleAdapter(context, ball_num_dan_list, 2131492966, new String[]{"ball_num_dan_list"}, new int[]{2131296371});

        DetailViewHolder holder = (DetailViewHolder) h;
        GridView danGrid = holder.danGrid;
        danGrid.setAdapter(adapter);
        danGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        GridView ballGrid = holder.ballGrid;
        ballGrid.setAdapter(dan_adapter);
        ballGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The radio state follows the list sizes. Five or more entries in ball_num_dan_list check
        // radioFive. One entry there with an empty ball_num_list checks radioOne. For other sizes
        // this method leaves both buttons as they are.
        if (ball_num_dan_list.size() >= 5) {
            holder.radioFive.setChecked(true);
            holder.radioOne.setChecked(false);
        }
        if (ball_num_dan_list.size() == 1 && ball_num_list.size() == 0) {
            holder.radioFive.setChecked(false);
            holder.radioOne.setChecked(true);
        }
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBallAction(v, pos, Delete_item);
                }
            }
        });
        // Each radio click reports its action and then unchecks the other button itself. With no
        // listener set, a click does neither.
        holder.radioOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBallAction(v, pos, Set_state_dan);
                    ((DetailViewHolder) h).radioFive.setChecked(false);
                }
            }
        });
        holder.radioFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBallAction(v, pos, Set_state_jiao);
                    ((DetailViewHolder) h).radioOne.setChecked(false);
                }
            }
        });

    }

    /**
     * Sets a NumberViewHolder's flag boxes, remark and prize text from the row map, then installs
     * handlers that write user changes back into the same map.
     */
    private void bindDuoKeiSection(RecyclerView.ViewHolder h, int pos) {
        final NumberViewHolder holder = (NumberViewHolder) h;
        final CheckBox duoKeiCheck = holder.duoKeiCheck;
        final CheckBox duoKeiJinDuoBaoCheck = holder.duoKeiJinDuoBaoCheck;
        final EditText remarkEdit = holder.remarkEdit;
        final HashMap hashMap = items.get(pos);

        // containsKey comes before equals, so a missing flag reads as unchecked, and any value
        // other than "Y" also reads as unchecked.
        if (hashMap.containsKey("is_duo_kei") && hashMap.get("is_duo_kei").equals("Y")) {
            duoKeiCheck.setChecked(true);
        } else {
            duoKeiCheck.setChecked(false);
        }
        if (hashMap.containsKey("is_duo_kei_jin_duo_bao") && hashMap.get("is_duo_kei_jin_duo_bao").equals("Y")) {
            duoKeiJinDuoBaoCheck.setChecked(true);
        } else {
            duoKeiJinDuoBaoCheck.setChecked(false);
        }
        // A present remark must be non-null, because toString is called on it. With no remark the
        // box is cleared, so a recycled view does not keep another row's text.
        if (hashMap.containsKey("remark")) {
            holder.remarkEdit.setText(hashMap.get("remark").toString());
        } else {
            holder.remarkEdit.setText("");
            holder.remarkEdit.setHint(2131820894);
        }
        // The stored amount appears only when is_duo_kei_over_prize is Y. Otherwise a default
        // string resource is shown, which is also what the zero prize option produces.
        if (hashMap.containsKey("is_duo_kei_over_prize") && hashMap.get("is_duo_kei_over_prize").equals("Y")) {
            holder.overPrizeText.setText(hashMap.get("duo_kei_over_prize").toString());
        } else {
            holder.overPrizeText.setText(context.getString(2131820870));
        }
        // Unchecking is_duo_kei also clears the jin_duo_bao flag and the prize in both the map and
        // the widgets, so neither stays set without is_duo_kei.
        holder.duoKeiCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is found by the bind-time pos, so it must still sit at that index when
                // the box is clicked.
                HashMap hashMap = items.get(pos);
                if (duoKeiCheck.isChecked()) {
                    hashMap.put("is_duo_kei", "Y");
                } else {
                    hashMap.put("is_duo_kei", "N");
                    hashMap.put("is_duo_kei_jin_duo_bao", "N");
                    hashMap.put("is_duo_kei_over_prize", "N");
                    hashMap.put("duo_kei_over_prize", "0");
                    ((NumberViewHolder) h).duoKeiJinDuoBaoCheck.setChecked(false);
                    ((NumberViewHolder) h).overPrizeText.setText(context.getString(2131820870));
                }
            }
        });
        // Checking jin_duo_bao forces is_duo_kei on, but unchecking it leaves is_duo_kei as it
        // was.
        holder.duoKeiJinDuoBaoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap hashMap = items.get(pos);
                if (duoKeiJinDuoBaoCheck.isChecked()) {
                    hashMap.put("is_duo_kei_jin_duo_bao", "Y");
                    hashMap.put("is_duo_kei", "Y");
                    duoKeiCheck.setChecked(true);
                } else {
                    hashMap.put("is_duo_kei_jin_duo_bao", "N");
                }
            }
        });
        holder.remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The position sent is always 0; the listener tells this event apart by the
                    // coll_keyboard action.
                    listener.onBallAction(v, 0, coll_keyboard);
                }
            }
        });
        holder.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against a row that has been removed since binding, or whose position is
                // unknown; the write below uses the holder's current position.
                if (h.getAdapterPosition() < 0 || h.getAdapterPosition() >= items.size()) return;
                // Looked up by the holder's current position, so text typed after earlier rows
                // were removed still reaches this row's map.
                HashMap rowMap = items.get(h.getAdapterPosition());
                if (remarkEdit.getTextSize() > 0) {
                    rowMap.put("remark", remarkEdit.getText().toString());
                }
            }
        });
        // The same holder is passed twice, once to locate the row and once as the view the option
        // listener updates, so it must be a NumberViewHolder.
        holder.prizeLayout.setOnClickListener(new NumberPrizeDialogOpener(this, h, h));

    }

    /**
     * Gives DetailViewHolder the same flag, remark and prize binding as bindDuoKeiSection, using
     * widgets with the same field names. Its prize field opens DetailPrizeDialogOpener instead.
     */
    private void bindDuoKeiDetailSection(RecyclerView.ViewHolder h, int pos) {
        final DetailViewHolder holder = (DetailViewHolder) h;

        final CheckBox duoKeiCheck = holder.duoKeiCheck;
        final CheckBox duoKeiJinDuoBaoCheck = holder.duoKeiJinDuoBaoCheck;
        final EditText remarkEdit = holder.remarkEdit;
        final HashMap hashMap = items.get(pos);

        if (hashMap.containsKey("is_duo_kei") && hashMap.get("is_duo_kei").equals("Y")) {
            duoKeiCheck.setChecked(true);
        } else {
            duoKeiCheck.setChecked(false);
        }
        if (hashMap.containsKey("is_duo_kei_jin_duo_bao") && hashMap.get("is_duo_kei_jin_duo_bao").equals("Y")) {
            duoKeiJinDuoBaoCheck.setChecked(true);
        } else {
            duoKeiJinDuoBaoCheck.setChecked(false);
        }
        if (hashMap.containsKey("remark")) {
            holder.remarkEdit.setText(hashMap.get("remark").toString());
        } else {
            holder.remarkEdit.setText("");
            holder.remarkEdit.setHint(2131820894);
        }
        if (hashMap.containsKey("is_duo_kei_over_prize") && hashMap.get("is_duo_kei_over_prize").equals("Y")) {
            holder.overPrizeText.setText(hashMap.get("duo_kei_over_prize").toString());
        } else {
            holder.overPrizeText.setText(context.getString(2131820870));
        }
        // Unchecking clears the jin_duo_bao and prize values in the map and the widgets, keeping
        // them tied to is_duo_kei as in the number layout.
        holder.duoKeiCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap hashMap = items.get(pos);
                if (duoKeiCheck.isChecked()) {
                    hashMap.put("is_duo_kei", "Y");
                } else {
                    hashMap.put("is_duo_kei", "N");
                    hashMap.put("is_duo_kei_jin_duo_bao", "N");
                    hashMap.put("is_duo_kei_over_prize", "N");
                    hashMap.put("duo_kei_over_prize", "0");
                    ((DetailViewHolder) h).duoKeiJinDuoBaoCheck.setChecked(false);
                    ((DetailViewHolder) h).overPrizeText.setText(context.getString(2131820870));
                }
            }
        });
        holder.duoKeiJinDuoBaoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other handlers here, this reads the map at the bind-time pos.
                HashMap hashMap = items.get(pos);
                if (duoKeiJinDuoBaoCheck.isChecked()) {

                    hashMap.put("is_duo_kei_jin_duo_bao", "Y");
                    hashMap.put("is_duo_kei", "Y");
                    duoKeiCheck.setChecked(true);
                    ((DetailViewHolder) h).duoKeiJinDuoBaoCheck.setChecked(true);
                } else {
                    hashMap.put("is_duo_kei_jin_duo_bao", "N");
                    ((DetailViewHolder) h).duoKeiJinDuoBaoCheck.setChecked(false);
                }
            }
        });
        holder.remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    listener.onBallAction(v, 0, coll_keyboard);
                }
            }
        });
        holder.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returns when the bind-time position is past the end of items, for example after
                // the last rows were removed. The map is then fetched by the holder's current
                // position.
                if (pos >= items.size()) return;
                HashMap rowMap = items.get(h.getAdapterPosition());
                if (remarkEdit.getTextSize() > 0) {
                    rowMap.put("remark", remarkEdit.getText().toString());
                }
            }
        });
        // Passing h twice lets the option listener both locate and update this row, so h must be a
        // DetailViewHolder.
        holder.prizeLayout.setOnClickListener(new DetailPrizeDialogOpener(this, h, h));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 0 until any types are loaded; otherwise it returns the stored item_type, which must
     * be an Integer. A map whose item_type is TYPE_DanTuo yields that constant, and
     * onCreateViewHolder then builds a DetailViewHolder.
     */
    @Override
    public int getItemViewType(final int position) {
        if (itemTypes.size() == 0) {
            return 0;
        } else {
            return (int) itemTypes.get(position);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the delete and radio callbacks.
     */
    public void setOnBallActionListener(OnBallActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // The unboxing cast needs a non-null Integer at pos. Types other than the three known ones
        // match neither branch, so EmptyViewHolder rows stay as inflated.
        int viewType = (Integer) itemTypes.get(pos);

        if (viewType == TYPE_DanShi || viewType == TYPE_FuShi) {
            bindNumberHolder(holder, pos);
            bindDuoKeiSection(holder, pos);
        }
        if (viewType == TYPE_DanTuo) {
            bindBallGridSection(holder, pos);
            bindDuoKeiDetailSection(holder, pos);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // These tests must match onBindViewHolder's, because each bind helper casts to the holder
        // class chosen here. Any other value falls through to the empty row.
        if (viewType == TYPE_DanShi || viewType == TYPE_FuShi) {
            vh = new NumberViewHolder(LayoutInflater.from(context).inflate(2131493022, parent, false));
        } else if (viewType == TYPE_DanTuo) {
            vh = new DetailViewHolder(LayoutInflater.from(context).inflate(2131493024, parent, false));
        } else {
            vh = new EmptyViewHolder(LayoutInflater.from(context).inflate(2131492960, parent, false));
        }
        return vh;
    }

    /**
     * Receives the clicked or focused view, a row position and an action code from BallListAction,
     * such as Delete_item, Set_state_dan, Set_state_jiao or coll_keyboard.
     */
    public interface OnBallActionListener {
        void onBallAction(View v, int position, int action);
    }

    /**
     * Holder for rows of an unknown type. It only looks up one text view, and onBindViewHolder
     * never fills it.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(2131296801);
        }
    }

    /**
     * Holder for TYPE_DanShi and TYPE_FuShi rows. Besides the adapter, NumberPrizeOptionListener
     * writes to its duoKeiCheck and overPrizeText.
     */
    class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        GridView ballGrid;
        ImageButton actionButton;

        CheckBox duoKeiCheck;
        CheckBox duoKeiJinDuoBaoCheck;
        TextView overPrizeText;
        LinearLayout prizeLayout;
        EditText remarkEdit;

        public NumberViewHolder(View itemView) {
            super(itemView);

            numberText = (TextView) itemView.findViewById(2131296547);
            ballGrid = (GridView) itemView.findViewById(2131296369);
            actionButton = (ImageButton) itemView.findViewById(2131296429);

            duoKeiCheck = (CheckBox) itemView.findViewById(2131296456);
            duoKeiJinDuoBaoCheck = (CheckBox) itemView.findViewById(2131296563);
            overPrizeText = (TextView) itemView.findViewById(2131296596);
            prizeLayout = (LinearLayout) itemView.findViewById(2131296595);
            remarkEdit = (EditText) itemView.findViewById(2131296693);
        }
    }

    /**
     * Holder for TYPE_DanTuo rows. It looks up the action button and the flag, prize and remark
     * views by the same ids as NumberViewHolder, so both layouts must contain those views.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        GridView ballGrid;
        GridView danGrid;
        ImageButton actionButton;
        RadioButton radioOne;
        RadioButton radioFive;
        CheckBox duoKeiCheck;
        CheckBox duoKeiJinDuoBaoCheck;
        TextView overPrizeText;
        LinearLayout prizeLayout;
        EditText remarkEdit;

        public DetailViewHolder(View itemView) {
            super(itemView);

            ballGrid = (GridView) itemView.findViewById(2131296367);
            danGrid = (GridView) itemView.findViewById(2131296372);
            actionButton = (ImageButton) itemView.findViewById(2131296429);
            radioOne = (RadioButton) itemView.findViewById(2131296552);
            radioFive = (RadioButton) itemView.findViewById(2131296554);

            duoKeiCheck = (CheckBox) itemView.findViewById(2131296456);
            duoKeiJinDuoBaoCheck = (CheckBox) itemView.findViewById(2131296563);
            overPrizeText = (TextView) itemView.findViewById(2131296596);
            prizeLayout = (LinearLayout) itemView.findViewById(2131296595);
            remarkEdit = (EditText) itemView.findViewById(2131296693);

        }
    }

}
