package androidx.databinding;

/**
 * The component interface a normal build generates; the app binds no adapters, so it is empty.
 */
public interface DataBindingComponent {
}
