/*
 * Generic callback that receives a background task's result of type T.
 */
package it.weblink.utils;

public interface AsyncTaskCompleteListener<T> {
    public void onTaskComplete(T result);

}
