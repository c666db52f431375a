/*
 * Pairs an OkHttp response with its decoded body. The success factory accepts only responses that
 * OkHttp reports as successful, that is status 200 to 299. isSuccessful and toString both delegate
 * to the raw response, so rawResponse must never be null.
 */
package app.network;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkResponse<T> {
	public final Response rawResponse;
	public final T body;

	// the response body argument is accepted but not stored
	public NetworkResponse(Response rawResponse, T body, ResponseBody responseBody) {
		this.rawResponse = rawResponse;
		this.body = body;
	}
	public static <T> NetworkResponse<T> success(T body, Response rawResponse) {

		if (!rawResponse.isSuccessful()) {
			throw new IllegalArgumentException("rawResponse must be successful response");
		}
		// Passing null is harmless because the constructor drops this argument.
		return new NetworkResponse<>(rawResponse, body, null);
	}
	public boolean isSuccessful() {
		return rawResponse.isSuccessful();
	}
	@Override
	public String toString() {
		return this.rawResponse.toString();
	}
}
