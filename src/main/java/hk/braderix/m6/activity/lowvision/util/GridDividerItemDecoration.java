/*
 * Reserves a divider-sized gap on the right and bottom of each grid cell and paints the theme's
 * android:listDivider drawable into those gaps. The constructor reads the drawable once.
 * getItemOffsets makes the room and onDraw fills it, and both use the same mSize.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below and to the right of every cell of a grid.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable mDivider;
    private int mSize;

    public GridDividerItemDecoration(Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        typedArray.recycle();
        // mSize is the divider's intrinsic height, at least 1 px. A drawable reporting -1, as a
        // ColorDrawable does, gives 1. With no divider mSize is 0, so the offsets disappear and
        // onDraw returns early.
        mSize = mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added so that the lines sit outside each child's margin box, where
            // getItemOffsets made room.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // row divider under the cell
            mDivider.setBounds(left, bottom, right + mSize, bottom + mSize);
            mDivider.draw(c);
            // column divider right of the cell
            mDivider.setBounds(right, top, right + mSize, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom are offset, so the first row and first column get no top or left
        // line.
        outRect.set(0, 0, mSize, mSize);
    }
}
