/*
 * Maps a `DiscontinuedDrug` to its user display name, for use as a sort or grouping key.
 */
package app.database;

import com.lannotor.zaldeza.model.DiscontinuedDrug;

import java.util.function.Function;

public final class UserDisplayNameExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((DiscontinuedDrug) obj).getUserDisplayName();
    }
}
