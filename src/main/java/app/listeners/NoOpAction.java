package app.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * No-op action: a lambda that does nothing.
 */
public final class NoOpAction extends Lambda implements le.a_2 {
	
	/**
	 * A shared instance. It holds no state, so one instance serves everywhere.
	 */
	public static final NoOpAction INSTANCE = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	@Override
	public final Object c() {
		return Unit.INSTANCE;
	}
}
