/*
 * Bundles six separate one-off data cleanups in one class, picking which one runs from the index
 * given at construction. upgrade and toString switch on the same index, so each step's work and
 * its label stay paired. Any index other than 0 to 4, negatives included, runs the last cleanup.
 * The steps cover push history, duplicate favorite ids, the user's metro configuration, recent
 * search locations, ticketing files and several cached resources.
 */
package app.upgrade;

import android.content.Context;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.upgrade.Upgrader;

import app.resources4.ComponentHolder;
import configuration.ConfigurationLoader;
import crash.CrashReporter;
import metros.MetroTable;
import push.PushHistory;
import serialization.ItemReader;
import serialization.ItemWriter;
import serialization.StorageUtils;
import stores.MetroItemsStore;
import streams.StreamUtils;
import user.UserInfo;
import user.session.UserSession;
import app.util3.CompatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiStepUpgrader implements Upgrader {
    /**
     * Selects the step; it is final, so an instance always runs the same one.
     */
    public final int stepIndex;

    public MultiStepUpgrader(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    @Override
    public final void upgrade(RequestContext context) {
        switch (stepIndex) {
            case 0:
                // Step 0 passes only the Android context and a null second argument to
                // PushHistory.
                PushHistory.update(context.context, null);
                return;
            case 1:
                final Context context2 = context.context;
                if (UserContextLoader.hasUserContext(context2)) {
                    Pattern linesPattern = Pattern.compile("favorite_lines_([0-9]+)\\.dat");
                    Pattern stopsPattern = Pattern.compile("favorite_stops_([0-9]+)\\.dat");
                    String[] fileNames = context2.getFilesDir().list();
                    ItemWriter stopWriter = ItemWriter.create(ServerId.WRITER);
                    ItemReader stopReader = ItemReader.create(ServerId.READER, false);

                    for (String fileName : fileNames) {
                        Matcher lineMatcher = linesPattern.matcher(fileName);
                        Matcher stopMatcher = stopsPattern.matcher(fileName);
                        // Favorite lines files and favorite stops files get the same treatment,
                        // since both are read as lists of server ids.
                        if (lineMatcher.matches() || stopMatcher.matches()) {
                            ArrayList items = (ArrayList) StorageUtils.read(context2, fileName, stopReader);
                            if (items != null) {
                                // LinkedHashSet drops repeats but keeps first-seen order, so [A,
                                // B, A] becomes [A, B]; the list is rebuilt only when the sizes
                                // differ.
                                Set set = new LinkedHashSet(items);
                                if (items.size() != set.size()) {
                                    items.clear();
                                    items.addAll(set);
                                }
                                // The file is written back even when no duplicates were found.
                                StorageUtils.write(context2, fileName, items, stopWriter);
                            }
                        }
                    }
                }
                return;
            case 2:
                Context context3 = context.context;
                UserInfo userInfoSync = null;
                if (UserContextLoader.hasUserContext(context3)) {
                    UserSession userSession = GetUserSyncUseCase.getUser(context3);
                    userInfoSync = (userSession != null) ? UserContextLoader.toUserInfo(userSession) : null;
                }
                // Without a user context, session or user info, no holder is built and no
                // configuration is reset.
                ComponentHolder applicationComponentsSync = (userInfoSync != null) ? new ComponentHolder(userInfoSync) : null;
                if (applicationComponentsSync != null) {
                    CytadexApplication application = AppContextWrapper.fromContext(context3, CytadexApplication.class);
                    ConfigurationLoader cmpManager = application.requestPipeline.getConfigurationLoader();
                    ServerId serverId = applicationComponentsSync.component.metroId;
                    // getClass() throws NullPointerException here if the loader is null, before
                    // reset is reached.
                    cmpManager.getClass();
                    ConfigurationLoader.reset(context3, serverId);
                }
                return;
            case 3:
                Context context4 = context.context;
                SQLiteDatabase db = DatabaseHelper.get(context4).getReadableDb();
                MetroTable.INSTANCE.getClass();
                // Every metro known to the local database is visited, not only the user's current
                // one.
                ArrayList<ServerId> list = (ArrayList<ServerId>) MetroTable.getMetroIds(db);
                for (ServerId metroId : list) {
                    try {
                        final String storeTag = "recent_search_locations";
                        MetroItemsStore store = new MetroItemsStore<>(context4, storeTag, metroId, LocationDescriptor.READER,
                                LocationDescriptor.WRITER);
                        store.open();
                        store.load();
                        boolean needToUpdate = false;
                        // Removing through the iterator avoids ConcurrentModificationException
                        // while walking store.items, and the flag lets save run only when an entry
                        // was dropped.
                        Iterator iterator = store.items.iterator();
                        // Drop stored locations that have no location data
                        while (iterator.hasNext()) {
                            if (((LocationDescriptor) iterator.next()).getLocation() == null) {
                                iterator.remove();
                                needToUpdate = true;
                            }
                        }
                        if (needToUpdate) {
                            store.save();
                        }
                    } catch (Exception e) {
                        String message = "Failed to fix recent search location store for metro_id=" + metroId;
                        CrashReporter.getInstance().report(new ApplicationBugException(message, e));
                    }
                }
                return;
            case 4:
                Context context5 = context.context;
                context5.deleteFile("ticketing_user_wallet_store");
                File filesDir = context5.getFilesDir();
                // ticketing_config is removed from a stores subdirectory, while the wallet store
                // above is a file directly in the files directory.
                File oldDir = new File(filesDir, "stores");
                StreamUtils.delete(new File(oldDir, "ticketing_config"));
                return;
            default:
                Context context6 = context.context;
                CompatUtils.clearSharedPreferences(context6, "ResourceRequest");
                context6.deleteFile("supported_metros.dat");
                // getDir creates survey_configurations when it does not exist, and the directory
                // is then deleted.
                StreamUtils.deleteDirectory(context6.getDir("survey_configurations", 0));
        }
    }

    @Override
    public final String toString() {
        // Labels follow the same index mapping as upgrade, and every index other than 0 to 4 gets
        // the last label.
        switch (stepIndex) {
            case 0:
                return "Upgrader152To153";
            case 1:
                return "Upgrader240To241";
            case 2:
                return "Upgrader366To367";
            case 3:
                return "Upgrader411To412";
            case 4:
                return "Upgrader456To457";
            default:
                return "Upgrader526To527";
        }
    }
}
