package ly.count.android.sdk;

public final class R$layout {
    private R$layout() {
    }

    /**
     * Id of the star rating layout
     */
    public static int star_rating_layout = 2131493243;
}
