package app.ads2;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Adds nothing to RelativeLayout and offers only the Context constructor.
 */
@Deprecated
public final class AdRelativeLayout extends RelativeLayout {

    public AdRelativeLayout(Context context) {
        super(context);
    }
}
