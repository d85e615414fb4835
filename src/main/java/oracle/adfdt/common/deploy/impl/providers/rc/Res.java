/*
 * Supplies the default strings for the deploy messages and a static lookup over them. Callers pass
 * one of the key constants to get, res or format. These all go through one cached bundle, loaded
 * by base name for the default locale, so a locale-specific class such as Res_ja can supply other
 * values. The LOG_MSG and LOG_MSG2 patterns take a prefix and a message, and LOG_MSG2 also takes a
 * third argument, all filled in by MessageFormat.
 */
package oracle.adfdt.common.deploy.impl.providers.rc;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This class contains the strings that need to be translated into other
 * languages. Localized versions exist for each translation that need to be
 * supported.
 */
public class Res extends ListResourceBundle {
    /**
     * Stays null until the first getBundle call. After that it keeps the bundle chosen for the
     * default locale at that moment, so a later change of default locale is not picked up.
     */
    private static ResourceBundle instance = null;

    /**
     * Return the localized strings for this class.
     * 
     * @return The localized strings associated with this class.
     */
    public final static ResourceBundle getBundle() {
        // ResourceBundle.getBundle picks the most specific class for the default locale, for
        // example Res_ja, and falls back to Res for any key that class lacks.
        if (instance == null) {
            instance = ResourceBundle
                    .getBundle("oracle.adfdt.common.deploy.impl.providers.rc.Res");
        }
        return instance;
    }

    /**
     * Throws MissingResourceException when no bundle in the chain has the key. Every key constant
     * below has an entry in contents.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Same lookup as get, under another name.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Example: format(LOG_MSG, "WARNING", "text") fills the pattern "{0}: {1}" and gives "WARNING:
     * text".
     */
    public static String format(String key, Object... arguments) {
        return MessageFormat.format(get(key), arguments);
    }

    /**
     * The contents of the array. This method gets called when the ResourceBundle
     * is asked for its contents.
     * 
     * @return The localized string array.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, from which ListResourceBundle builds its lookup
        // table.
        return contents;
    }

    /**
     * The array of resources.
     */
    static final Object[][] contents = {
        { "NOT_REUSABLE_ERROR", 
        "The commonly named resources listed below could cause reusability errors for your consumers." },
        
        {"NOT_REUSABLE_ERROR.TYPE", "ERROR"},

	{ "NOT_REUSABLE_ERROR.Cause", 
        "The user is trying to build a reusable archive, and the names chosen for the indicated resource are common names likely to collide with names in the consumers environment." },        
        
        { "NOT_REUSABLE_ERROR.Action", 
        "Provide a more unique name for the indicated resources in this project, or start with a different project. You can also use the Validation panel in the profile to ignore the error, and create the jar." }, 

        {"NOT_REUSABLE_ERROR.Category", "Deployment"},
        
        {"NOT_REUSABLE_ERROR.LogLevel", "2"},
        
        {"NOT_REUSABLE_ERROR.Documented", "Unknown"},

        { "NOT_REUSABLE_WARNING_ACTION", 
        "Provide a more unique name for the indicated resources in this project, or start with a different project." },
        
        {"NO_COMPONENTS_MSG", "No Resource Catalog enabled ADF components found to package"},
        
        {"ABORTING_DEPLOYMENT_MSG", "Aborting deployment"},
        
        {"SVA_FILE_CLOSE_MSG", "ResourceService temp file, close operation failed"},
        
        {"LOG_MSG", "{0}: {1}"},
        {"LOG_MSG2", "{0}: {1}: {2}"},
        {"WARNING_PREFIX", "WARNING"},
        {"SEVERE_PREFIX", "SEVERE"},
    };

    // Extra keys
    public static final String NOT_REUSABLE_ERROR = "NOT_REUSABLE_ERROR";
    
    /**
     * These keys are built by adding a suffix to the base key, so each one must match the literal
     * key written in contents exactly, including case.
     */
    public static final String NOT_REUSABLE_ERROR_TYPE = NOT_REUSABLE_ERROR + ".TYPE";

    public static final String NOT_REUSABLE_ERROR_CAUSE = NOT_REUSABLE_ERROR + ".Cause";

    public static final String NOT_REUSABLE_ERROR_ACTION = NOT_REUSABLE_ERROR + ".Action";

    public static final String NOT_REUSABLE_ERROR_CATEGORY = NOT_REUSABLE_ERROR + ".Category";

    public static final String NOT_REUSABLE_ERROR_LOGLEVEL = NOT_REUSABLE_ERROR + ".LogLevel";

    public static final String NOT_REUSABLE_ERROR_DOCUMENTED = NOT_REUSABLE_ERROR +  ".Documented";

    public static final String NOT_REUSABLE_WARNING_ACTION = "NOT_REUSABLE_WARNING_ACTION";

    public static final String NO_COMPONENTS_MSG = "NO_COMPONENTS_MSG";

    public static final String ABORTING_DEPLOYMENT_MSG = "ABORTING_DEPLOYMENT_MSG";

    public static final String SVA_FILE_CLOSE_MSG  = "SVA_FILE_CLOSE_MSG";
    
    /**
     * LOG_MSG has two slots; LOG_MSG2 adds a third slot, {2}, which RCContext fills with a
     * Throwable.
     */
    public static final String LOG_MSG = "LOG_MSG";
    
    public static final String LOG_MSG2 = "LOG_MSG2";
    
    public static final String WARNING_PREFIX = "WARNING_PREFIX";
    
    public static final String SEVERE_PREFIX = "SEVERE_PREFIX";
}
