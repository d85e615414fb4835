// Replacement for the ADF Business Components runtime's XML tag names.
package oracle.jbo.mom.xml;

/**
 * Tag names of ADF metadata files.
 */
public interface JTXMLTags {
    /** The adfm.xml registry element of each file extension, as {@code ext=Element} pairs. */
    String registryElementXref = "cpx=DataBindingRegistry dcx=DataControlRegistry "
        + "jpx=BusinessComponentProjectRegistry xcfg=BusinessComponentServiceRegistry";
}
