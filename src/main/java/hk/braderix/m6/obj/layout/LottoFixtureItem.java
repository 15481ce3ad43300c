/*
 * Describes one draw fixture: is_jia_cai defaults to N and has_record to empty, while the date and
 * kei fields start null.
 */
package hk.braderix.m6.obj.layout;

public class LottoFixtureItem {

	public String is_jia_cai = "N";
	public String draw_date;
	public String draw_kei;
	public String short_draw_kei;
	public String very_short_draw_kei;
	
	public String has_record = "";
	
}
