/*
 * Renders a settings screen in a RecyclerView from a list of HashMaps, each with a "type" key that
 * picks one of four row layouts: a plain title, a title with a value that opens a choice dialog, a
 * title with a switch, and a title with fixed content that starts another activity. Each bind runs
 * in a fixed order. onBindViewHolder fills the title and stores the preference key as a view tag,
 * setDefaultValues fills empty value texts, bindDisplayValues replaces them from
 * SharedPreferences, and bindClickListeners attaches handlers that read that tag. Dialog choices
 * and switch changes are committed straight to the "hkn6hk" preferences file, which the four
 * accessor methods open on first use.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.R;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.suke.widget.SwitchButton;

import hk.braderix.m6.activity.lowvision.activity.ShowWebSiteActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_grey;
import hk.braderix.m6.activity.lowvision.util.Device.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RecyclerviewSystemSettiingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements ballImage, ballImage_grey,View.OnClickListener {
    /**
     * Used for resources, inflation, starting activities and opening the preferences file.
     */
    private Context context;
    /**
     * Each element is expected to be a HashMap with "type" and "title" keys plus, by type,
     * "sub_setting_info_tag", "sub_switch_button_tag" or "content"; onBindViewHolder casts these
     * without checks.
     */
    private List items;
    /**
     * Opened on first use by any of the get/save methods, then reused for the adapter's lifetime.
     */
    SharedPreferences preferences;

    public RecyclerviewSystemSettiingAdapter(Context context, List items) {
        new HashMap<>();

        this.context = context;
        this.items = items;
    }

    /**
     * Shows a centered list dialog, half the screen wide, with the entries of string array
     * resource array. It cannot be cancelled, so the user must pick an entry. The pick is saved
     * under key and the row at position is rebound so the new value shows. When custom is 1 or 2,
     * the chosen index is stored as text (the third entry saves "2"), and bindDisplayValues later
     * maps it back to an entry. Any other custom value stores the entry text itself.
     */
    private void showSelectDialog(final String key, int array, final int position, final int custom) {


        String[] entries = context.getResources().getStringArray(array);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.select_dialog_item_material, entries) {
            // Overrides the row view only to set its text size in pixels from a dimension
            // resource; everything else comes from ArrayAdapter.
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(2131165656));
                return tv;
            }
        };


        DialogPlusBuilder dialog_builder = DialogPlus.newDialog(context);
        dialog_builder.setAdapter(adapter);
        dialog_builder.setGravity(Gravity.CENTER);
        dialog_builder.setContentWidth((int) (ScreenUtils.getScreenWidth(context) / 2f));
        dialog_builder.setCancelable(false);
        dialog_builder.setOnItemClickListener(new OnItemClickListener() {
                              @Override
                              public void onItemClick(DialogPlus dialog, Object item, View view, int position_dialog) {
                                  // The clicked view is the TextView produced by the adapter
                                  // above, so its text is the chosen entry.
                                  String result = (String) ((TextView) view).getText();
                                  if (custom == 1 || custom == 2) {
                                      //order
                                      saveStringSetting(key, String.valueOf(position_dialog));
                                  } else {
                                      saveStringSetting(key, result);
                                  }
                                  dialog.dismiss();
                                  // Rebinding this one row runs bindDisplayValues again, which
                                  // reads the value just committed because commit writes
                                  // synchronously.
                                  notifyItemRangeChanged(position, 1);
                              }
                          }
        );
        dialog_builder.create().show();
    }

    /**
     * 设置各个值为默认值
     */
    private void setDefaultValues(RecyclerView.ViewHolder holder, int position, int type) {

        // Only setting-value rows are handled. The row is recognised by comparing its title with
        // four string resources, and an empty value text gets the first entry of the matching
        // array. onBindViewHolder calls bindDisplayValues right after, which sets this text again
        // from the stored value on the same bind.
        if (type == 2) {
            RecyclerviewSystemSettiingAdapter.SettingInfoViewHolder siholder = (RecyclerviewSystemSettiingAdapter.SettingInfoViewHolder) holder;
            final TextView titleView = siholder.titleView;
            final TextView valueView = siholder.valueView;

            if (titleView.getText().equals(context.getString(2131820650))) {
                String[] options = context.getResources().getStringArray(2130903044);
                if (valueView.getText().toString().equals("")) {
                    valueView.setText(options[0]);
                }
            }
            //发生语言
            if (titleView.getText().equals(context.getString(2131820646))) {
                String[] options = context.getResources().getStringArray(2130903047);
                if (valueView.getText().toString().equals("")) {
                    valueView.setText(options[0]);
                }
            }
            if (titleView.getText().equals(context.getString(2131820672))) {
                String[] options = context.getResources().getStringArray(2130903045);
                if (valueView.getText().toString().equals("")) {
                    valueView.setText(options[0]);
                }
            }
            //号码相格出现次数
            if (titleView.getText().equals(context.getString(2131820649))) {
                String[] options = context.getResources().getStringArray(2130903042);
                if (valueView.getText().toString().equals("")) {
                    valueView.setText(options[0]);
                }
            }
        }
    }

    /**
     * 绑定click_Listeners
     */
    private void bindClickListeners(RecyclerView.ViewHolder holder, final int position, int type) {
        // A click on a setting-value row opens the choice dialog whose array matches the title.
        // The key passed is the preference key that onBindViewHolder put in the value view's tag.
        // The custom argument decides whether the index (1, 2) or the entry text (0, 3) is stored.
        if (type == 2) {
            SettingInfoViewHolder siholder = (SettingInfoViewHolder) holder;

            final TextView titleView = siholder.titleView;
            LinearLayout rowLayout = siholder.rowLayout;
            final TextView valueView = siholder.valueView;


            rowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (titleView.getText().equals(context.getString(2131820650))) {
                        showSelectDialog((String) valueView.getTag(), 2130903044, position, 0);
                    }
                    /**发生噢语言*/
                    if (titleView.getText().equals(context.getString(2131820646))) {
                        showSelectDialog((String) valueView.getTag(), 2130903047, position, 1);
                    }
                    if (titleView.getText().equals(context.getString(2131820672))) {
                        showSelectDialog((String) valueView.getTag(), 2130903045, position, 3);
                    }
                    /**号码相格出现次数*/
                    if (titleView.getText().equals(context.getString(2131820649))) {
                        showSelectDialog((String) valueView.getTag(), 2130903042, position, 2);
                    }

                }
            });

            //检查更新
            if (titleView.getText().toString().indexOf(context.getString(2131820661)) != -1) {
                // When the title contains this string resource, this listener replaces the dialog
                // listener set just above, so a click opens ShowWebSiteActivity instead.
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The default locale's country picks the page. "CN" gets one URL suffix
                        // resource and every other country gets the other; both are appended to
                        // the same base string resource and passed under the "url" extra.
                        String country = Locale.getDefault().getCountry();
                        Intent it = new Intent();
                        if (country.equals("CN")){
                            it.setClass(context, ShowWebSiteActivity.class);
                            it.putExtra("url", context.getString(2131820961) + context.getString(2131820959));
                            context.startActivity(it);
                        }else{
                            it.setClass(context, ShowWebSiteActivity.class);
                            it.putExtra("url", context.getString(2131820961) + context.getString(2131820963));
                            context.startActivity(it);
                        }
                    }
                });
            }

        }
        //switchButton control
        if (type == 3) {
            // For a switch row, every checked change is committed at once, whether it comes from
            // the user or from setChecked in bindDisplayValues.
            RecyclerviewSystemSettiingAdapter.SwitchViewHolder switchHolder = (RecyclerviewSystemSettiingAdapter.SwitchViewHolder) holder;

            final SwitchButton switchButton = switchHolder.switchButton;

            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                    // The tag is read when the change happens, not when the listener is attached,
                    // so after the holder is rebound this listener writes under the new row's key.
                    saveBooleanSetting((String) switchButton.getTag(), isChecked);
                }
            });

        }

        // A content row starts one of two external actions, depending on which string resource its
        // title contains; a title matching neither gets a listener that does nothing.
        if (type == 4) {
            RecyclerviewSystemSettiingAdapter.ContentViewHolder contentHolder = (RecyclerviewSystemSettiingAdapter.ContentViewHolder) holder;

            final TextView titleView = contentHolder.titleView;
            LinearLayout rowLayout = contentHolder.rowLayout;
            final TextView valueView = contentHolder.valueView;

            rowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (titleView.getText().toString().indexOf(context.getString(2131820656)) != -1) {
                        // Builds a send intent typed as email (message/rfc822), with recipient,
                        // subject and body from string resources. It is wrapped in a chooser
                        // titled from another resource so the user picks the mail app.
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("message/rfc822");

                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                                context.getString(2131820657)});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(2131820660));
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(2131820658));

                        context.startActivity(Intent.createChooser(emailIntent,context.getString(2131820659)));

                    } else {
                        if (titleView.getText().toString().indexOf(context.getString(2131820655)) != -1) {
                            // Starts an activity of another app's package by explicit component
                            // name; FLAG_ACTIVITY_NEW_TASK gives it its own task.
                            Intent sharelineint = new Intent(Intent.ACTION_MAIN);
                            sharelineint.addCategory(Intent.CATEGORY_LAUNCHER);
                            sharelineint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sharelineint.setComponent(new ComponentName("jp.naver.line.android",
                                    "jp.naver.line.android.activity.selectchat.SelectChatActivity"));
                            context.startActivity(sharelineint);
                        }

                    }
                }
            });

        }


    }

    /**
     * 设置各个值为shareperence获取的值
     */
    private void bindDisplayValues(RecyclerView.ViewHolder holder, int position, int type) {

        // The value text is the stored string for the tag's key, or "" when nothing is stored. For
        // the two index-based keys, the stored text is an index into the matching array: ""
        // becomes "0", and "2" shows options[2]. A non-number or an index outside the array lands
        // in the catch and shows options[0].
        if (type == 2) {
            TextView valueView = ((SettingInfoViewHolder) holder).valueView;
            String savedvalue = getStringSetting((String) valueView.getTag());
            if (valueView.getTag().equals("activity_system_setting_fashengyuyan")) {
                String[] options = context.getResources().getStringArray(2130903047);
                if ("".equals(savedvalue)) {
                    savedvalue = "0";
                }
                int ivalue = 0;
                try {
                    ivalue = Integer.valueOf(savedvalue);
                    savedvalue = options[ivalue];
                } catch (Exception e) {
                    savedvalue = options[0];
                }
            } else if (valueView.getTag().equals("activity_system_setting_haomaxianggechuxiancishu")) {
                String[] options = context.getResources().getStringArray(2130903042);
                if ("".equals(savedvalue)) {
                    savedvalue = "0";
                }
                int ivalue = 0;
                try {
                    ivalue = Integer.valueOf(savedvalue);
                    savedvalue = options[ivalue];
                } catch (Exception e) {
                    savedvalue = options[0];
                }
            }


            valueView.setText(savedvalue);

        }

        //switchButton control
        if (type == 3) {
            // setChecked is called only when the stored value differs from what the switch shows.
            // A listener attached by an earlier bind of this holder may then commit that same
            // value under the current tag.
            RecyclerviewSystemSettiingAdapter.SwitchViewHolder switchHolder = (RecyclerviewSystemSettiingAdapter.SwitchViewHolder) holder;

            final SwitchButton switchButton = switchHolder.switchButton;
            String key = (String) switchButton.getTag();
            boolean savedboolen = getBooleanSetting(key);
            if (savedboolen) {
                if (!switchButton.isChecked()) {
                    switchButton.setChecked(true);
                }
            } else {
                if (switchButton.isChecked()) {
                    switchButton.setChecked(false);
                }
            }

        }
    }


    /**
     * Returns false for a key that has never been saved.
     */
    public Boolean getBooleanSetting(String key) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        }
        return preferences.getBoolean(key, false);
    }

    /**
     * Returns "" for a key that has never been saved; bindDisplayValues treats that as index 0 for
     * the index-based keys.
     */
    public String getStringSetting(String key) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        }
        return preferences.getString(key, "");
    }

    /**
     * commit writes synchronously, so a rebind straight after sees the new value.
     */
    public void saveBooleanSetting(String key, boolean value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Same synchronous commit; the choice dialog uses it for both index text and entry text.
     */
    public void saveStringSetting(String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to type 1, the plain title row, when any exception occurs. Examples are a
        // position out of range, an item that is not a HashMap, a non-Integer "type", or a missing
        // "type", which fails when null is unboxed.
        int type = 1;
        try {
            HashMap map = (HashMap) items.get(position);

            type = (Integer) map.get("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Unlike getItemViewType, this reads the map with no fallback, so the row's keys for its
        // type must be present.
        HashMap map = (HashMap) items.get(position);
        int type = (Integer) map.get("type");

        if (type == 1) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.titleView.setText(map.get("title").toString());

        }
        if (type == 2) {
            SettingInfoViewHolder siholder = (SettingInfoViewHolder) holder;
            siholder.titleView.setText(map.get("title").toString());
            siholder.valueView.setTag(map.get("sub_setting_info_tag").toString());
            // A setting row whose title contains this string resource gets a distinct title color.
            // Every other setting row is set to the default color resource, because holders are
            // reused across rows.
            if (map.get("title").toString().indexOf(context.getString(2131820661)) != -1) {
                siholder.titleView.setTextColor(ContextCompat.getColor(context, 2131099678));
            } else {
                siholder.titleView.setTextColor(ContextCompat.getColor(context, 2131099695));
            }
        }
        if (type == 3) {
            SwitchViewHolder switchHolder = (SwitchViewHolder) holder;
            switchHolder.titleView.setText(map.get("title").toString());
            switchHolder.switchButton.setTag(map.get("sub_switch_button_tag").toString());
        }
        if (type == 4) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.titleView.setText(map.get("title").toString());
            contentHolder.valueView.setTag(map.get("sub_setting_info_tag").toString());
            // A content row shows its "content" entry as given; the color and size changes below
            // apply only when the title contains the matching string resource.
            contentHolder.valueView.setText(map.get("content").toString());

            if (map.get("title").toString().indexOf(context.getString(2131820656)) != -1) {
                contentHolder.valueView.setTextColor(ContextCompat.getColor(context, 2131099678));
            }
            if (map.get("title").toString().indexOf(context.getString(2131820669)) != -1) {
                contentHolder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(2131165577));
            }
            if (map.get("title").toString().indexOf(context.getString(2131820655)) != -1) {
                contentHolder.valueView.setTextColor(ContextCompat.getColor(context, 2131099678));
            }


        }

        //設置各個值為默認值
        setDefaultValues(holder, position, type);
        //設置各個值為savedperference值
        bindDisplayValues(holder, position, type);
        //绑定click_Listeners
        bindClickListeners(holder, position, type);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 1 to 4 each inflate their own layout resource; any other view type leaves the
        // holder null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            viewHolder = new TextViewHolder(LayoutInflater.from(context).inflate(2131493040, parent, false));
        }
        if (viewType == 2) {
            viewHolder = new SettingInfoViewHolder(LayoutInflater.from(context).inflate(2131493041, parent, false));
        }
        if (viewType == 3) {
            viewHolder = new SwitchViewHolder(LayoutInflater.from(context).inflate(2131493042, parent, false));
        }
        if (viewType == 4) {
            viewHolder = new ContentViewHolder(LayoutInflater.from(context).inflate(2131493043, parent, false));
        }

        return viewHolder;
    }


    /**
     * Header row holding only a title.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;


        public TextViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(2131296766);

        }
    }

    /**
     * Value row: rowLayout takes the click, and valueView holds the preference key as its tag.
     */
    class SettingInfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView valueView;
        LinearLayout rowLayout;


        public SettingInfoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(2131296766);
            valueView = (TextView) itemView.findViewById(2131296764);
            ImageView icon = (ImageView) itemView.findViewById(2131296445);
            rowLayout = (LinearLayout) itemView.findViewById(2131296767);
        }
    }

    /**
     * Switch row: the switch's tag holds the preference key.
     */
    class SwitchViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        SwitchButton switchButton;

        public SwitchViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(2131296766);
            switchButton = (SwitchButton) itemView.findViewById(2131296765);
            ImageView icon = (ImageView) itemView.findViewById(2131296445);
        }
    }

    /**
     * Content row: it uses the same view ids as the value row but inflates its own layout, and
     * valueView shows the fixed content text.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView valueView;
        LinearLayout rowLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(2131296766);
            valueView = (TextView) itemView.findViewById(2131296764);
            ImageView icon = (ImageView) itemView.findViewById(2131296445);
            rowLayout = (LinearLayout) itemView.findViewById(2131296767);
        }
    }


    @Override
    public void onClick(View v) {

    }
}
