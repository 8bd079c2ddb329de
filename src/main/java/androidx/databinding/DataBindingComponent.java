package androidx.databinding;

/**
 * The component type the data-binding compiler generates for a build. Every binding adapter of this
 * app is static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
