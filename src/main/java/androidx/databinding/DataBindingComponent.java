package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates: the layouts use no
 * binding adapters that need instances, so it declares no getters.
 */
public interface DataBindingComponent {
}
