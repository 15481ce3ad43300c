/*
 * Push-notification settings request: the common RequestBaseVo fields, an action string and a
 * push_setting object holding six alert values. All six values are plain Strings stored as given,
 * so nothing here limits them to on/off values. PushSetVo has the same nested shape but no action
 * field.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

/**
 * 推送设定
 */
public class PushSetV1Vo extends RequestBaseVo
{

    String action;
    /**
     * Created eagerly, so getPush_setting() can be filled in place; all six of its fields start
     * null.
     */
    push_setting push_setting = new push_setting();

    public PushSetV1Vo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    /**
     * The return type is PushSetV1Vo.push_setting, a distinct class from PushSetVo.push_setting,
     * so objects of the two types cannot be swapped even though their fields match.
     */
    public PushSetV1Vo.push_setting getPush_setting()
    {
        return push_setting;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setPush_setting(PushSetV1Vo.push_setting push_setting)
    {
        this.push_setting = push_setting;
    }

    public class push_setting
    {
        String over_prize_alert;

        String drawing_alert_enabled;

        String reply_alert_enabled;

        String pm_alert_enabled;

        String jin_duo_bao_alert_enabled;

        /**
         * This name ends in enable while its siblings end in enabled, and its getter and setter
         * use the same spelling.
         */
        String draw_date_alert_enable;

        public String getDraw_date_alert_enable()
        {
            return draw_date_alert_enable;
        }

        public String getDrawing_alert_enabled()
        {
            return drawing_alert_enabled;
        }

        public String getJin_duo_bao_alert_enabled()
        {
            return jin_duo_bao_alert_enabled;
        }

        public String getOver_prize_alert()
        {
            return over_prize_alert;
        }

        public String getPm_alert_enabled()
        {
            return pm_alert_enabled;
        }

        public String getReply_alert_enabled()
        {
            return reply_alert_enabled;
        }

        public void setDraw_date_alert_enable(String draw_date_alert_enable)
        {
            this.draw_date_alert_enable = draw_date_alert_enable;
        }

        public void setDrawing_alert_enabled(String drawing_alert_enabled)
        {
            this.drawing_alert_enabled = drawing_alert_enabled;
        }

        public void setJin_duo_bao_alert_enabled(String jin_duo_bao_alert_enabled)
        {
            this.jin_duo_bao_alert_enabled = jin_duo_bao_alert_enabled;
        }

        public void setOver_prize_alert(String over_prize_alert)
        {
            this.over_prize_alert = over_prize_alert;
        }

        public void setPm_alert_enabled(String pm_alert_enabled)
        {
            this.pm_alert_enabled = pm_alert_enabled;
        }

        public void setReply_alert_enabled(String reply_alert_enabled)
        {
            this.reply_alert_enabled = reply_alert_enabled;
        }
    }
}
