package app.di;

import app.videoedit.ui.OnActionListener;
import app.videoedit.ui.OnCompleteListener;
import app.videoedit.ui.Refreshable;
import ui.VideoUiCallback;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class FragmentEntryPoints implements OnCompleteListener, OnActionListener, Refreshable, VideoUiCallback, vd.a_2.b_2, xd.a_2 {}
