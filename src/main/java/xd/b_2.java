package xd;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands in for Hilt's GeneratedComponentManager under its invented name: i() is
 * generatedComponent(), so Hilt's runtime finds the component of a class that implements this.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object i();

    @Override
    default Object generatedComponent() {
        return i();
    }
}
