package android.arch.lifecycle;

/**
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1: gets a ViewModel of a class from a store,
 * creating it with the factory the first time.
 */
public class ViewModelProvider {

    /** Creates ViewModels. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore mStore;
    private final Factory mFactory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        mStore = store;
        mFactory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A class with no canonical name gets a "null" key here; the library throws.
        String key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel vm = mStore.get(key);
        if (modelClass.isInstance(vm)) {
            return (T) vm;
        }
        T created = mFactory.create(modelClass);
        mStore.put(key, created);
        return created;
    }
}
