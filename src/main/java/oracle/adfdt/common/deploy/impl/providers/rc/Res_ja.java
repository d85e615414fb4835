/*
 * Holds the values for the "ja" locale under the same keys as Res, handed to ResourceBundle
 * through getContents. It extends ListResourceBundle directly rather than Res, so it has no get,
 * res or format helpers of its own. Lookups go through Res.get, whose getBundle selects this class
 * when the default locale is ja. Most values are Unicode escapes, but the TYPE value, the log
 * level, the log patterns and the prefixes keep the same plain text as Res, so formatted log lines
 * keep the same shape.
 */
package oracle.adfdt.common.deploy.impl.providers.rc;

import java.util.ListResourceBundle;

/**
 * This class contains the strings that need to be translated
 */
public class Res_ja extends ListResourceBundle {

   /**
    * The contents of the array. This method gets called when the ResourceBundle
    * is asked for its contents.
    * 
    * @return The localized string array.
    */
    public Object[][] getContents() {
        // Returns the shared static array. Any key left out of it would be looked up in the parent
        // Res bundle, which ResourceBundle.getBundle chains behind this one.
        return contents;
    }

   /**
    * The array of resources.
    */     
    static final Object[][] contents = {
        {"NOT_REUSABLE_ERROR", "\u6b21\u306b\u793a\u3059\u4e00\u822c\u7684\u306a\u540d\u524d\u306e\u30ea\u30bd\u30fc\u30b9\u306f\u3001\u4f7f\u7528\u8005\u306b\u3068\u3063\u3066\u306e\u518d\u5229\u7528\u6027\u30a8\u30e9\u30fc\u306e\u539f\u56e0\u306b\u306a\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002"},
        
        {"NOT_REUSABLE_ERROR.TYPE", "ERROR"},
        
        {"NOT_REUSABLE_ERROR.Cause", "\u30e6\u30fc\u30b6\u30fc\u306f\u518d\u5229\u7528\u53ef\u80fd\u306a\u30a2\u30fc\u30ab\u30a4\u30d6\u3092\u4f5c\u6210\u3057\u3088\u3046\u3068\u3057\u3066\u304a\u308a\u3001\u6307\u5b9a\u3055\u308c\u305f\u30ea\u30bd\u30fc\u30b9\u306b\u9078\u629e\u3055\u308c\u305f\u540d\u524d\u306f\u4f7f\u7528\u8005\u74b0\u5883\u306e\u540d\u524d\u3068\u885d\u7a81\u3059\u308b\u53ef\u80fd\u6027\u304c\u9ad8\u3044\u4e00\u822c\u540d\u3067\u3059\u3002"},
	  
        {"NOT_REUSABLE_ERROR.Action", "\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u6307\u5b9a\u3055\u308c\u305f\u30ea\u30bd\u30fc\u30b9\u306b\u3055\u3089\u306b\u56fa\u6709\u306a\u540d\u524d\u3092\u6307\u5b9a\u3059\u308b\u304b\u3001\u5225\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u958b\u59cb\u3057\u307e\u3059\u3002\u307e\u305f\u3001\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u691c\u8a3c\u30d1\u30cd\u30eb\u3092\u4f7f\u7528\u3057\u3066\u30a8\u30e9\u30fc\u3092\u7121\u8996\u3057\u3001JAR\u3092\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002"},
	  
        {"NOT_REUSABLE_ERROR.Category", "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8"},
		  
        {"NOT_REUSABLE_ERROR.LogLevel", "2"},
		  
        {"NOT_REUSABLE_ERROR.Documented", "\u4e0d\u660e"},
        
        {"NOT_REUSABLE_WARNING_ACTION", "\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u6307\u5b9a\u3055\u308c\u305f\u30ea\u30bd\u30fc\u30b9\u306b\u3055\u3089\u306b\u56fa\u6709\u306a\u540d\u524d\u3092\u6307\u5b9a\u3059\u308b\u304b\u3001\u5225\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u958b\u59cb\u3057\u307e\u3059\u3002"},
        
        {"NO_COMPONENTS_MSG", "\u30d1\u30c3\u30b1\u30fc\u30b8\u5316\u3059\u308b\u30ea\u30bd\u30fc\u30b9\u30fb\u30ab\u30bf\u30ed\u30b0\u5bfe\u5fdc\u306eADF\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"},
        
        {"ABORTING_DEPLOYMENT_MSG", "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u306e\u4e2d\u6b62\u4e2d"},
        
        {"SVA_FILE_CLOSE_MSG", "ResourceService\u4e00\u6642\u30d5\u30a1\u30a4\u30eb\u306e\u30af\u30ed\u30fc\u30ba\u64cd\u4f5c\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
        
        {"LOG_MSG", "{0}: {1}"},
        {"LOG_MSG2", "{0}: {1}: {2}"},
        {"WARNING_PREFIX", "WARNING"},
        {"SEVERE_PREFIX", "SEVERE"},
    };

    // Extra keys
    public static final String NOT_REUSABLE_ERROR = "NOT_REUSABLE_ERROR";
    
    /**
     * These key constants repeat those in Res with identical values, so a key taken from either
     * class finds the same entry. An edit to one list must be copied to the other list and to both
     * contents arrays.
     */
    public static final String NOT_REUSABLE_ERROR_TYPE = NOT_REUSABLE_ERROR + ".TYPE";

    public static final String NOT_REUSABLE_ERROR_CAUSE = NOT_REUSABLE_ERROR + ".Cause";

    public static final String NOT_REUSABLE_ERROR_ACTION = NOT_REUSABLE_ERROR + ".Action";

    public static final String NOT_REUSABLE_ERROR_CATEGORY = NOT_REUSABLE_ERROR + ".Category";

    public static final String NOT_REUSABLE_ERROR_LOGLEVEL = NOT_REUSABLE_ERROR + ".LogLevel";

    public static final String NOT_REUSABLE_ERROR_DOCUMENTED = NOT_REUSABLE_ERROR +  ".Documented";

    public static final String NOT_REUSABLE_WARNING_ACTION = "NOT_REUSABLE_WARNING_ACTION";

    /**
     * The values for this key and the next two are escaped localized text. Only the keys have to
     * match Res; the values differ.
     */
    public static final String NO_COMPONENTS_MSG = "NO_COMPONENTS_MSG";

    public static final String ABORTING_DEPLOYMENT_MSG = "ABORTING_DEPLOYMENT_MSG";

    public static final String SVA_FILE_CLOSE_MSG  = "SVA_FILE_CLOSE_MSG";
    
    /**
     * The log patterns are left as in Res: {0} takes the prefix, {1} the message, and {2} in
     * LOG_MSG2 the extra detail, so argument order is the same in every locale.
     */
    public static final String LOG_MSG = "LOG_MSG";
    
    public static final String LOG_MSG2 = "LOG_MSG2";
    
    /**
     * The prefixes stay in plain text, so log lines start with WARNING or SEVERE whatever the
     * locale.
     */
    public static final String WARNING_PREFIX = "WARNING_PREFIX";
    
    public static final String SEVERE_PREFIX = "SEVERE_PREFIX";
}
