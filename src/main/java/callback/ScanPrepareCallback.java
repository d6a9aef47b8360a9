/*
 * The answer from ScanPreparer.prepare: onPrepared, or onPrepareError with a code such as
 * STORAGE_UNREADABLE.
 */
package callback;

public interface ScanPrepareCallback {
    void onPrepared();

    void onPrepareError(int errorCode);
}
