/*
 * Holds one number's interval statistics as strings and orders items by ascending interval, then
 * by ascending number.
 */
package hk.braderix.m6.obj.layout;

public class DrawInterval_item implements Comparable<DrawInterval_item>
{

	public String interval;
	// 號碼的歷史開獎區間期數。

	public String number;
	// 號碼。

	public String percent;
	// 號碼的歷史開獎最大區間、當前開獎區間百分比。

	public String bar_percent;
	// 號碼歷史開獎區間百分比之棒形圖数据。

	@Override
	public int compareTo(DrawInterval_item another)
	{

		// Both number and interval must hold integer text, since parseInt throws
		// NumberFormatException on null, empty or non-numeric values.
		int thisNumber = Integer.parseInt(this.number);
		int anotherNumber = Integer.parseInt(another.number);

		int thisInterval = Integer.parseInt(this.interval);
		int anotherInterval = Integer.parseInt(another.interval);

		// When intervals are equal the number decides: interval 5 with numbers 12 and 3 gives
		// 12-3=9, so 3 sorts first.
		if (thisInterval == anotherInterval)
		{
			return thisNumber - anotherNumber;
		}

		return thisInterval - anotherInterval;
	}
}
