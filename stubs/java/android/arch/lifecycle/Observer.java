package android.arch.lifecycle;

/**
 * Stand-in for android.arch.lifecycle:livedata-core 1.1.1: receives the values of a {@link LiveData}.
 */
public interface Observer<T> {
    void onChanged(T t);
}
