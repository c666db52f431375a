package transport.event;

/**
 * Callback that receives the exception when an operation fails.
 */
public interface FailureCallback {

  void onFailure(Exception exception);
}
