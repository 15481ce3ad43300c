package hk.braderix.m6.obj.layout;

/**
 * Per-number statistics. Every field except number starts as "".
 */
public class LottoDrawNumberIntervalItem {

	public String number;

	// -----------冷熱 + 統計距離----------------
	public String special_excluded= "";// 最冷和最熱，不包括特別號
	public String special_included= "";// 最冷和最熱，包括特別號

	// -----------統計距離----------------
	public String section2= "";
	/**
	 * The four place-value fields hold one value for each digit position.
	 */
	public String thousand= "";//千位
	public String hundred= "";//百位
	public String ten= "";//十位
	public String one= "";//個位
	
}
