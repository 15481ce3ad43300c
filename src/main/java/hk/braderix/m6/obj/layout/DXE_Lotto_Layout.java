/*
 * BaseLayout response holder carrying a settings map, string-keyed lottery result items and a
 * message.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.Map;

public class DXE_Lotto_Layout extends BaseLayout
{

	// 語言列表
	public Map<String, String> setting;

	// 台票信息
	public Map<String, LotteryInfoItemBase> tw_lot_result;

	public String msg;

}
