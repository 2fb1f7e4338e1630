package androidx.databinding;

/**
 * Written here as data binding's annotation processor writes it in a Gradle build: the app has no
 * instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
