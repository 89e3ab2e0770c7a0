package unnamed;

import com.calmedor.videomaker.R;

/** Stand-in for the invented name of R.styleable used by the older line; hands on to the generated R. */
public final class StyleableIds {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
}
