/*
 * Stand-in for DSBridge's CompletionHandler (not served by any registry): hands an asynchronous
 * result back to the page. Only the member the app calls.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void a(T value);
}
