/*
 * Paints one orange rectangle whose width follows the last setProgress value. setProgress stores
 * the percent and invalidates the view. onDraw scales the stored percent to the current width, so
 * a resize redraws correctly without another call.
 */
package hk.braderix.m6.activity.lowvision.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import hk.braderix.m6.activity.lowvision.R;

/**
 * A horizontal bar filling percent (0-100) of the view's width, from the left.
 */
public class BackgroundProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public BackgroundProgressView(Context context) {
        this(context, null);
    }

    public BackgroundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(context.getResources().getColor(R.color.orange));
    }

    public void setProgress(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width times percent over 100. For example, a width of 200 px at 35 fills 70 px from the
        // left edge.
        canvas.drawRect(0, 0, getWidth() * percent / 100f, getHeight(), paint);
    }
}
