// Stand-in for the host IDE's web browser launcher: it prints the URL it would open.
package oracle.ide.webbrowser;

import java.net.URL;

/**
 * Opens URLs in a browser.
 */
public class BrowserRunner {
    private static final BrowserRunner instance = new BrowserRunner();

    public static BrowserRunner getBrowserRunner() {
        return instance;
    }

    public void runBrowserOnURL(URL url, Object browser, Object options) {
        System.out.println("Browse: " + url);
    }
}
