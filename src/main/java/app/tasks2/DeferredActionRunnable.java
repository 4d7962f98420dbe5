/*
 * Holds one deferred UI or data action, picked by kind and carried out in run, with first holding
 * the single object that action needs. The kinds re-enable a text field delegate, start a parallax
 * animation on an auto sign-in splash, enable a print menu item, notify a dose settings callback,
 * close the splash activity, load archived drugs into a wrapper, or dismiss an app-review
 * activity. Each case casts first to its own type, so the kind and the object passed in must
 * match, or run throws ClassCastException.
 */
package app.tasks2;

import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;

import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.android.DrugEncyclopediaActivity;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.database.model.ArchiveListDataWrapper;
import com.lannotor.zaldeza.kotlin.solicitappreview.SolicitMMAppReviewManager;
import com.lannotor.zaldeza.model.ArchiveListDrug;

import java.util.ArrayList;
import java.util.HashMap;

import app.database.PillRepository;
import app.listeners.TaskCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Deferred {@code Runnable}.
 *
 */
public final class DeferredActionRunnable implements Runnable {
   /**
    * Values 0 through 6 pick a listed case, and any other value falls through to the default,
    * which dismisses the review activity.
    */
   public final int kind;
   public final Object first;

   /**
    * The arguments come object first and kind second, which is the reverse of the constructors of
    * the other runnables in this package.
    */
   public DeferredActionRunnable(Object first, int kind) {
      this.kind = kind;
      this.first = first;
   }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                androidx.room.QueryInterceptorDatabase bindingBase = (androidx.room.QueryInterceptorDatabase) this.first;
                Intrinsics.checkNotNullParameter(bindingBase, "this$0");
                throw null;
            }
            case 1: {
                com.google.android.material.textfield.e_2 delegate = (com.google.android.material.textfield.e_2) this.first;
                delegate.t(true);
                return;
            }
            case 2: {
                AutoSignInSplashActivity activity = (AutoSignInSplashActivity) this.first;
                HashMap<String, String> params = AutoSignInSplashActivity.PARAMS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The layout field is read and null-checked twice, so a missing layout skips both
                // the animation and the visibility change, but animateView still runs.
                View parallaxLayout = activity.parallaxLayout;
                if (parallaxLayout != null) {
                    parallaxLayout.startAnimation(activity.parallaxAnimation);
                }
                View parallaxLayout2 = activity.parallaxLayout;
                if (parallaxLayout2 != null) {
                    parallaxLayout2.setVisibility(0);
                }
                activity.animateView(activity.nextView, activity.nextAnimation, 0);
                return;
            }
            case 3: {
                DrugEncyclopediaActivity activity = (DrugEncyclopediaActivity) this.first;
                int n = DrugEncyclopediaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MenuItem menuItem1 = activity.printMenuItem;
                // The print item may not exist yet. A null item means nothing is enabled.
                if (menuItem1 != null) {
                    menuItem1.setEnabled(true);
                }
                return;
            }
            case 4: {
                DoseSettingsFragment fragment = (DoseSettingsFragment) this.first;
                int n = DoseSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TaskCallback taskCallback = fragment.taskCallback;
                // The callback is optional. With none set, this case does nothing.
                if (taskCallback != null) {
                    taskCallback.onComplete();
                }
                return;
            }
            case 5: {
                Splash splash = (Splash) this.first;
                int requestCode = Splash.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                // Finishes any activity this splash started with request code 0, then finishes the
                // splash itself.
                splash.finishActivity(0);
                splash.finish();
                return;
            }
            case 6: {
                ArchiveListDataWrapper wrapper = (ArchiveListDataWrapper) this.first;
                // Selects archived, non-deleted pills joined to their preferences and owning user.
                // Managed doses are kept unless dropped, and all others only while visible. Rows
                // are sorted case-insensitively by user type, then user first name, then
                // non-managed before managed, then pill name.
                Cursor cursor = PillRepository.database.rawQuery("Select P.PILLID, P.USERID, P.PILLNAME, P.DOSE," + "PP.IMAGEGUID, PP.ARCHIVED, PP.INVISIBLE, PP.DELETED, PP.dosageType, PP.managedDescription, PP.customDescription," +
                        " PP.NOTES, U.USERTYPE, U.ENABLED, U.FIRSTNAME FROM PILL P, PILLPREFERENCE PP, USER U WHERE P.PILLID = PP.PILLID AND PP.ARCHIVED = '1' AND PP.DELETED = '0' " +
                        "AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR (PP.dosageType = 'managed' AND PP.managedDropped != '1'))" +
                        " AND P.USERID = U.USERID ORDER BY U.USERTYPE COLLATE NOCASE ASC, U.FIRSTNAME COLLATE NOCASE ASC, (CASE WHEN PP" +
                        ".dosageType = 'managed' THEN 1 ELSE 0 END) ASC, P.PILLNAME COLLATE NOCASE ASC;");
                // Maps each user id to that user's archived drugs in query order. A user with no
                // matching rows gets no key.
                HashMap<String, ArrayList<ArchiveListDrug>> hashMap = new HashMap<>();
                String previousUserId = null;
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            String pillId = cursor.getString(cursor.getColumnIndexOrThrow("PILLID"));
                            String pillName = cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME"));
                            String userId = cursor.getString(cursor.getColumnIndexOrThrow("USERID"));
                            String notes = cursor.getString(cursor.getColumnIndexOrThrow("NOTES"));
                            String imageGuid = cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID"));
                            String dosageType = cursor.getString(cursor.getColumnIndexOrThrow("dosageType"));
                            // a new list starts the first time a user is seen
                            if (!hashMap.containsKey(userId)) {
                                hashMap.put(userId, new ArrayList<>());
                                previousUserId = userId;
                            }
                            ArchiveListDrug archiveListDrug = new ArchiveListDrug();
                            archiveListDrug.setPillId(pillId);
                            archiveListDrug.setPillName(pillName);
                            String dose;
                            // A null dosageType is handled like any non-managed type: the dose
                            // comes from the custom description and managed is false. Only
                            // "managed", in any letter case, reads managedDescription.
                            if (dosageType != null) {
                                if ("managed".equalsIgnoreCase(dosageType)) {
                                    dose = cursor.getString(cursor.getColumnIndexOrThrow("managedDescription"));
                                    archiveListDrug.setManaged(true);
                                } else {
                                    dose = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"));
                                    archiveListDrug.setManaged(false);
                                }
                            } else {
                                dose = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"));
                                archiveListDrug.setManaged(false);
                            }
                            archiveListDrug.setDose(dose);
                            archiveListDrug.setUserId(userId);
                            archiveListDrug.setNotes(notes);
                            archiveListDrug.setImageGuid(imageGuid);
                            // get cannot return null here, because a list is put under this user
                            // id above the first time the id appears.
                            hashMap.get(userId).add(archiveListDrug);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // A failure while reading stops the loop but keeps the drugs already grouped.
                    // The exception is not rethrown.
                    e.getMessage();
                } finally {
                    try {
                        // Closing in finally releases the cursor whether the loop finished or
                        // threw.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Once the query has returned, the wrapper receives the map even when it is empty
                // or only partly filled.
                wrapper.setArchivedDrugsHashMap(hashMap);
                return;
            }
            default:
                SolicitMMAppReviewManager manager = (SolicitMMAppReviewManager) this.first;
                // Any kind other than 0 through 6 ends up here, so first must be the review
                // manager.
                SolicitMMAppReviewManager.dismissActivity(manager);
                return;
        }

    }
}
