/*
 * Value type for an encoding name; equality, hash and string form all come from the name alone.
 */
package transport.event;

public final class Encoding {

  public final String name;

  public Encoding(String name) {
    if (name == null) {
      // Rejecting null here lets equals and hashCode use name without null checks.
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    Encoding that = (Encoding) o;
    return (this.name.equals(that.name));
  }

  @Override public int hashCode() {
    int h = 1;
    // For name n the hash is 1000003 ^ n.hashCode().
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Encoding{"
        + "name=\"" + name + "\""
        + "}";
  }
}
