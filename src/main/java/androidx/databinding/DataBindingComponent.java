package androidx.databinding;

/**
 * Empty: the app declares no binding adapters.
 */
public interface DataBindingComponent {
}
