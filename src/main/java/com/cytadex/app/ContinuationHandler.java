/*
 * Serves unrelated callbacks through one Object field, target, which each callback casts to the
 * type it needs: a capture session to close and release on failure, or a Uri to extend with a
 * token. The caller must construct it with the right kind of target for the callback it registers,
 * or the cast fails with ClassCastException. createNoOutputDeviceInfo stands apart and reads only
 * static device state.
 */
package com.cytadex.app;

import adsession.OutputDeviceMonitor;
import adsession.ViewStateJson;

import android.app.UiModeManager;
import android.net.Uri;
import android.view.View;

import androidx.camera.camera2.internal.ProcessingCaptureSession;

import appcheck.TokenResult;
import camera.CameraLog;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.iab.omid.library.fyber.adsession.DeviceCategory;
import com.iab.omid.library.fyber.adsession.OutputDeviceStatus;

import device.DeviceServices;
import futures.ResultCallback;
import logging.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContinuationHandler implements ResultCallback, Continuation {
    public Object target;

    public ContinuationHandler(Object v) {
        this.target = v;
    }

    public JSONObject createNoOutputDeviceInfo(View view) {
        boolean noOutputDevice = false;
        JSONObject d = ViewStateJson.create(0, 0, 0, 0);
        OutputDeviceStatus current = OutputDeviceMonitor.status;
        UiModeManager uiModeManager = DeviceServices.uiModeManager;
        DeviceCategory category;
        // With no UiModeManager the category falls back to OTHER; mode type 1 maps to MOBILE and 4
        // to CTV, so only mode 4 can lead to noOutputDevice being true.
        if (uiModeManager != null) {
            int currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType == 1) {
                category = DeviceCategory.MOBILE;
            } else if (currentModeType == 4) {
                category = DeviceCategory.CTV;
            } else {
                category = DeviceCategory.OTHER;
            }
        } else {
            category = DeviceCategory.OTHER;
        }
        // Only connected TVs report an output device state
        OutputDeviceStatus status = category != DeviceCategory.CTV ? OutputDeviceStatus.UNKNOWN : OutputDeviceMonitor.status;
        switch (status) {
            case NOT_DETECTED:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        // If put throws, the exception is dropped and the object built from four zeros by
        // ViewStateJson.create is returned without the noOutputDevice key.
        try {
            d.put("noOutputDevice", noOutputDevice);
        } catch (JSONException unused) {
        }
        return d;
    }

    @Override // ResultCallback
    public void onFailure(Throwable th) {
        CameraLog.debug("ProcessingCaptureSession");
        ProcessingCaptureSession processingCaptureSession = (ProcessingCaptureSession) this.target;
        processingCaptureSession.close();
        processingCaptureSession.release();
    }

    @Override // ResultCallback
    public void onSuccess(Object obj) {
        Void ignored = (Void) obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        LogWriter logger = RecaptchaActivity.c;
        // A successful task puts fac= and the token in the Uri fragment, replacing any fragment
        // the target had. A failed task leaves the Uri as it was, so the caller gets a Uri either
        // way.
        Uri.Builder buildUpon = ((Uri) this.target).buildUpon();
        if (task.isSuccessful()) {
            TokenResult result = (TokenResult) task.getResult();
            if (result.getError() != null) {
                String.valueOf(result.getError());
            }
            buildUpon.fragment("fac=" + result.getToken());
        } else {
            task.getException().getMessage();
        }
        return buildUpon.build();
    }

    public ContinuationHandler() {
    }
}
