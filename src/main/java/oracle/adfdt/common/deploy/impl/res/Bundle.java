/*
 * Supplies the text for a deployment-profile UI. The class is both the base table of English
 * strings and a static entry point that callers use to fetch text by key. getBundle loads and
 * caches the locale-specific bundle for this base name. get and res read one string from it, and
 * format also fills {0}-style placeholders through MessageFormat. The String constants are the
 * lookup keys, and each one equals its own name. The contents table pairs every key with its text,
 * and Bundle_ja reuses the same constants so both tables stay keyed alike.
 */
package oracle.adfdt.common.deploy.impl.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle so the base-name lookup in getBundle finds this class as the fallback
 * bundle; its table answers whenever no closer locale bundle holds a key.
 */
public class Bundle extends ListResourceBundle {

  /**
   * Cache of the bundle resolved on first use; it stays null until getBundle runs and is never
   * reset, so the default locale in force at that first call fixes the language for every later
   * lookup.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle() {
    if (instance == null) {
      // ResourceBundle.getBundle resolves this base name against the default locale, trying for
      // example Bundle_ja for Japanese or Bundle_en for English before this class. It makes this
      // class the parent of the chosen bundle, so a key missing there still resolves here, and it
      // throws MissingResourceException if no bundle can be loaded.
      instance = ResourceBundle.getBundle("oracle.adfdt.common.deploy.impl.res.Bundle");
    }
    return instance;
  }

  /**
   * Searches the cached bundle and then its parents. An unknown key raises
   * MissingResourceException, a null key NullPointerException, and a non-String value
   * ClassCastException. The text comes back raw, with ampersands and {0} placeholders left in
   * place.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Alias of get, with the same lookup and the same exceptions.
   */
  public static String res(String key) {
    return get(key);
  }

  /**
   * Treats the looked-up text as a MessageFormat pattern and replaces {n} with arguments[n]; e.g.
   * format(MULTIPLE_WEB_MSG, "ViewController") returns "ViewController is a web project set for
   * Build Output. ...". A single quote in a text would open a quoted section and be dropped, and
   * an unbalanced brace raises IllegalArgumentException.
   */
  public static String format(String key, Object... arguments) {
    return MessageFormat.format(get(key), arguments);
  }
  // **********************************************//
  // BEGIN extension settings                      //
  // **********************************************//
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  /**
   * Each key constant holds its own name. Both this table and Bundle_ja's refer to these
   * constants, so changing a value changes the key in both tables at once.
   */
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  // **********************************************//
  // END  extension settings                       //
  // **********************************************//

  // **********************************************//
  // BEGIN profile and item settings               //
  // **********************************************//
  public static final String PROFILE_DEPLOY_ACTION = "PROFILE_DEPLOY_ACTION";
  public static final String PROFILE_DEPLOY_TO = "PROFILE_DEPLOY_TO";
  public static final String PROFILE_ITEM_NAME = "PROFILE_ITEM_NAME";
  public static final String PROFILE_DISPLAY_NAME = "PROFILE_DISPLAY_NAME";
  public static final String PROFILE_DIALOG_TITLE = "PROFILE_DIALOG_TITLE";
  public static final String PROFILE_ITEM_DESC = "PROFILE_ITEM_DESC";
  public static final String PROFILE_DEFAULT_PROFILE_NAME = "PROFILE_DEFAULT_PROFILE_NAME";
  /**
   * Its text is one space-separated string of five words rather than an array, and it is identical
   * in the English and Japanese tables.
   */
  public static final String PROFILE_DEFAULT_NODE_NAMES = "PROFILE_DEFAULT_NODE_NAMES";
  // **********************************************//
  // END  profile and item settings                //
  // **********************************************//

  /////////////////////////////////////////////////////////////////
  //                  LABELS AND MESSAGES                        //
  /////////////////////////////////////////////////////////////////

  // options panel label constants
  public static final String OPTION_PANEL_TITLE = "OPTION_PANEL_TITLE";
  public static final String OPTION_PANEL_CONN_TEXT = "OPTION_PANEL_CONN_TEXT";
  public static final String OPTION_PANEL_DEPS_TEXT = "OPTION_PANEL_DEPS_TEXT";
  public static final String OPTION_PANEL_MANI_TEXT = "OPTION_PANEL_MANI_TEXT";
  public static final String OPTION_PANEL_NONR_TEXT = "OPTION_PANEL_NONR_TEXT";
  // connections panel label constants
  public static final String CONNECTIONS_PANEL_TITLE = "CONNECTIONS_PANEL_TITLE";
  public static final String CONNECTIONS_PANEL_PREAMBLE = "CONNECTIONS_PANEL_PREAMBLE";
  public static final String CONNECTIONS_PANEL_RADIO_LABEL = "CONNECTIONS_PANEL_RADIO_LABEL";
  
  public static final String CONNECTIONS_PANEL_DETAILS = "CONNECTIONS_PANEL_DETAILS";
  public static final String CONNECTIONS_PANEL_NAMEONLY = "CONNECTIONS_PANEL_NAMEONLY";
  public static final String CONNECTIONS_PANEL_TREE_LABEL = "CONNECTIONS_PANEL_TREE_LABEL";

