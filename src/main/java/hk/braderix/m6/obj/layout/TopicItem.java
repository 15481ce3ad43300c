/*
 * Describes one topic: id, region, title, creation time, creator, a replier with reply_time, and
 * reply, like and read counts. The replier fields and adv_url start empty, the rest null.
 */
package hk.braderix.m6.obj.layout;

public class TopicItem {
	
	public String id;//话题ID
	public String region;
	public String title;
	
	public String create_time;
	
	public String creater_id;
	public String creater_nickname;
	public String creater_avatar_small;
	
	
	public String replier_id = "";
	public String replier_nickname = "";
	public String replier_avatar_small = "";
	public String reply_time = "";
	
	public String num_reply;//回复
	public String num_like;//赞的数量
	public String num_read;//阅读次数
	

	public String adv_url = "";
	

}
