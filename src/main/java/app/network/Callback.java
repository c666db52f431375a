package app.network;

/**
 * Errors from building the response and transport errors alike go to onFailure.
 */
public interface Callback<T> {
	void onResponse(Call<T> call, NetworkResponse<T> response);
	void onFailure(Call<T> call, Throwable t);
}
