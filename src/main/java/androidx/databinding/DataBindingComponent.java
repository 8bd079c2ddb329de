package androidx.databinding;

/**
 * The component data binding hands to every binding. The data binding compiler writes this interface
 * with one getter per binding adapter that needs an instance; the bindings here use only static
 * adapters (TextViewBindingAdapter), so it declares none.
 */
public interface DataBindingComponent {
}
