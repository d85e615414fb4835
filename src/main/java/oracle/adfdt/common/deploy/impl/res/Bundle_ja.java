/*
 * Supplies the locale bundle that ResourceBundle.getBundle picks for the "ja" language, so
 * Bundle.get returns these texts under a Japanese default locale. Its rows are keyed by Bundle's
 * constants, and a key absent here falls through to Bundle's English text through the parent link
 * that getBundle sets. It extends ListResourceBundle directly rather than Bundle, so it provides
 * its own getContents and static table. The trailing String constants repeat the key strings with
 * the same values.
 */
package oracle.adfdt.common.deploy.impl.res;

import java.util.ListResourceBundle;

/**
 * Japanese translations of labels etc.
 */
public class Bundle_ja
  extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this table on the first lookup to build its key map. Keys not found
   * there are then searched in the parent bundle, which getBundle sets to Bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, as Bundle.getContents does.
    return (contents);
  }

  static final Object[][] contents =
    {
      // ********************************** EXTENSION identifers and names *************************** //
      // **********************************************//
      // BEGIN extension settings                      //
      // **********************************************//
      { Bundle.EXTENSION_NAME, "adf-deploy-dt" }, 
      { Bundle.EXTENSION_OWNER, "Oracle" },
      // **********************************************//
      // END  extension settings                       //
      // **********************************************//

      // ************************** DEPLOYMENT PROFILE IDENTIFIERS AND NAMES ********************* //
      // **********************************************//
      // BEGIN profile and item settings               //
      // **********************************************//
      { Bundle.PROFILE_DEPLOY_ACTION, "ADF\u30E9\u30A4\u30D6\u30E9\u30EAJAR\u3078(&A)" }, 
      { Bundle.PROFILE_DEPLOY_TO, "ADF\u30E9\u30A4\u30D6\u30E9\u30EAJAR\u3078(&A)" }, 
      { Bundle.PROFILE_ITEM_NAME, "ADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306EJAR\u30D5\u30A1\u30A4\u30EB" },
      { Bundle.PROFILE_DISPLAY_NAME, "ADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306EJAR\u30D5\u30A1\u30A4\u30EB" }, 
      { Bundle.PROFILE_DIALOG_TITLE, "ADF\u30E9\u30A4\u30D6\u30E9\u30EAJAR\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u7DE8\u96C6" },
      { Bundle.PROFILE_ITEM_DESC, "ADF\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3JAR\u30D5\u30A1\u30A4\u30EB\u3068\u3057\u3066\u30C7\u30D7\u30ED\u30A4\u3059\u308B\u305F\u3081\u306E\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002\u7D50\u679C\u306EJAR\u306F\u3001ADF\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u3067\u3001\u307E\u305F\u306F\u4ED6\u306EADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306E\u4F5C\u6210\u3067\u518D\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002\u3053\u306E\u969B\u3001\u30BD\u30FC\u30B9\u30FB\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30A2\u30FC\u30C6\u30A3\u30D5\u30A1\u30AF\u30C8\u3092\u4F7F\u7528\u53EF\u80FD\u306B\u3057\u305F\u308A\u3001\u4F7F\u7528\u8005\u306B\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u516C\u958B\u3059\u308B\u5FC5\u8981\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
      { Bundle.PROFILE_DEFAULT_PROFILE_NAME, "adflib" },
      { Bundle.PROFILE_DEFAULT_NODE_NAMES, "Project Application Model View ViewController" },
      // **********************************************//
      // END profile and item settings                 //
      // **********************************************//

      // *************************** LABELS AND MESSAGES ***************************************** //

      // options panel label values
      { Bundle.OPTION_PANEL_TITLE, "ADF\u30AA\u30D7\u30B7\u30E7\u30F3" },
      { Bundle.OPTION_PANEL_CONN_TEXT, "\u63A5\u7D9A\u8A73\u7D30\u3092\u30A2\u30FC\u30AB\u30A4\u30D6\u306B\u914D\u7F6E(&C)" }, 
      { Bundle.OPTION_PANEL_DEPS_TEXT, "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u4F9D\u5B58\u6027\u51FA\u529B\u3092\u30A2\u30FC\u30AB\u30A4\u30D6\u306B\u914D\u7F6E(&P)" }, 
      { Bundle.OPTION_PANEL_MANI_TEXT, "manifest\u30AF\u30E9\u30B9\u30D1\u30B9\u3092\u30A2\u30FC\u30AB\u30A4\u30D6\u5185\u306B\u751F\u6210(&G)" },
      { Bundle.OPTION_PANEL_NONR_TEXT, "\u4E0D\u6574\u5408\u3092\u7121\u8996\u3057\u3066JAR\u306E\u751F\u6210\u3092\u7D9A\u884C(&I)" },

      // connections panel label values
      { Bundle.CONNECTIONS_PANEL_TITLE, "\u63A5\u7D9A" }, 
      { Bundle.CONNECTIONS_PANEL_PREAMBLE, "\u30E9\u30A4\u30D6\u30E9\u30EA\u306B\u542B\u3081\u308B\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u7D9A\u3092\u9078\u629E\u3057\u3001\u63A5\u7D9A\u8A73\u7D30\u3092\u542B\u3081\u308B\u304B\u3001\u307E\u305F\u306F\u63A5\u7D9A\u540D\u306E\u307F\u3092\u542B\u3081\u308B\u304B\u3092\u6C7A\u5B9A\u3057\u307E\u3059\u3002" },
      { Bundle.CONNECTIONS_PANEL_RADIO_LABEL, "\u5BFE\u8C61:" },
      { Bundle.CONNECTIONS_PANEL_DETAILS, "\u63A5\u7D9A\u8A73\u7D30(\u30BB\u30AD\u30E5\u30A2\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u306F\u9664\u5916)(&D)" }, 
      { Bundle.CONNECTIONS_PANEL_NAMEONLY, "\u63A5\u7D9A\u540D\u306E\u307F(&N)" },
      { Bundle.CONNECTIONS_PANEL_TREE_LABEL, "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u7D9A(&C):" },
      { Bundle.CONNECTIONS_PANEL_ROOT_TEXT, "\u63A5\u7D9A" },
      { Bundle.CONNECTIONS_PANEL_ROOT_TTIP, "\u3059\u3079\u3066\u306E\u63A5\u7D9A\u3092\u30D1\u30C3\u30B1\u30FC\u30B8\u5316\u3059\u308B\u306B\u306F\u3053\u306E\u30CE\u30FC\u30C9\u3092\u9078\u629E\u3057\u307E\u3059" }, 

      // validation panel label values
      { Bundle.VALIDATION_PANEL_TITLE, "ADF\u691C\u8A3C" },
      { Bundle.VALIDATION_PANEL_PREAMBLE, "<a href=\"http:{0}\">ADF\u691C\u8A3C</a>\u304C\u5931\u6557\u3057\u305F\u969B\u306B\u30A8\u30E9\u30FC\u3092\u7121\u8996\u3057\u3066JAR\u3092\u751F\u6210\u3059\u308B\u304B\u3001\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30A8\u30E9\u30FC\u306E\u3042\u308B\u51E6\u7406\u3092\u505C\u6B62\u3059\u308B\u304B\u3092\u6C7A\u5B9A\u3057\u307E\u3059\u3002" },
      { Bundle.VALIDATION_PANEL_STOP, "\u51E6\u7406\u306E\u505C\u6B62(&S)" },
      { Bundle.VALIDATION_PANEL_IGNORE, "\u30A8\u30E9\u30FC\u306E\u7121\u8996(&E)" },

      // library dependencies panel label values
      { Bundle.LIBDEPS_PANEL_TITLE, "\u30E9\u30A4\u30D6\u30E9\u30EA\u4F9D\u5B58\u6027" },
      { Bundle.LIBDEPS_PANEL_INSTR, "\u5404\u4F9D\u5B58\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306B\u3064\u3044\u3066\u3001\u305D\u306E\u30D3\u30EB\u30C9\u51FA\u529B\u3092\u3053\u306E\u30E9\u30A4\u30D6\u30E9\u30EA\u306B\u76F4\u63A5\u542B\u3081\u308B\u304B\u3001\u9078\u629E\u3057\u305F\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u30A2\u30FC\u30AB\u30A4\u30D6\u3092\u3053\u306E\u30E9\u30A4\u30D6\u30E9\u30EA\u3092\u4F7F\u7528\u3059\u308B\u4EFB\u610F\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u30AF\u30E9\u30B9\u30D1\u30B9\u306B\u8FFD\u52A0\u3059\u308B\u304B\u3092\u6C7A\u5B9A\u3057\u307E\u3059\u3002" }, 

      // jar options panel label values
      { Bundle.JAROPTIONS_PANEL_TITLE, "JAR\u30AA\u30D7\u30B7\u30E7\u30F3" },

      // general messages
      { Bundle.MULTIPLE_WEB_TITLE, "Web\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u5316\u306E\u4E0D\u6574\u5408" },
      { Bundle.MULTIPLE_WEB_MSG, "{0}\u306F\u30D3\u30EB\u30C9\u51FA\u529B\u306B\u3064\u3044\u3066\u8A2D\u5B9A\u3055\u308C\u305FWeb\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3067\u3059\u3002\u305D\u306E\u4ED6\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u5185\u306EWeb\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306FADF\u30E9\u30A4\u30D6\u30E9\u30EA\u3068\u3057\u3066\u306E\u307F\u518D\u5229\u7528\u3067\u304D\u307E\u3059\u3002\u30D3\u30EB\u30C9\u51FA\u529B\u3092\u5909\u66F4\u3057\u3066\u518D\u30C7\u30D7\u30ED\u30A4\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

      // **************************** ACTIONS *************************************** //
      { Bundle.DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL, "ADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306EJAR\u30D5\u30A1\u30A4\u30EB\u3078\u306E\u30C7\u30D7\u30ED\u30A4" },
      { Bundle.DEPLOY_TO_ARCHIVE_ACTION_DESC, "\u30D1\u30C3\u30B1\u30FC\u30B8\u5316\u3055\u308C\u305FADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306EJAR\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" }

    };

  /**
   * Each key constant holds its own name, the same string as the matching Bundle constant, so a
   * lookup through either finds the same row. The table above reads Bundle's constants, not these,
   * so a value changed only here would no longer match any row.
   */
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  /**
   * Its Japanese text is word for word the same as PROFILE_DEPLOY_TO's, just as the two English
   * texts are identical.
   */
  public static final String PROFILE_DEPLOY_ACTION = "PROFILE_DEPLOY_ACTION";
  public static final String PROFILE_DEPLOY_TO = "PROFILE_DEPLOY_TO";
  /**
   * PROFILE_ITEM_NAME and PROFILE_DISPLAY_NAME likewise share one identical text in each of the
   * two tables.
   */
  public static final String PROFILE_ITEM_NAME = "PROFILE_ITEM_NAME";
  public static final String PROFILE_DISPLAY_NAME = "PROFILE_DISPLAY_NAME";
  public static final String PROFILE_DIALOG_TITLE = "PROFILE_DIALOG_TITLE";
  public static final String PROFILE_ITEM_DESC = "PROFILE_ITEM_DESC";
  public static final String PROFILE_DEFAULT_PROFILE_NAME = "PROFILE_DEFAULT_PROFILE_NAME";
  /**
   * Its row keeps the English word list unchanged, so this value reads the same under either
   * locale.
   */
  public static final String PROFILE_DEFAULT_NODE_NAMES = "PROFILE_DEFAULT_NODE_NAMES";
  public static final String OPTION_PANEL_TITLE = "OPTION_PANEL_TITLE";
  public static final String OPTION_PANEL_CONN_TEXT = "OPTION_PANEL_CONN_TEXT";
  public static final String OPTION_PANEL_DEPS_TEXT = "OPTION_PANEL_DEPS_TEXT";
  public static final String OPTION_PANEL_MANI_TEXT = "OPTION_PANEL_MANI_TEXT";
  /**
   * Its text ends in (&I), matching the "&Ignore" marker in the English table.
   */
  public static final String OPTION_PANEL_NONR_TEXT = "OPTION_PANEL_NONR_TEXT";
  public static final String CONNECTIONS_PANEL_TITLE = "CONNECTIONS_PANEL_TITLE";
  public static final String CONNECTIONS_PANEL_PREAMBLE = "CONNECTIONS_PANEL_PREAMBLE";
  public static final String CONNECTIONS_PANEL_RADIO_LABEL = "CONNECTIONS_PANEL_RADIO_LABEL";
  public static final String CONNECTIONS_PANEL_DETAILS = "CONNECTIONS_PANEL_DETAILS";
  public static final String CONNECTIONS_PANEL_NAMEONLY = "CONNECTIONS_PANEL_NAMEONLY";
  public static final String CONNECTIONS_PANEL_TREE_LABEL = "CONNECTIONS_PANEL_TREE_LABEL";
  public static final String CONNECTIONS_PANEL_ROOT_TEXT = "CONNECTIONS_PANEL_ROOT_TEXT";
  public static final String CONNECTIONS_PANEL_ROOT_TTIP = "CONNECTIONS_PANEL_ROOT_TTIP";
  public static final String VALIDATION_PANEL_TITLE = "VALIDATION_PANEL_TITLE";
  /**
   * Its Japanese text opens with the anchor whose href still holds "http:{0}", so the same format
   * argument serves both languages.
   */
  public static final String VALIDATION_PANEL_PREAMBLE = "VALIDATION_PANEL_PREAMBLE";
  public static final String VALIDATION_PANEL_STOP = "VALIDATION_PANEL_STOP";
  public static final String VALIDATION_PANEL_IGNORE = "VALIDATION_PANEL_IGNORE";
  public static final String LIBDEPS_PANEL_TITLE = "LIBDEPS_PANEL_TITLE";
  public static final String LIBDEPS_PANEL_INSTR = "LIBDEPS_PANEL_INSTR";
  public static final String JAROPTIONS_PANEL_TITLE = "JAROPTIONS_PANEL_TITLE";
  public static final String MULTIPLE_WEB_TITLE = "MULTIPLE_WEB_TITLE";
  /**
   * Its Japanese text also starts with {0}, so format(MULTIPLE_WEB_MSG, name) puts the name first
   * in either locale.
   */
  public static final String MULTIPLE_WEB_MSG = "MULTIPLE_WEB_MSG";
  public static final String DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL = "DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL";
  /**
   * A new key needs a constant in Bundle plus a row in each table. Without a row here, Japanese
   * lookups fall back to the English text, and without a row in Bundle any locale lacking it
   * raises MissingResourceException.
   */
  public static final String DEPLOY_TO_ARCHIVE_ACTION_DESC = "DEPLOY_TO_ARCHIVE_ACTION_DESC";
}
