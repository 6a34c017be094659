// Generated glue: what the data binding compiler writes into every app that uses data binding.
package android.databinding;

/**
 * Empty: the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
