package app.settings;

/**
 * What the app keeps while it runs: the region's address and phone number, whether the locations
 * download has started, and whether the app's settings page is open.
 */
public final class AppSettings {
    public static AppSettings instance;

    public String phoneNumber;
    public String address;
    public boolean download;
    public boolean appSetting;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }
}
