package androidx.databinding;

/**
 * The app's binding component, generated per app: it would hold the app's instance binding
 * adapters, and the app has none.
 */
public interface DataBindingComponent {
}
