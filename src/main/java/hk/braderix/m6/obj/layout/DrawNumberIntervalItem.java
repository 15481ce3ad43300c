/*
 * Plain holder for one number with its included and excluded special-number values.
 */
package hk.braderix.m6.obj.layout;

public class DrawNumberIntervalItem
{

	public String number;
	// 號碼。

	public String special_included;
	// 特別號碼是否被包含在計算范圍內，Y=是、N=否。

	public String special_excluded;
	// 特別號碼是否被排除在計算范圍內，Y=是、N=否。
}
