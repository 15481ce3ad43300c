/*
 * Reads a stored draw result and announces it aloud as a queue of raw audio clips. onStartCommand
 * rebuilds the queue of clip resource ids in Soundlist: draw date, a result clip, the numbers in
 * sorted or drawn order, and, when the status is NORMAL, the next draw date. It uses one of three
 * clip sets in `sound`, chosen by a stored setting. PlayMusic then plays the queue on a single
 * shared MediaPlayer, and each clip's completion listener starts the next. When the queue runs out
 * it broadcasts a refresh action. Clients bound through SpeakerServiceBinder get the instance
 * itself, so they can call setCallback or PlayMusic directly.
 */
package hk.braderix.m6.activity.lowvision.server;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.constant.sound;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeakerService extends Service {
    /**
     * Created once in onCreate and reused for every clip of every announcement, then released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private HashMap<Integer, Integer> mySoundMap;
    private SpeakerServiceBinder speakerServiceBinder = new SpeakerServiceBinder();/*
        Binder中绑定当前的Service的对象   用于后面通过框的连接当前的 Service
         */
    AssetFileDescriptor file = null;
    Service service;
    /**
     * Position in Soundlist of the next clip to play; onStartCommand sets it to 0 and PlayMusic
     * advances it by one per clip started.
     */
    int index = 1;
    /**
     * Raw list of Integer raw-resource ids in playback order; PlayMusic casts each entry back to
     * Integer.
     */
    private List Soundlist = new ArrayList();
    private Callback callback;
    /**
     * 1 announces sort_result with its sorted-order intro; 2 announces unsort_result with the
     * drawn-order intro; any other value adds no number clips.
     */
    int ball_sort = 1;

    public SpeakerService() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void PlayMusic(String channel) {
        // Ending the chain: once index passes the last clip, or at once on an empty queue, only
        // the broadcast is sent and nothing more plays.
        if (index >= Soundlist.size()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.Refresh_SoundButton_RECEIVERBIG");
            sendBroadcast(intent);
            return;
        }

        try {

            Integer i = (Integer) Soundlist.get(index);
            // The previous clip has finished or been dropped by the reset below, so its descriptor
            // can be closed before the next one opens.
            if (file != null) file.close();
            file = getResources().openRawResourceFd(i);
            // setDataSource is only accepted on an idle player, so reset is needed both between
            // clips and when a new start interrupts a running announcement.
            mediaPlayer.reset();
            // A raw resource descriptor points into the whole application package, so the clip's
            // start offset and length must be passed to read just that clip.
            mediaPlayer.setDataSource(
                    file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Completion of one clip starts the next, so the whole queue plays from one
                    // initial call.
                    PlayMusic(null);
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            // Preparation is asynchronous and the onPrepared listener starts playback. If anything
            // in the try block throws, the exception is only printed and the chain stops without
            // the end broadcast.
            mediaPlayer.prepareAsync();
            // Incremented only after a clip was queued for preparation; a clip that fails to open
            // is not skipped past.
            index++;
        } catch (Exception ex) {
            System.out.println("Exception" + ex.toString());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return speakerServiceBinder;
    }

    /*
    自定义一个Binder
     */
    public class SpeakerServiceBinder extends Binder {
        /*
        返回当前的Service对象
         */
        public SpeakerService getService() {
            // Returns the running instance, not a proxy, so a bound client in the same process
            // calls its methods directly.
            return SpeakerService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        service = this;

        try {
            mediaPlayer = new MediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The player is stopped if it is playing, and released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The descriptor of the last opened clip is closed here; each earlier one is closed when
        // the next clip opens.
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Resetting the position and clearing the queue means a new start replaces any
        // announcement in progress. PlayMusic below resets the shared player to the new queue's
        // first clip.
        index = 0;
        Soundlist.clear();
        // A sticky restart by the system brings no intent, and the default order.
        ball_sort = intent == null ? 1 : intent.getIntExtra("ball_sort", 1);
        SharedPreferences sharedPreferences = getSharedPreferences("hkn6hk", MODE_PRIVATE);

        String dataVersion = sharedPreferences.getString("DataVersion", "false");
        // The stored DataVersion must equal the text of the local version. Otherwise the method
        // returns before queuing or playing anything, so no end broadcast is sent.
        if (!dataVersion.equals("" + LoaclVersionUtil.getLoaclVersion(this))) {
            return super.onStartCommand(intent, flags, startId);
        }


        // Any parse error, missing key or out-of-range clip index throws into the empty catch
        // below. Clips already queued are kept and still played.
        String resultdata = sharedPreferences.getString("DXAX", "");
        try {
            JSONObject jsonObject = new JSONObject(resultdata);
            String draw_date = jsonObject.getJSONObject("lhc_result").getString("draw_date");
            JSONArray sort_result = jsonObject.getJSONObject("lhc_result").getJSONArray("sort_result");
            JSONArray unsort_result = jsonObject.getJSONObject("lhc_result").getJSONArray("unsort_result");
            //下期开奖
            String next_date = jsonObject.getJSONObject("lhc_result").getString("next_date");

            String activity_system_setting_yushejiaozhupaixu = sharedPreferences.getString("activity_system_setting_yushejiaozhupaixu", getResources().getStringArray(R.array.activity_system_setting_yushejiaozhupaixu)[0]);
            String[] stringArray = getResources().getStringArray(R.array.activity_system_setting_guanbileixing);
            String activity_system_setting_fashengyuyan = sharedPreferences.getString("activity_system_setting_fashengyuyan", "0");

            // 日期格式为 日/月/年
            String draw_year = draw_date.substring(draw_date.lastIndexOf("/") + 1, draw_date.length());
            String draw_month = draw_date.substring(draw_date.indexOf("/") + 1, draw_date.lastIndexOf("/"));
            String draw_day = draw_date.substring(0, draw_date.indexOf("/"));
            String next_year = next_date.substring(next_date.lastIndexOf("/") + 1, next_date.length());
            String next_month = next_date.substring(next_date.indexOf("/") + 1, next_date.lastIndexOf("/"));
            String next_day = next_date.substring(0, next_date.indexOf("/"));

            final int i = (Integer) sort_result.get(0);

            // "2" picks the mingnan/minnan clips, "1" the putong clips, and anything else,
            // including the default "0", the guangdong clips. The three branches otherwise queue
            // the same sequence.
            if (activity_system_setting_fashengyuyan.equals("2")) {
                // A year is read digit by digit: digit d plays year[d]. Month and day are 1-based,
                // so month 3 maps to index 2.
                for (char d : draw_year.toCharArray()) Soundlist.add(sound.sound_mingnan_date_year[d - '0']);
                Soundlist.add(sound.sound_mingnan_date_month[Integer.valueOf(draw_month) - 1]);
                Soundlist.add(sound.sound_minnan_date_day[Integer.valueOf(draw_day) - 1]);
                Soundlist.add(sound.sound_minnan_draw_result[0]);


                if (ball_sort == 1) {

                    Soundlist.add(sound.sound_minnan_draw_small2big[0]);
                    for (int j = 0; j < sort_result.length(); j++) {
                        // The special clip is inserted just before the last number. With seven
                        // numbers the queue gets the intro, six number clips, the special clip and
                        // the seventh number clip.
                        if (j == sort_result.length() - 1) {
                            Soundlist.add(sound.sound_minnan_draw_special[0]);

                        }

                        // Number n plays haoma[n - 1]. The entry must be an Integer or the cast
                        // throws, and a number below 1 or past the array end throws as well.
                        Soundlist.add(sound.sound_minnan_draw_haoma[(int) sort_result.get(j) - 1]);
                    }
                } else if (ball_sort == 2) {

                    Soundlist.add(sound.sound_minnan_draw_raw_order[0]);
                    for (int j = 0; j < unsort_result.length(); j++) {
                        if (j == unsort_result.length() - 1) {
                            Soundlist.add(sound.sound_minnan_draw_special[0]);
                        }

                        Soundlist.add(sound.sound_minnan_draw_haoma[(int) unsort_result.get(j) - 1]);
                    }
                }
                // The next-draw date is announced only when status is exactly NORMAL; otherwise
                // the queue ends with the numbers.
                if (jsonObject.getJSONObject("lhc_result").getString("status").equals("NORMAL")) {
                    Soundlist.add(sound.sound_minnan_draw_next_draw[0]);
                    for (char d : next_year.toCharArray()) Soundlist.add(sound.sound_mingnan_date_year[d - '0']);
                    Soundlist.add(sound.sound_mingnan_date_month[Integer.valueOf(next_month) - 1]);
                    Soundlist.add(sound.sound_minnan_date_day[Integer.valueOf(next_day) - 1]);
                }
            } else if (activity_system_setting_fashengyuyan.equals("1")) {
                // Same structure as the branch above, using the putong clip set.
                for (char d : draw_year.toCharArray()) Soundlist.add(sound.sound_putong_date_year[d - '0']);
                Soundlist.add(sound.sound_putong_date_month[Integer.valueOf(draw_month) - 1]);
                Soundlist.add(sound.sound_putong_date_day[Integer.valueOf(draw_day) - 1]);
                Soundlist.add(sound.sound_putong_draw_result[0]);


                if (ball_sort == 1) {

                    Soundlist.add(sound.sound_putong_draw_small2big[0]);
                    for (int j = 0; j < sort_result.length(); j++) {
                        if (j == sort_result.length() - 1) {
                            Soundlist.add(sound.sound_putong_draw_special[0]);

                        }

                        Soundlist.add(sound.sound_putong_draw_haoma[(int) sort_result.get(j) - 1]);
                    }
                } else if (ball_sort == 2) {

                    Soundlist.add(sound.sound_putong_draw_raw_order[0]);
                    for (int j = 0; j < unsort_result.length(); j++) {
                        if (j == unsort_result.length() - 1) {
                            Soundlist.add(sound.sound_putong_draw_special[0]);
                        }

                        Soundlist.add(sound.sound_putong_draw_haoma[(int) unsort_result.get(j) - 1]);
                    }
                }
                if (jsonObject.getJSONObject("lhc_result").getString("status").equals("NORMAL")) {
                    Soundlist.add(sound.sound_putong_draw_next_draw[0]);
                    for (char d : next_year.toCharArray()) Soundlist.add(sound.sound_putong_date_year[d - '0']);
                    Soundlist.add(sound.sound_putong_date_month[Integer.valueOf(next_month) - 1]);
                    Soundlist.add(sound.sound_putong_date_day[Integer.valueOf(next_day) - 1]);

                }
            } else {
                // Same structure again with the guangdong clip set; this branch also covers any
                // unrecognised setting value.
                for (char d : draw_year.toCharArray()) Soundlist.add(sound.sound_guangdong_date_year[d - '0']);
                Soundlist.add(sound.sound_guangdong_date_month[Integer.valueOf(draw_month) - 1]);
                Soundlist.add(sound.sound_guangdong_date_day[Integer.valueOf(draw_day) - 1]);
                Soundlist.add(sound.sound_guangdong_draw_result[0]);


                if (ball_sort == 1) {

                    Soundlist.add(sound.sound_guangdong_draw_small2big[0]);
                    for (int j = 0; j < sort_result.length(); j++) {
                        if (j == sort_result.length() - 1) {
                            Soundlist.add(sound.sound_guangdong_draw_special[0]);

                        }

                        Soundlist.add(sound.sound_guangdong_draw_haoma[(int) sort_result.get(j) - 1]);
                    }
                } else if (ball_sort == 2) {

                    Soundlist.add(sound.sound_guangdong_draw_raw_order[0]);
                    for (int j = 0; j < unsort_result.length(); j++) {
                        if (j == unsort_result.length() - 1) {
                            Soundlist.add(sound.sound_guangdong_draw_special[0]);
                        }

                        Soundlist.add(sound.sound_guangdong_draw_haoma[(int) unsort_result.get(j) - 1]);
                    }
                }
                if (jsonObject.getJSONObject("lhc_result").getString("status").equals("NORMAL")) {
                    Soundlist.add(sound.sound_guangdong_draw_next_draw[0]);
                    for (char d : next_year.toCharArray()) Soundlist.add(sound.sound_guangdong_date_year[d - '0']);
                    Soundlist.add(sound.sound_guangdong_date_month[Integer.valueOf(next_month) - 1]);
                    Soundlist.add(sound.sound_guangdong_date_day[Integer.valueOf(next_day) - 1]);

                }
            }
        }catch (Exception e){

        }
        // Starts the chain from index 0. If the try block threw before anything was queued, this
        // sends only the end broadcast.
        PlayMusic(null);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * When run, reports the fixed code 1111 to the registered callback, and does nothing if no
     * callback has been set.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            //execute the task
            if (callback != null) {
                callback.getFinish(1111);
            }
        }
    };

    /*
    声明一个接口等待着 activity的回调
     */
    public interface Callback {
        /**
         * Receives a completion code from the service; the task above passes 1111.
         */
        void getFinish(int data);

    }

}
