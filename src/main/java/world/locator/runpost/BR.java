/*
 * Holds one public int constant, _all, set to zero.
 */
package world.locator.runpost;

public class BR {
  public static final int _all = 0;
}
