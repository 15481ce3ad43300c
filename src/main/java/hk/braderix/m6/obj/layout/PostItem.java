/*
 * Describes one post in a topic: identifiers, small and big picture URL lists, content, times and
 * edit count, plus the author's profile, level and status fields. Only user_spcial_title and
 * adv_url default to empty; every other field starts null.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

public class PostItem {
	
	public String post_id;//帖子ID
	public String floor;//层数
	
	public List<String> pic_url_small;
	public List<String> pic_url_big;
	public String content;
	
	public String create_time;
	public String modify_time;
	public String modified_count;//编辑次数
	
	public String user_id;
	public String user_nick_name;
	public String user_avatar_small;
	public String user_spcial_title = "";//用户头衔
	
	public String  user_lv;//用户级别
	public String  user_lv_title;//用户级别头衔
	public String  user_gs_lv;//用户竞猜级别
	public String  user_gs_lv_title;//用户竞猜级别头衔
	
	public String  user_activate_ind;//用户激活状态
	public String  post_status_ind;//帖子状态
	
	public String  adv_url = "";
	
}
