/*
 * A TextView that parses any text it receives as HTML, so tags in the string are shown as
 * formatting.
 */
package hk.braderix.m6.activity.lowvision.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Concatenating with "" turns a null text into the string "null", and it drops any spans
        // already on a Spanned input before parsing.
        super.setText(Html.fromHtml(text+""), type);
    }
}
