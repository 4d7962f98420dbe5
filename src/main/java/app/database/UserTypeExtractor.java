/*
 * Maps a `DiscontinuedDrug` to its user type, for use as a sort or grouping key.
 */
package app.database;

import com.lannotor.zaldeza.model.DiscontinuedDrug;

import java.util.function.Function;

public final class UserTypeExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((DiscontinuedDrug) obj).getUserType();
    }
}
