package app.build;

/** Build-time switches of the app. */
public final class BuildFlags {
    /** Screens are kept out of screenshots and the recent-apps preview. */
    public static final boolean secureWindow = true;

    private BuildFlags() {
    }
}
