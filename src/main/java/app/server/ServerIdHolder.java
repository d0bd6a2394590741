package app.server;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/* 
 * An object imbued with a server id.
 */
public interface ServerIdHolder {
	/**
	 * Implementations must never return null, since callers rely on the NonNull contract.
	 */
	@NonNull
	ServerId getServerId();
}
