package com.cytadex.upgrade;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;

import java.io.IOException;

/**
 * One step of the app's data upgrade after an update: it moves or drops what an older version
 * left behind. Its toString names the versions it upgrades between.
 */
public interface Upgrader {

    void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException;
}
