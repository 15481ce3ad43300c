/*
 * Holds one number's occurrence statistics as strings and orders items by descending occurrence,
 * then by ascending number.
 */
package hk.braderix.m6.obj.layout;

public class DrawOccurrence_item implements Comparable<DrawOccurrence_item>
{

	public String occurrence;
	// 號碼出現次數。

	public String number;
	// 號碼。

	public String percent;
	// 號碼出現百分比。

	public String bar_percent;
	// 號碼出現次數百分比之棒形圖数据。

	@Override
	public int compareTo(DrawOccurrence_item another)
	{

		// parseInt throws on null or non-numeric text, so both fields must hold integers before
		// any sort.
		int thisNumber = Integer.parseInt(this.number);
		int anotherNumber = Integer.parseInt(another.number);

		int thisOccurrence = Integer.parseInt(this.occurrence);
		int anotherOccurrence = Integer.parseInt(another.occurrence);

		if (thisOccurrence == anotherOccurrence)
		{
			return thisNumber - anotherNumber;
		}

		// Subtracting in reverse puts higher counts first: occurrences 7 and 4 give 4-7=-3, so the
		// 7 item sorts ahead.
		return anotherOccurrence - thisOccurrence;
	}
}
