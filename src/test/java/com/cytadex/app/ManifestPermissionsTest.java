package com.cytadex.app;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The manifest asks for what the app's requests need on a device: the network for every server
 * request, and the network state that the connectivity checks and the jobs' network constraints read.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestPermissionsTest {

    @Test
    public void theAppAsksForTheNetworkAndItsState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> asked = Arrays.asList(info.requestedPermissions);
        assertTrue(asked.toString(), asked.contains(Manifest.permission.INTERNET));
        assertTrue(asked.toString(), asked.contains(Manifest.permission.ACCESS_NETWORK_STATE));
    }
}
