/*
 * Maps a `DiscontinuedDrug` to its user id, for use as a grouping key.
 */
package app.database;

import com.lannotor.zaldeza.model.DiscontinuedDrug;

import java.util.function.Function;

public final class UserIdExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((DiscontinuedDrug) obj).getUserId();
    }
}
