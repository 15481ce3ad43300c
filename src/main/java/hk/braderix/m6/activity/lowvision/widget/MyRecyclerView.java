/*
 * A RecyclerView that grows to the full height of its content instead of scrolling, so it can sit
 * inside another scrolling parent. Both touch overrides pass straight through to the base class.
 */
package hk.braderix.m6.activity.lowvision.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because the spec's top
     * two bits store the mode.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec){
        // measure with the largest allowed height so every item is laid out
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params fixes this height for later layout
        // passes. Layout params must already exist, as they do once the view is in a parent.
        params.height = getMeasuredHeight();
        // Turning off nested scrolling leaves scroll gestures to the outer container.
        setNestedScrollingEnabled(false);
    }
}
