/*
 * Syncs FDB pill images for the active managed drugs stored on the device, using two passes over
 * one list read from the local database. Both passes resolve each drug's image choice the same way
 * and then switch on it. The first pass only counts the drugs that will lead to a download and
 * stores that total in RunTimeData. The second pass issues the downloads through ImageSyncManager,
 * either by NDC or by service image ID. The counter is first reset to zero, so a run that reads no
 * drugs publishes zero.
 */
package com.lannotor.zaldeza.service;

import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.imagesync.ImageDownloader;
import app.imagesync.ImageSyncManager;
import app.util3.AppUtils;
import app.util3.ImageApi;
import app.asynctask.BackgroundTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lannotor.zaldeza.model.KphcDrug;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class ImageSyncTask extends BackgroundTask implements TokenWorkManagerService.TaskCallback {
    /**
     * Used to initialize PillDataAccess and to look up the ImageSyncManager instance.
     */
    private final Context context;

    public ImageSyncTask(Context context) {
        this.context = context;
    }

    /**
     * The objects argument is not read; all input comes from the PILLPREFERENCE, Pill and USER
     * tables.
     */
    @Override
    public final void execute(Object[] objects) {
        PillDataAccess.initialize(context);
        ArrayList<KphcDrug> kphcDrugArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reads only managed pills whose invisible and managedDropped values are not '1' and
            // whose user is enabled. A NULL in either flag also fails the != test in SQL, so those
            // rows are skipped. Rows are ordered by ARCHIVED, then by pill name ignoring case.
            cursor = PillRepository.database.rawQuery("Select P.PILLID, PP.databaseNDC, PP.defaultServiceImageID, PP.needFDBUpdate, PP.defaultImageChoice, PP.IMAGEGUID from Pill P, PILLPREFERENCE PP , USER U  where P.PILLID=PP.PILLID AND P.USERID = U.USERID AND U.ENABLED='Y' AND PP.dosageType='managed' AND PP.invisible != '1' AND PP.managedDropped != '1' ORDER BY PP.ARCHIVED, P.PILLNAME COLLATE NOCASE ASC;");
            // moveToFirst is false on an empty result, so the list stays empty and both passes do
            // nothing.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    KphcDrug drug = new KphcDrug();
                    // getColumnIndexOrThrow throws if a column is missing, which ends the read
                    // through the catch below.
                    drug.setPillId(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));
                    drug.setDatabaseNDC(cursor.getString(cursor.getColumnIndexOrThrow("databaseNDC")));
                    drug.setDefaultImageChoice(cursor.getString(cursor.getColumnIndexOrThrow("defaultImageChoice")));
                    drug.setDefaultServiceImageID(cursor.getString(cursor.getColumnIndexOrThrow("defaultServiceImageID")));
                    drug.setNeedFDBUpdate(cursor.getString(cursor.getColumnIndexOrThrow("needFDBUpdate")));
                    drug.setImageGuid(cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID")));
                    kphcDrugArrayList.add(drug);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // a failed read keeps the drugs read so far
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // closing failures are ignored
                }
            }
        }

        // Cleared before counting starts, so the earlier total is replaced even when nothing is
        // counted.
        RunTimeData.getInstance().setImageAPIDownloadCounter(0);
        int totalUnanalyzedActiveManagedDrugs = 0;

        for (KphcDrug drug : kphcDrugArrayList) {
            // A blank choice is inferred: no image GUID gives UNDEFINED, and a stored GUID gives
            // CUSTOM.
            if (AppUtils.isBlank(drug.getDefaultImageChoice())) {
                if (AppUtils.isBlank(drug.getImageGuid())) {
                    drug.setDefaultImageChoice("UNDEFINED");
                } else {
                    drug.setDefaultImageChoice("CUSTOM");
                }
            }

            // parseBoolean is true only for "true" in any letter case, and null gives false.
            // Example: a blank choice with a GUID and needFDBUpdate "TRUE" becomes CUSTOM, then
            // NEEDFDBUPDATE, and it counts if the NDC is present.
            boolean needFdbUpdate = Boolean.parseBoolean(drug.getNeedFDBUpdate());
            if (needFdbUpdate) {
                drug.setDefaultImageChoice("NEEDFDBUPDATE");
            }

            switch ((drug.getDefaultImageChoice())) {

                case "NOIMAGE":
                case "FDB":
                case "CUSTOM":
                    // A blank service image ID, or NOTFOUND in any case, falls back to the NDC and
                    // counts only when an NDC exists. Otherwise the drug counts only when
                    // PillDataAccess reports no FDB image for the pill.
                    if (AppUtils.isBlank(drug.getDefaultServiceImageID())
                            || drug.getDefaultServiceImageID().equalsIgnoreCase("NOTFOUND")) {
                        if (!AppUtils.isBlank(drug.getDatabaseNDC())) {
                            totalUnanalyzedActiveManagedDrugs++;

                        }
                    } else {
                        PillDataAccess.initialize(context);

                        if (!PillDataAccess.hasFdbImage(drug.getPillId())) {
                            totalUnanalyzedActiveManagedDrugs++;

                        }
                    }
                    break;
                case "NEEDFDBUPDATE":
                case "UNDEFINED":
                    // These two states count whenever an NDC exists, whatever the service image ID
                    // is.
                    if (!AppUtils.isBlank(drug.getDatabaseNDC())) {
                        totalUnanalyzedActiveManagedDrugs++;

                    }
                    break;
                // Any other choice is neither counted nor fetched.
                default:
                    break;
            }
        }

        // The total is published before any fetch in the loop below is made.
        RunTimeData.getInstance().setImageAPIDownloadCounter(totalUnanalyzedActiveManagedDrugs);

        // Repeats the counting pass's decisions, this time calling the downloader.
        for (KphcDrug drug : kphcDrugArrayList) {
            if (AppUtils.isBlank(drug.getDefaultImageChoice())) {
                if (AppUtils.isBlank(drug.getImageGuid())) {
                    drug.setDefaultImageChoice("UNDEFINED");
                } else {
                    drug.setDefaultImageChoice("CUSTOM");
                    PillDataAccess.initialize(context);
                    // Writes CUSTOM back to PILLPREFERENCE for this pill along with its current
                    // service image ID, so the inferred choice is stored.
                    ContentValues values = new ContentValues();
                    values.put("defaultImageChoice", "CUSTOM");
                    values.put("defaultServiceImageID", drug.getDefaultServiceImageID());
                    PillRepository.database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{drug.getPillId()});
                }
            }

            boolean needFdbUpdate = Boolean.parseBoolean(drug.getNeedFDBUpdate());
            if (needFdbUpdate) {
                drug.setDefaultImageChoice("NEEDFDBUPDATE");
            }

            // Looked up for each drug; the casts below throw ClassCastException unless the
            // instance is an ImageSyncManager.
            ImageDownloader imageDownloader = ImageSyncManager.getInstance(context);

            switch ((drug.getDefaultImageChoice())) {

                case "NOIMAGE":
                case "FDB":
                case "CUSTOM":
                    // With no usable service image ID, the image is fetched by NDC, but only when
                    // an NDC exists.
                    if (AppUtils.isBlank(drug.getDefaultServiceImageID())
                            || drug.getDefaultServiceImageID().equalsIgnoreCase("NOTFOUND")) {
                        if (!AppUtils.isBlank(drug.getDatabaseNDC())) {
                            ((ImageSyncManager) imageDownloader).fetchFdbImageSafely(drug.getPillId(), drug.getDatabaseNDC());
                        }
                    } else {
                        PillDataAccess.initialize(context);
                        if (!PillDataAccess.hasFdbImage(drug.getPillId())) {
                            String pillId = drug.getPillId();
                            String serviceImageId = drug.getDefaultServiceImageID();
                            try {
                                // Both IDs must be non-blank before the fetch by service image ID
                                // is made.
                                if (!AppUtils.isBlank(pillId) && !AppUtils.isBlank(serviceImageId)) {
                                    ((ImageSyncManager) imageDownloader).fetchFdbImageByServiceImageId(pillId, serviceImageId);
                                }
                            } catch (ImageApi.RequestException e) {
                                // a failed fetch only skips this drug
                            }
                        }
                    }
                    break;
                case "NEEDFDBUPDATE":
                case "UNDEFINED":
                    // The image is fetched by NDC whenever an NDC exists.
                    if (!AppUtils.isBlank(drug.getDatabaseNDC())) {
                        ((ImageSyncManager) imageDownloader).fetchFdbImageSafely(drug.getPillId(), drug.getDatabaseNDC());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onFailure() {

    }
}
