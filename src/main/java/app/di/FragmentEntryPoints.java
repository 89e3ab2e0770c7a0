package app.di;

import app.videoedit.ui.OnActionListener;
import app.videoedit.ui.OnCompleteListener;
import app.videoedit.ui.ReadyListener;
import app.videoedit.ui.Refreshable;

import hilt.viewmodel.ViewModelFactories;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class FragmentEntryPoints implements OnCompleteListener, OnActionListener, Refreshable, ReadyListener,
        ViewModelFactories.FragmentEntryPoint, xd.a_2, dagger.hilt.android.components.FragmentComponent {}