  public static final String CONNECTIONS_PANEL_ROOT_TEXT = "CONNECTIONS_PANEL_ROOT_TEXT";
  public static final String CONNECTIONS_PANEL_ROOT_TTIP = "CONNECTIONS_PANEL_ROOT_TTIP";
  // validation panel label constants
  public static final String VALIDATION_PANEL_TITLE = "VALIDATION_PANEL_TITLE";
  /**
   * Its text is an HTML fragment whose {0} sits directly after "http:" inside the href, so get
   * returns it with the placeholder unfilled; only format substitutes it.
   */
  public static final String VALIDATION_PANEL_PREAMBLE = "VALIDATION_PANEL_PREAMBLE";
  public static final String VALIDATION_PANEL_STOP = "VALIDATION_PANEL_STOP";
  public static final String VALIDATION_PANEL_IGNORE = "VALIDATION_PANEL_IGNORE";
  // library dependencies panel label constants
  public static final String LIBDEPS_PANEL_TITLE = "LIBDEPS_PANEL_TITLE";
  public static final String LIBDEPS_PANEL_INSTR = "LIBDEPS_PANEL_INSTR";
  // jar options panel label constants
  public static final String JAROPTIONS_PANEL_TITLE = "JAROPTIONS_PANEL_TITLE";
  // general messages
  public static final String MULTIPLE_WEB_TITLE = "MULTIPLE_WEB_TITLE";
  /**
   * Its text begins with a {0} placeholder that format fills with the first argument.
   */
  public static final String MULTIPLE_WEB_MSG = "MULTIPLE_WEB_MSG";
  
  /**
   * The action label and description texts carry no ampersand marker, unlike most panel labels
   * above.
   */
  public static final String DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL = "DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL";
  public static final String DEPLOY_TO_ARCHIVE_ACTION_DESC = "DEPLOY_TO_ARCHIVE_ACTION_DESC";

  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it once to build
   * its key map, and Bundle_en inherits this method and therefore serves this same table.
   */
  public Object[][] getContents() {
    return  contents;
  }

  /**
   * Each row is a {key, text} pair. ListResourceBundle rejects a null key or text with
   * NullPointerException, and if a key appeared twice the later row would win. Ampersands stay in
   * the stored text, e.g. "&Stop Processing" is returned with the "&".
   */
  static final Object[][] contents =
    { { EXTENSION_NAME, "adf-deploy-dt" },
      { EXTENSION_OWNER, "Oracle" },
      { PROFILE_DEPLOY_ACTION, "to &ADF Library JAR" },
      { PROFILE_DEPLOY_TO, "to &ADF Library JAR" },
      { PROFILE_ITEM_NAME, "ADF Library JAR File" },
      { PROFILE_DISPLAY_NAME, "ADF Library JAR File" },
      { PROFILE_DIALOG_TITLE, "Edit ADF Library JAR Deployment Profile Properties" },
      { PROFILE_ITEM_DESC,
        "Creates a profile for deploying ADF components as an Application JAR file." +
        " The resulting jar can then be reused in ADF applications, or to build other ADF Libraries." +
        " This is done without needing to make the source project artifacts available, or to explode the contents in the consumer." },
      { PROFILE_DEFAULT_PROFILE_NAME, "adflib" },
      { PROFILE_DEFAULT_NODE_NAMES, "Project Application Model View ViewController" },
      // options panel label values
      { OPTION_PANEL_TITLE, "ADF Options" },
      { OPTION_PANEL_CONN_TEXT, "&Connection Details put in archive" },
      { OPTION_PANEL_DEPS_TEXT, "&Project Dependency Outputs put in archive" },
      { OPTION_PANEL_MANI_TEXT, "&Generate manifest class path in archive" },
      { OPTION_PANEL_NONR_TEXT, "&Ignore inconsistencies, proceed to generate JAR" },
      // connections panel label values
      { CONNECTIONS_PANEL_TITLE, "Connections" }, 
      { CONNECTIONS_PANEL_PREAMBLE, "Select the application connections you want to include in your library and decide whether to include connection details, or just connection names." },
      { CONNECTIONS_PANEL_RADIO_LABEL, "Include:" },
      { CONNECTIONS_PANEL_DETAILS, "Connection &Details (excluding secure content)" },
      { CONNECTIONS_PANEL_NAMEONLY, "Connection &Name Only" },
      { CONNECTIONS_PANEL_TREE_LABEL, "Application &Connections:" },
      { CONNECTIONS_PANEL_ROOT_TEXT, "Connections" },
      { CONNECTIONS_PANEL_ROOT_TTIP, "Select this node to package all connections" },
      // validation panel label values
      { VALIDATION_PANEL_TITLE, "ADF Validation" }, 
      { VALIDATION_PANEL_PREAMBLE, "Decide whether to ignore errors and generate a JAR or stop processing with a deployment error when <a href=\"http:{0}\">ADF validation</a> fails." },
      { VALIDATION_PANEL_STOP, "&Stop Processing" },
      { VALIDATION_PANEL_IGNORE, "Ignore &Errors" },
      // library dependencies panel label values
      { LIBDEPS_PANEL_TITLE, "Library Dependencies" }, 
      { LIBDEPS_PANEL_INSTR, "For each dependent project, decide whether to include its build output directly in this library, or add selected deployment profile archives to the classpath of any project using this library." },
      // jar options panel label values
      { JAROPTIONS_PANEL_TITLE, "JAR Options" }, 
      // general messages
      { MULTIPLE_WEB_TITLE, "Web Project Packaging Inconsistency" },
      { MULTIPLE_WEB_MSG, "{0} is a web project set for Build Output. Web components in other projects can only be reused as ADF Libraries. Change the Build Output and redeploy." },
      // actions
      { DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL, "Deploy to ADF Library JAR file" },
      { DEPLOY_TO_ARCHIVE_ACTION_DESC, "Creates a packaged ADF Library JAR file." }
     };

}
