/*
 * Download failure raised when a task may only download over wifi.
 */
package unnamed;

public class WifiOnlyDownloadException extends DownloadException {

    public WifiOnlyDownloadException() {
        super("Only allows downloading this task on the wifi network type");
    }

}
