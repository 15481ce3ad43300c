/*
 * Holds a user's id and nick name and, for each of mark6, jc539 and dlt, seven fields: level,
 * title and score, the current score, and next level, title and score. The grid shares one naming
 * pattern, so another game needs all seven added; no field has a default.
 */
package hk.braderix.m6.obj.layout;

public class UserGsRankItem {

	public String id;
	public String nick_name;
	
	public String mark6_lv;				
	public String mark6_lv_title;		
	public String mark6_lv_score;		

	public String jc539_lv;				
	public String jc539_lv_title;		
	public String jc539_lv_score;		

	public String dlt_lv;				
	public String dlt_lv_title;			
	public String dlt_lv_score;			
	
	public String mark6_current_score;
	public String jc539_current_score;
	public String dlt_current_score;
	
	
	public String mark6_next_lv;	
	public String mark6_next_lv_title;	
	public String mark6_next_lv_score;	

	public String jc539_next_lv;		
	public String jc539_next_lv_title;	
	public String jc539_next_lv_score;	

	public String dlt_next_lv;	
	public String dlt_next_lv_title;	
	public String dlt_next_lv_score;	

}
