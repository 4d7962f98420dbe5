/*
 * Holds the resource IDs of the app's XML resource files, one static field per file, such as the
 * file provider paths and the network security configuration.
 */
package com.lannotor.mymeds;

public final class R$xml {
    public static int attachment_file_provider = 2132082688;
    public static int highlight_style = 2132082689;
    public static int highlight_style_actionbutton = 2132082690;
    public static int network_security_config = 2132082691;
    public static int on_off_style = 2132082692;
    public static int provider_paths = 2132082693;
    public static int spinner_minus = 2132082694;
    public static int spinner_plus = 2132082695;

    private R$xml() {
    }
}
