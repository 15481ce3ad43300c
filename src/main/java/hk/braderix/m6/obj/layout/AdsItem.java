/*
 * Plain data holder for one advertisement: its id, ratio, picture address and click address.
 */
package hk.braderix.m6.obj.layout;

public class AdsItem
{

	public String id;
	// 廣告id

	public String ratio;

	public String pic_url;
	// 圖片的下載路徑

	public String click_url;
	// 點圖后打開的網址

}
