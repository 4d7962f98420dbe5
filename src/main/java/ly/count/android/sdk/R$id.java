package ly.count.android.sdk;

public final class R$id {
    private R$id() {
    }

    /**
     * Id of the rating bar
     */
    public static int ratingBar = 2131297629;
}
