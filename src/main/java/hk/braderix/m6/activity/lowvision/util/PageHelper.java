/*
 * Tracks paging: total record count, items per page, page count and a 1-based current index.
 * pageSize is derived from the other two only through the constructor and SetData.
 */
package hk.braderix.m6.activity.lowvision.util;

import java.io.Serializable;

public class PageHelper implements Serializable {
    private int CountNum=0;//记录总数
    private int pageItemSize=0;//单页项总数
    private int pageSize=0;//总页数
    private int ItemIndex=1;//当前页

    /**
     * The page count is a ceiling division. For example, 25 records at 10 per page give quotient 2
     * and remainder 5, so 3 pages. A count or page size of 0 gives 0 pages, which also avoids
     * dividing by zero.
     */
    private void MakeSurePageSize(){
        pageSize=0;
        if (CountNum != 0 && pageItemSize != 0) {
            int remainder=CountNum%pageItemSize;
            int quotient=CountNum/pageItemSize;
            pageSize=remainder>0?quotient+1:quotient;
        }
    }

    public void SetData(int countNum,int Size){
        CountNum=countNum;
        pageItemSize=Size;
        MakeSurePageSize();
    }

    /**
     * The index only grows while pageSize >= ItemIndex. With 3 pages it goes 1, 2, 3, 4 and then
     * stops.
     */
    public void ItemIndexAdd1(){
        if (pageSize>=ItemIndex){
            ItemIndex+=1;
        }
    }

    public int getCountNum() {
        return CountNum;
    }

    /**
     * Unlike SetData, this setter and setPageItemSize leave pageSize unchanged.
     */
    public void setCountNum(int countNum) {
        CountNum = countNum;
    }

    public int getItemIndex() {
        return ItemIndex;
    }

    public void setItemIndex(int ItemIndex) {
        this.ItemIndex = ItemIndex;
    }

    public int getPageItemSize() {
        return pageItemSize;
    }

    public void setPageItemSize(int pageItemSize) {
        this.pageItemSize = pageItemSize;
    }

    public int getCurrentItem() {
        return ItemIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public PageHelper() {
    }

    public PageHelper(int countNum, int Size) {
        this.CountNum = countNum;
        this.pageItemSize = Size;
        MakeSurePageSize();
    }

}
