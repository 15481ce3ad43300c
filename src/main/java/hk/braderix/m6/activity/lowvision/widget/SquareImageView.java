/*
 * An ImageView that is measured with its width constraint for both dimensions, so its height
 * follows its width.
 */
package hk.braderix.m6.activity.lowvision.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec){
        // If the width spec is EXACTLY 300px, the height is also measured as exactly 300px,
        // whatever height the layout asked for.
        super.onMeasure(widthSpec, widthSpec);
    }
}
