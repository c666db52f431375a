/*
 * Event that carries a required payload and priority, with code and product data always reported
 * as null. Equality and hashing cover payload and priority, and equality also requires the other
 * event's code to be null.
 */
package transport.event;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class EventValue<T> extends Event<T> {

  public final T payload;

  public final Priority priority;

  public EventValue(Integer code, T payload, Priority priority) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override public T getPayload() {
    return payload;
  }

  @Override public Priority getPriority() {
    return priority;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Event can compare equal, not only this class, if its code is null and its payload and
    // priority are equal.
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      return (that.getCode() == null)
           && (payload.equals(that.getPayload()))
           && (priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The code is always null and adds nothing to the hash.
    h *= 1000003;
    // The result is ((1000003 * 1000003) ^ payload hash) * 1000003 ^ priority hash, with int
    // overflow wrapping.
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Event{"
        + "code=" + null + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }

  @Override public Integer getCode() {
    return null;
  }

  // Like the code, no product data is kept.
  @Override public ProductData getProductData() {
    return null;
  }
}
