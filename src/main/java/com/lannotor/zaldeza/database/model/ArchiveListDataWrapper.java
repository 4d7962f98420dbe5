package com.lannotor.zaldeza.database.model;

import com.lannotor.zaldeza.model.ArchiveListDrug;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the archive list shows: the archived drugs of each user, keyed by user id, and the user picker's entries.
 */
public class ArchiveListDataWrapper {
    private HashMap<String, ArrayList<ArchiveListDrug>> archivedDrugsHashMap;
    private ArrayList<ArchiveListUserDropDownData> userDropDownList;

    public HashMap<String, ArrayList<ArchiveListDrug>> getArchivedDrugsHashMap() {
        return archivedDrugsHashMap;
    }

    public void setArchivedDrugsHashMap(HashMap<String, ArrayList<ArchiveListDrug>> archivedDrugsHashMap) {
        this.archivedDrugsHashMap = archivedDrugsHashMap;
    }

    public ArrayList<ArchiveListUserDropDownData> getUserDropDownList() {
        return userDropDownList;
    }

    public void setUserDropDownList(ArrayList<ArchiveListUserDropDownData> userDropDownList) {
        this.userDropDownList = userDropDownList;
    }
}
