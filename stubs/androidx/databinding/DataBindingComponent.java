// Stands in for the interface that the Android Gradle plugin's data-binding step generates for the
// app (it collects the instance binding adapters; the app declares none, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
