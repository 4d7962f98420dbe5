/*
 * Holds a list of announcement items, exposed only through a getter; no setter is defined.
 */
package com.lannotor.zaldeza.model.genericCardAndBanner;

import java.util.List;

public class AnnouncementsResponse {
    private List<AnnouncementsItem> announcements;

    public List<AnnouncementsItem> getAnnouncements() {
        return announcements;
    }

}
