package androidx.databinding;

/**
 * The app's binding adapters are all static, so a binding needs no component instance for them.
 */
public interface DataBindingComponent {
}
