/*
 * Moves each per-metro favorites file in the app's files directory to a new file name, converting
 * its contents on the way. Every directory entry is tested against a lines pattern and a stops
 * pattern. On a match, the metro number comes from the name, the stored list is read as server
 * ids, each item is converted, and the result goes to a matching vtwo file. The old file is
 * deleted only once its new copy is written.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup;
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dispatch.DispatchingConverter;
import app.dispatch3.TicketAndReportConverter;
import collections.ListTransformer;
import serialization.ItemReader;
import serialization.ItemWriter;
import serialization.StorageUtils;
import text.StringFormatter;
import app.util3.StringUtils2;

public final class FavoritesIdMigrationUpgrader implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        Context context = requestContext.context;

        // Migrate Lines Files
        ItemReader lineReader = ItemReader.create(ServerId.READER, false);
        Pattern linePattern = Pattern.compile("favorite_lines_([0-9]+)\\.dat");
        ItemWriter lineWriter = ItemWriter.create(FavoriteLineGroup.WRITER);
        Pattern stopPattern = Pattern.compile("favorite_stops_([0-9]+)\\.dat");
        ItemWriter stopWriter = ItemWriter.create(FavoriteStop.WRITER);

        String[] fileNames = context.getFilesDir().list();
        // Each name is checked against both patterns in turn; no name can match both, so at most
        // one branch acts per file.
        for (String fileName : fileNames) {
            Matcher matcher = linePattern.matcher(fileName);
            // For favorite_lines_42.dat the group is 42, giving favorite_lines_vtwo_42.dat below.
            // The new names have vtwo after the prefix, so they fail the digits-only pattern and
            // are never migrated a second time.
            String metroIdStr = matcher.matches() ? matcher.group(1) : null;
            ServerId metroId = metroIdStr != null ? ServerId.parse(metroIdStr) : null;
            if(metroId != null) {
                List<Object> metroLines = (List<Object>) StorageUtils.read(context, fileName, lineReader);
                if (metroLines != null) {
                    List migratedLines = ListTransformer.transform(metroLines, null, new DispatchingConverter(20));
                    String defaultValue = StringUtils2.DEFAULT;
                    String lineFileName = StringFormatter.concat("favorite_lines_vtwo_", Integer.toString(metroId.id), ".dat");
                    // Deleting only after a successful write keeps the source file when writing
                    // fails, so its favorites are not lost and a later run can try again.
                    if (StorageUtils.write(context, lineFileName, migratedLines, lineWriter)) {
                        context.deleteFile(fileName);
                    }
                }
            }

            // Migrate Stops Files
            matcher = stopPattern.matcher(fileName);
            metroIdStr = matcher.matches() ? matcher.group(1) : null;
            metroId = metroIdStr != null ? ServerId.parse(metroIdStr) : null;
            if(metroId != null) {
                // Stop files are read with the same server id reader as line files, then converted
                // with TicketAndReportConverter and written with the stop writer.
                List<Object> metroStops = (List<Object>) StorageUtils.read(context, fileName, lineReader);
                if (metroStops != null) {
                    List migratedStops = ListTransformer.transform(metroStops, null, new TicketAndReportConverter(11));
                    String defaultValue = StringUtils2.DEFAULT;
                    String lineFileName = StringFormatter.concat("favorite_stops_vtwo_", Integer.toString(metroId.id), ".dat");
                    if (StorageUtils.write(context, lineFileName, migratedStops, stopWriter)) {
                        context.deleteFile(fileName);
                    }
                }
            }
        }
    }

    @Override
    @NonNull
    public final String toString() {
        return "Upgrader1611To1612";
    }
}
