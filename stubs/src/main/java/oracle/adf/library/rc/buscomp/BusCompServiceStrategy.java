// Replacement for the ADF library runtime's resource strategy of business components (.jpx); only its name is written to the resource service file.
package oracle.adf.library.rc.buscomp;

/**
 * Resource catalog strategy for the business components of a library.
 */
public class BusCompServiceStrategy {
}
