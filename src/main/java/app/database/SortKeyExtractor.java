package app.database;

import com.lannotor.zaldeza.database.model.ArchiveListUserDropDownData;
import com.lannotor.zaldeza.model.ManageMemberObj;

import java.util.function.Function;

// 0 extracts a member's user type, any other value an archive entry's sorted display name.
public final class SortKeyExtractor implements Function {
    /**
     * Fixed at construction, so one instance always reads the same type.
     */
    public final int kind;

    public SortKeyExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException when obj does not match the kind chosen.
        switch (this.kind) {
            case 0:
                return ((ManageMemberObj) obj).getUserType();
            default:
                return ((ArchiveListUserDropDownData) obj).getSortedDisplayName();
        }
    }
}
