package it.weblink.utils.architecture;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that answers a default while it has no value.
 */
public class MutableLiveDataWithDefault<T> extends MutableLiveData<T> {

    private final T defaultValue;

    public MutableLiveDataWithDefault(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * A value set to null also gives the default, not only a value that was never set.
     */
    public T getValueOrDefault() {
        T value = getValue();
        return value != null ? value : defaultValue;
    }
}
