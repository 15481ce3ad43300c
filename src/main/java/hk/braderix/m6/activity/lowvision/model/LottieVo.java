/*
 * Request body with only the common RequestBaseVo fields and an action string.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class LottieVo extends RequestBaseVo
{
    String action;

    public LottieVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }
}
