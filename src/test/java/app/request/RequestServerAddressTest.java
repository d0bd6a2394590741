package app.request;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.environment.DefaultEnvironmentState;
import app.payment.deposit.CompleteDepositRequest;
import app.payment.deposit.CompleteDepositResult;
import app.resources4.StringResources;

import com.cytadex.app.R;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Where the app's requests go: the environment the settings chose, its built-in hosts where it
 * names none.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestServerAddressTest {

    @After
    public void clearEnvironment() {
        ApiRequest.environmentConfig = null;
    }

    private static CompleteDepositRequest newRequest() {
        Context context = RuntimeEnvironment.getApplication();
        return new CompleteDepositRequest(new RequestContext(context, null, null),
                StringResources.server_path_app_server_secured_url, R.string.api_path_payment_complete_deposit, true,
                CompleteDepositResult.class);
    }

    @Test
    public void withNoEnvironmentChosenRequestGoesToProductionServer() {
        assertEquals("https://app4.transit.example/services-app/services/", newRequest().getServerUrl());
    }

    @Test
    public void environmentSavedInSettingsIsTheOneRequestsGoTo() throws Exception {
        EnvironmentConfig qa = new EnvironmentConfig(Environment.QA, UserType.REGULAR,
                Collections.singletonMap("app", "http://127.0.0.1:8080/services/"), true);
        DefaultEnvironmentState state = new DefaultEnvironmentState();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> state.setEnvironment(qa, continuation));

        assertEquals("https://app2.qa.transit.example/services-app/services/", newRequest().getServerUrl());
    }
}
