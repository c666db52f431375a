package app.network;

/**
 * CallbackAdapter sends errors from building the response and transport errors alike to onFailure.
 */
public interface Callback<T> {
	void onResponse(Call<T> call, NetworkResponse<T> response);
	void onFailure(Call<T> call, Throwable t);
}
