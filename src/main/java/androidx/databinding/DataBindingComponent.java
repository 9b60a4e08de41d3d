package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this type per app; the layouts here declare no
 * binding adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
