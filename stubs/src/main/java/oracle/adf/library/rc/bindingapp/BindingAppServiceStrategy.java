// Replacement for the ADF library runtime's resource strategy of binding applications (.cpx); only its name is written to the resource service file.
package oracle.adf.library.rc.bindingapp;

/**
 * Resource catalog strategy for the binding applications of a library.
 */
public class BindingAppServiceStrategy {
}
