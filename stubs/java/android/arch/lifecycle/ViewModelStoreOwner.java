package android.arch.lifecycle;

/**
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1: something that owns a {@link ViewModelStore}
 * (FragmentActivity and Fragment of support 28).
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
