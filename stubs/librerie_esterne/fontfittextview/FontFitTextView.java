// Stand-in for librerie_esterne.fontfittextview.FontFitTextView (a vendored widget no registry serves): a one-line
// TextView that shrinks its text size until the text fits its width.
package librerie_esterne.fontfittextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FontFitTextView extends TextView {

    private final float maxTextSize;

    public FontFitTextView(Context context) {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    private void refitText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || maxTextSize == 0) return;
        float size = maxTextSize;
        getPaint().setTextSize(size);
        while (size > 8 && getPaint().measureText(getText().toString()) > width) {
            getPaint().setTextSize(--size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
