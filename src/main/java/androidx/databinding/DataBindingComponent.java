package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the component interface through which
 * bindings reach instance binding adapters. No layout of the app uses one, so it has no members.
 */
public interface DataBindingComponent {
}
