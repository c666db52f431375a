/*
 * Empty generic interface with no members; Callback uses it to identify a request.
 */
package app.network;

public
interface Call<T> {
}
