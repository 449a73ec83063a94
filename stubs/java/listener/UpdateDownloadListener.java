// Stand-in for the UpdateAppUtils library: only the members this app calls.
package listener;

/** Download events, all delivered on the main thread. progress is a percentage 0..100. */
public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
