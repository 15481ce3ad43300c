// Small working replacement for SpringView's DefaultHeader (com.liaoinstan.springview.container): a plain header
// view holding a spinning ProgressBar, shown while the list is pulled down and while it refreshes.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class DefaultHeader extends FrameLayout {
    public DefaultHeader(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
