/*
 * Applies an FDB search result to a pill. The reply is parsed into an FdbRoot. With no images, the
 * default image id becomes NOTFOUND; otherwise the first image is stored and its id becomes the
 * default. In both cases a null or UNDEFINED default choice is replaced by FDB, and any other
 * choice is kept. Afterwards the needFDBUpdate flag is cleared, an EditPill log entry is saved,
 * the failure entry is removed and the manager counts one finished request.
 */
package app.imagesync;

import android.content.ContentValues;
import android.content.Context;

import com.android.volley.Response;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.service.images.sync.model.FdbRoot;

import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.util3.AppUtils;
import com.google.gson.Gson;

public final class FdbRootResponseListener implements Response.Listener {
    public final String imageId;
    public final Gson jsonParser;
    public final String pillId;
    public final ImageSyncManager owner;

    public FdbRootResponseListener(ImageSyncManager owner, String pillId, Gson jsonParser, String imageId) {
        this.owner = owner;
        this.pillId = pillId;
        this.jsonParser = jsonParser;
        this.imageId = imageId;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = this.imageId;
        String json = (String) response;
        Context context = this.owner.context;
        PillDataAccess.initialize(context);
        String str = this.pillId;
        // Loaded before parsing so that its preferences can decide the default image choice below.
        Drug drug = PillDataAccess.loadDrug(str);
        FdbRoot fdbRoot = this.jsonParser.fromJson(json, FdbRoot.class);
        if (fdbRoot.getImages() == null || fdbRoot.getImages().isEmpty()) {
            // The match ignores case, so "undefined" or "Undefined" also count as an unset choice.
            if (drug.getPreferences().getPreference("defaultImageChoice") == null || drug.getPreferences().getPreference("defaultImageChoice").equalsIgnoreCase("UNDEFINED")) {
                PillDataAccess.initialize(context);
                PillDataAccess.updateDefaultImage(str, "FDB", "NOTFOUND");
            } else {
                PillDataAccess.initialize(context);
                PillDataAccess.updateDefaultImage(str, drug.getPreferences().getPreference("defaultImageChoice"), "NOTFOUND");
            }
        } else {
            // Only the first image is used; any further images in the reply are ignored.
            fdbRoot.getImages().get(0).setPillId(str);
            PillDataAccess.initialize(context);
            PillDataAccess.insertFdbImage(fdbRoot.getImages().get(0));
            if (drug.getPreferences().getPreference("defaultImageChoice") == null || drug.getPreferences().getPreference("defaultImageChoice").equalsIgnoreCase("UNDEFINED")) {
                PillDataAccess.initialize(context);
                PillDataAccess.updateDefaultImage(str, "FDB", fdbRoot.getImages().get(0).getId());
            } else {
                PillDataAccess.initialize(context);
                PillDataAccess.updateDefaultImage(str, drug.getPreferences().getPreference("defaultImageChoice"), fdbRoot.getImages().get(0).getId());
            }
        }
        // parseBoolean is false for null and for anything other than "true" in any case, so the
        // flag is cleared only when it reads true.
        if (Boolean.parseBoolean(drug.getPreferences().getPreference("needFDBUpdate"))) {
            PillDataAccess.initialize(context);
            PillDataAccess.database.getClass();
            DrugActions.dataManager.getClass();
            ContentValues args = new ContentValues();
            args.put("needFDBUpdate", "false");
            // Written straight to the PILLPREFERENCE row for this pill id, not through the loaded
            // drug's preference object.
            PillRepository.database.update("PILLPREFERENCE", args, "PILLID=?", new String[]{str});
        }
        PillDataAccess.initialize(context);
        // Reloaded after the writes above, so the log entry is built from the stored state rather
        // than from the drug loaded at the start.
        Drug lastDrug = PillDataAccess.loadDrug(str);
        PillDataAccess.initialize(context);
        PillDataAccess.saveLogEntry(context, AppUtils.buildLogEntry(context, lastDrug, "EditPill"));
        try {
            PillDataAccess.initialize(context);
            // The failure entry is keyed by the NDC code, which searchFdbRoot passes in as the
            // image id.
            PillDataAccess.deleteImageFailure(str, responseStr);
        } catch (Exception ex) {
            ex.getMessage();
        }
        this.owner.onImageRequestDone();
    }
}
