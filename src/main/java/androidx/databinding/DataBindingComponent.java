package androidx.databinding;

/**
 * The interface that a data-binding build generates; this app uses no binding adapters of its own, so
 * it has no members.
 */
public interface DataBindingComponent {
}
