package android.arch.lifecycle;

/**
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not on Maven Central), as support-loader 28
 * uses it: a holder of state that lives in a {@link ViewModelStore} and is told when it is cleared.
 */
public abstract class ViewModel {

    /** Called when the owning store is cleared. */
    protected void onCleared() {
    }
}
