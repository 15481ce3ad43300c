/*
 * Request body pairing the common RequestBaseVo fields with an action string and a single
 * paste_item string.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class GetPasteItemInfoVo extends RequestBaseVo
{

    String action;
    /**
     * The explicit null is the same as the default, so getPaste_item returns null until set.
     */
    String paste_item = null;

    public GetPasteItemInfoVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public String getPaste_item()
    {
        return paste_item;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setPaste_item(String paste_item)
    {
        this.paste_item = paste_item;
    }
}
