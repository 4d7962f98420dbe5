package registry;

import java.util.TreeMap;

public final class RegistryHolder {
  /**
   * Raw shared map: keys must be mutually comparable, and TreeMap is not synchronized.
   */
  public static final TreeMap entries = new TreeMap<>();
  public static final Boolean trueValue = Boolean.TRUE;
}
