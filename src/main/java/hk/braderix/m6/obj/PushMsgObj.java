/*
 * Carries one pushed message as public strings, all null until set.
 */
package hk.braderix.m6.obj;

public class PushMsgObj {
    public String url;
    public String title;
    public String content;
    public String nick_name;
    public String post_id;
    public String topic_id;
    public String avatar;
    public String is_new;
}
