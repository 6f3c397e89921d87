// Stand-in for Volley's Request: url, listeners and queue bookkeeping; subclasses parse the body.
package d.b.b;

import android.os.Handler;
import android.util.Log;

public abstract class o<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public static class VolleyError extends Exception {
        public VolleyError(Throwable cause) {
            super(cause);
        }
    }

    public final String url;
    final Listener<T> listener;
    final ErrorListener errorListener;
    public int h;
    public p i;
    public boolean j = true;
    public long expires;

    protected o(String url, Listener<T> listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void f(String marker) {
        // Logs every marker, where Volley records them only when its debug logging is on.
        Log.d("Volley", h + " " + marker + " " + url);
    }

    protected abstract T parse(byte[] body) throws Exception;

    // Parses on the calling dispatcher thread, then hands the result to the main thread.
    void deliver(Handler main, byte[] body) {
        try {
            T result = parse(body);
            main.post(() -> {
                finish();
                listener.onResponse(result);
            });
        } catch (Exception e) {
            fail(main, e);
        }
    }

    void fail(Handler main, Exception e) {
        VolleyError error = new VolleyError(e);
        main.post(() -> {
            finish();
            // Volley skips a null error listener; here a null one throws on the main thread.
            errorListener.onErrorResponse(error);
        });
    }

    void finish() {
        f("done");
        synchronized (i.b) {
            i.b.remove(this);
        }
    }
}
