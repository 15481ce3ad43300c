/*
 * Outermost wrapper whose single json_form field holds any RequestBaseVo subclass, so one type can
 * carry every request body.
 */
package hk.braderix.m6.activity.lowvision.model;

/**
 * 最外层
 */
public class RequestBaseJosnFormVo
{
    RequestBaseVo json_form;

    public RequestBaseVo getJson_form()
    {
        return json_form;
    }

    public void setJson_form(RequestBaseVo json_form)
    {
        this.json_form = json_form;
    }
}
