package androidx.databinding;

/**
 * The data binding compiler writes this interface in a Gradle build, with a getter for each class
 * whose binding adapters are instance methods; this app's binding adapters are all static.
 */
public interface DataBindingComponent {
}
