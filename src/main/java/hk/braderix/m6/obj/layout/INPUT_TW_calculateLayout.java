package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.Map;

/**
 * Calculator request echo, with game, input type, play type and options.
 */
public class INPUT_TW_calculateLayout extends BaseLayout
{

	public String game_name;
	// 輸入遊戲名稱：六合彩、大樂透

	public String input_type;
	// 字符串id，1=1字內、2=縱橫

	public String type;
	// 字符串id，td_2, d_3, te2_p1, c2_p2

	public Map<String, String> options;
	// 投注選項

}
