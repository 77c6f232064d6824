// Stand-in for the androidx.databinding runtime's DataBindingComponent: the app binds no custom adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
