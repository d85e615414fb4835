package oracle.adfdt.common.deploy;

/**
 * The options of an ADF Library profile that its deployment listeners read.
 */
public interface AdfLibraryProfileOptions {
    /** Whether commonly named resources stop the deployment instead of being reported. */
    boolean isValidationAnError();
}
