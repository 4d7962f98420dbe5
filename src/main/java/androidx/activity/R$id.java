/*
 * Holds two static resource id values; the private constructor blocks instantiation.
 */
package androidx.activity;

public final class R$id {
    public static int report_drawn = 2131297687;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131298211;

    private R$id() {}
}
