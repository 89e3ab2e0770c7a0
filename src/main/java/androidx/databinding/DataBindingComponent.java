package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface. The app's layouts use no binding
 * adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
