/*
 * Gives English locales a bundle that inherits Bundle's table unchanged.
 */
package oracle.adfdt.common.deploy.impl.res;

public class Bundle_en extends Bundle {
  public Bundle_en() {
    super();
  }
}
