package app.network;

import android.util.Log;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;

/**
 * Forwards HTTP results to a Callback; anything the callback throws is logged and never reaches
 * the HTTP layer.
 */
public class CallbackAdapter implements HttpCallback {
	public final com.vungle.warren.network.a_2 call;
	public final Callback callback;

	public CallbackAdapter(com.vungle.warren.network.a_2 call, Callback callback) {
		this.call = call;
		this.callback = callback;
	}

	@Override public void onResponse(HttpCall call, HttpResponse callResponse) {
		NetworkResponse response;
		try {
			// If this throws, onFailure receives that throwable and onResponse is never called.
			response = this.call.b(callResponse, this.call.a);
		} catch (Throwable t) {
			try {
				callback.onFailure(this.call, t);
			} catch (Throwable inner) {
				Log.w("a", "Error on executing callback", inner);
			}
			return;
		}

		try {
			callback.onResponse(this.call, response);
		} catch (Throwable throwable) {
			Log.w("a", "Error on excuting callback", throwable);
		}
	}

	/**
	 * Transport errors reach onFailure with the stored call, not the HTTP call.
	 */
	@Override public void onFailure(HttpCall call, IOException t) {
		try {
			callback.onFailure(this.call, t);
		} catch (Throwable throwable) {
			Log.w("a", "Error on executing callback", throwable);
		}
	}
}
