/*
 * Same level, score and next-level fields as UserGsRankItem, but a single unprefixed set instead
 * of one per game.
 */
package hk.braderix.m6.obj.layout;

public class UserRankItem {

	public String id;
	public String nick_name;
	
	public String lv;				
	public String lv_title;		
	public String lv_score;		

	public String current_score;
	
	public String next_lv;
	public String next_lv_title;
	public String next_lv_score;

}
