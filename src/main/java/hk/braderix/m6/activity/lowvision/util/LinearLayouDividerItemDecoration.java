/*
 * Draws divider lines between the children of a RecyclerView that uses a linear layout in either
 * direction. getItemOffsets reserves a strip after each item, at the bottom for vertical lists and
 * at the right for horizontal ones. The strip is as large as the divider drawable's intrinsic
 * height or width. onDraw then paints the divider into that strip for every child currently
 * attached.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearLayouDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 系统属性的 attr资源数组
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    int My_height = 0;

    /**
     * 水平列表
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    /**
     * 垂直列表
     */
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * 列表方向 水平/垂直
     */
    private int mOrientation;
    /**
     * 绘制分割线的drawable
     */
    private Drawable mDivider;

    /**
     * Takes the divider from the theme's android:listDivider attribute. The TypedArray is recycled
     * right after reading because it is a pooled resource.
     */
    public LinearLayouDividerItemDecoration(Context context, int orientation) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        typedArray.recycle();
        setOrientation(orientation);
    }

    /**
     * Uses a given drawable resource instead of the theme divider. Its intrinsic size decides how
     * thick the lines and gaps are.
     */
    public LinearLayouDividerItemDecoration(Context context, int orientation, int resId) {
        mDivider = context.getResources().getDrawable(resId);
        setOrientation(orientation);
    }

    /**
     * Only the two LinearLayoutManager orientation constants are accepted; any other value throws
     * IllegalArgumentException and leaves the previous orientation in place.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 描绘items间的分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制横向的Item分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // In a vertical list, each divider spans the parent's width inside its left and right
        // padding. Each child gets one divider, the last attached child included.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        //循环剪切线位置，并且调用Drawable的draw方法绘制线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin. For example, a child bottom of 200
            // with a 10 margin and a 2 px drawable gives bounds from 210 to 212.
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 绘制纵向的分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // In a horizontal list, each divider spans the parent's height inside its top and bottom
        // padding. It sits right after each child's right edge and right margin and is as wide as
        // the drawable's intrinsic width.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        //获得项的个数即有多少个分割线
        final int childCount = parent.getChildCount();
        //循环剪切线位置，并且调用Drawable的draw方法绘制线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The offset must equal the drawn size, or dividers would overlap the next item or leave a
        // gap. A drawable with no intrinsic size (-1) would give a negative offset here.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
