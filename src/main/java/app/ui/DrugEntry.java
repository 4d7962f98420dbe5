/*
 * Mutable holder for one drug row: check, expand and select flags, display strings, the Drug it
 * wraps, its child names and a timestamp; it carries no logic.
 */
package app.ui;

import com.lannotor.zaldeza.model.Drug;

import java.util.ArrayList;

/**
 * Detailed entry for drug items.
 */
public final class DrugEntry {
    public boolean checked;
    public boolean expanded;
    public String label;
    public String name;
    public String imageGuid;
    public String description;
    public String guid;
    public Drug drug;
    public ArrayList<String> childNames;
    public boolean hasChildren;
    public long timestamp;
    public boolean selected;
}
