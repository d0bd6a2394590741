/*
 * Asks the app server for the current user's percentage bucket and stores the answer locally.
 * upgrade builds a ComponentHolder from the signed-in user's session and sends a MigrationRequest
 * with extra headers. It then reads the bucket from a BucketResponseHandler that decodes a Thrift
 * MVGetUserBucketResponse. Without a user the step returns quietly, and a response without a
 * bucket ends it with a BadResponseException.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.R;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestHeaders;
import com.cytadex.commons.request.ServerException;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.domain.user.UpdateUserPercentageBucketSyncUseCase;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import com.telmezo.cytadex.protocol.conf.MVGetUserBucketResponse;
import app.resources4.AppLaunchInfo;
import app.resources4.ComponentHolder;
import keys.UserKeyProvider;
import app.request.ApiRequest;
import app.request.ThriftRequest;
import user.session.UserSession;
import user.UserInfo;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.thrift.TBase;

public final class UserBucketMigrationUpgrader
        implements Upgrader {

    @Override
    public final void upgrade(@NonNull RequestContext rc)
            throws BadResponseException, ServerException, IOException {
        final Context context = rc.context;

          UserInfo user = null;
          if (UserContextLoader.hasUser(context)) {
              UserSession session = GetUserSyncUseCase.getUser(context);
              UserInfo userInfo = null;
              if (session != null) {
                  userInfo = UserContextLoader.createUserInfo(session);
              }
              if (userInfo != null) {
                  user = userInfo;
              }
          }
          ComponentHolder cc = null;
          if (user != null) {
              cc = new ComponentHolder(user);
          }
          // A missing user, session or user info leaves cc null, and the step ends before any
          // request is built.
          if (cc == null) {
              return;
          }

          // The new RequestContext carries the user's ComponentHolder, and canSendPii is false for
          // this request.
          Request2 request = new MigrationRequest(new RequestContext(context, cc, null), R.string.server_path_app_server_url,
                                                               R.string.api_path_user_bucket_migration, false,
                                                               BucketResponseHandler.class);
          request.retryPolicy = null;

          // The cast matches the responseClass passed above. bucket stays null unless
          // handleResponse found a set userBucket.
          BucketResponseHandler result = (BucketResponseHandler) request.getResponse();

          Integer bucket = result.bucket;
          if (bucket != null) {
              UpdateUserPercentageBucketSyncUseCase.updatePercentageBucket(context, bucket);
          } else {
              // Throwing here means nothing is written locally when the server's answer has no
              // bucket.
              throw new BadResponseException("Unable to migrate user bucket!");
          }
    }

    @NonNull
    @Override
    public final String toString() {
        return "Upgrader590to591";
    }

    /**
     * Sends to the server and API paths named by the two string resource ids, adding client
     * identification headers to the ones ApiRequest already builds.
     */
    public static final class MigrationRequest
            extends ApiRequest<MigrationRequest, BucketResponseHandler> {

        public MigrationRequest(RequestContext rc, int serverContextId, int pathId, boolean canSendPii, Class<BucketResponseHandler> responseClass) {
            super(rc, serverContextId, pathId, canSendPii, responseClass);
        }

        @Override
        public final void buildHeaders(@NonNull RequestHeaders builder) {
            // The base headers are added first, and the four extra headers follow.
            super.buildHeaders(builder);

            // The context is resolved to CytadexAppApplication to read launch info: the version
            // name, the OS type as a numeric header and the analytics key.
            AppLaunchInfo launchInfo = AppContextWrapper.fromContext(context, CytadexAppApplication.class).launchInfo;

            builder.addHeader("CLIENT_VERSION", launchInfo.versionName);
            builder.addNumericHeader("PHONE_TYPE", launchInfo.osType);
            builder.addHeader("API_KEY", launchInfo.analyticsKey);
            builder.addHeader("USER_KEY", UserKeyProvider.instance.userKey);
        }
    }

    public static class BucketResponseHandler
            extends ThriftRequest {

        /**
         * Null until handleResponse runs, and still null afterwards when the response has no user
         * bucket.
         */
        public Integer bucket = null;

        public BucketResponseHandler() {
            super(MVGetUserBucketResponse.class);
        }

        @Override
        public final void handleResponse(ApiRequest rq, HttpURLConnection c, TBase _res)
                throws IOException, BadResponseException, ServerException {
            MVGetUserBucketResponse res = (MVGetUserBucketResponse) _res;
            // A set userBucket is cast to int and boxed; an unset field gives null.
            bucket = res.isSetUserBucket() ? (int) res.userBucket : null;
        }
    }

}
