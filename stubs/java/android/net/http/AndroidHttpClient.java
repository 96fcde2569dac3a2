package android.net.http;

/**
 * Stands in for Android's legacy Apache HTTP client (android.net.http.AndroidHttpClient, in
 * org.apache.http.legacy since API 23, not in the platform jar here). The app names it only for
 * the transport it would build before API 9, and never sends through it.
 */
public final class AndroidHttpClient {

    private AndroidHttpClient() {
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient();
    }
}
