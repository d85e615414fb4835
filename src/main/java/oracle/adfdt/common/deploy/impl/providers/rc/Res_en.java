/*
 * Serves English locales with exactly the strings inherited from Res's contents array.
 */
package oracle.adfdt.common.deploy.impl.providers.rc;

public class Res_en extends Res {

}
