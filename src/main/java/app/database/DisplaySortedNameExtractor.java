/*
 * Maps a `ManageMemberObj` to its sorted display name, for use as a sort or grouping key.
 */
package app.database;

import com.lannotor.zaldeza.model.ManageMemberObj;

import java.util.function.Function;

public final class DisplaySortedNameExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ManageMemberObj) obj).getDisplaySortedName();
    }
}
