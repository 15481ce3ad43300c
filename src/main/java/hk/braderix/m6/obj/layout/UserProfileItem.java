package hk.braderix.m6.obj.layout;

/**
 * User profile. Only gender and has_followed start as ""; the other fields are null until set.
 */
public class UserProfileItem {

	public String id;							//用戶ID
	public String activate_ind;					//是否激活账号
	public String verify_ind;					//是否被加V
	public String nick_name;					//暱稱

	public String avatar_small;					//小頭像URL
	public String avatar_big;					//大頭像URL
	public String email;						//電子郵箱
	
	public String whatsapp; 					//whatsapp
	public String wechat;  						//微信号	
	public String qq;   						//QQ号
	public String line;  						//Line

	public String remark;
	public String gender = "";					//性别
	public String gs_lv;						//竞猜级别
	public String gs_lv_title;					//竞猜级别头衔
						
	public String has_followed = "";			//是否已關注
	
	public String lv;							//用戶等級
	public String lv_title;					//等級稱謂	
	public String special_title;				//特殊稱謂	
	
	public String num_topic;					//話題數
	public String num_reply;					//回復數
	public String like;							//點贊數
	public String num_follow;					//關注數

	public String num_fan;						//粉丝數
	public String num_friend;					//好友數	

	public String created_date;					//注冊時間	

}
