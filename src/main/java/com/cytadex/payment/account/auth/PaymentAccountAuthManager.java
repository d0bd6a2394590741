/*
 * Holds the payment account's authentication info in memory and in app-private storage, and starts
 * token tasks for it. getAuthInfo loads the stored info lazily on first use, and setAuthInfo
 * replaces it in memory and on disk. Both synchronise on authInfoRef, so a write and a load do not
 * interleave. getAccountToken runs an AccountTokenTask on the given executor, giving a Task of the
 * token string, but only when the account state requires authentication. Stored info is read from
 * an encrypted file when one exists, and every write goes to that encrypted file.
 */
package com.cytadex.payment.account.auth;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.b_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.data.auth.model.AuthenticationInfo;

import app.security.crypto.EncryptedFileUtils;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

import app.converter.PaymentAccountManager;

import serialization.StorageUtils;

import app.util3.Preconditions2;

public final class PaymentAccountAuthManager {

    @NonNull
    public final CytadexAppApplication application;

    @NonNull
    public final ThreadPoolExecutor executor;

    @NonNull
    public final AtomicReference<AuthenticationInfo> authInfoRef = new AtomicReference<>(null);

    @Keep
    public static class AccountAuthException extends RuntimeException {
        public AccountAuthException(String s) {
            super(s);
        }

        public AccountAuthException(String s, Throwable th) {
            super(s, th);
        }
    }

    public PaymentAccountAuthManager(@NonNull CytadexAppApplication cytadexAppApplication, @NonNull ThreadPoolExecutor executor) {
        this.application = cytadexAppApplication;
        this.executor = executor;
    }

    public final AuthenticationInfo getAuthInfo() {
        // This must not run on the main thread, because a cache miss reads from storage.
        Preconditions2.assertNotOnMainThread();
        AuthenticationInfo authenticationInfo = this.authInfoRef.get();
        if (authenticationInfo != null) {
            return authenticationInfo;
        }
        synchronized (this.authInfoRef) {
            // A null result from storage leaves the cache null, so the next call reads storage
            // again.
            AuthenticationInfo authInfo = readAuthInfo(this.application);
            this.authInfoRef.set(authInfo);
            return authInfo;
        }
    }

    public final boolean setAuthInfo(AuthenticationInfo authenticationInfo) {
        boolean isSuccess;
        boolean isExists = false;
        Logger.debug("PaymentAccountAuthManager", "setAuthInfo: isExists=%s", authenticationInfo != null ? Boolean.TRUE : Boolean.FALSE);
        synchronized (this.authInfoRef) {
            // Memory is updated before persisting, so the new info is in use even if the write or
            // delete fails. The return value reports only the storage outcome.
            this.authInfoRef.set(authenticationInfo);
            if (authenticationInfo != null) {
                isSuccess = writeAuthInfo(this.application, authenticationInfo);
            } else {
                // Passing null clears the cache and deletes the encrypted file; false here can
                // also mean no file was deleted.
                isSuccess = this.application.deleteFile("payment_account_auth_info_v2.dat");
            }
            if (authenticationInfo != null) {
                isExists = true;
            }
            Logger.debug("PaymentAccountAuthManager", "setAuthInfo: isExists=%s, isSuccess=%s", Boolean.valueOf(isExists), Boolean.valueOf(isSuccess));
        }
        return isSuccess;
    }

    @NonNull
    public final Task<String> getAccountToken() {
        PaymentAccountManager paymentAccountManager = PaymentAccountManager.getInstance();
        // When the account state does not need authentication, a failed Task is returned at once
        // and no network work starts.
        if (!PaymentAccountManager.AUTH_REQUIRED.test(paymentAccountManager.getAccountState())) {
            return Tasks.forException(new AccountAuthException("Account authentication isn't required!"));
        }
        AccountTokenTask accountTokenTask = new AccountTokenTask(this);
        // Each call creates a fresh task. Failures of the returned Task are also handed to a
        // listener that runs on the computation executor.
        return Tasks.call(this.executor, accountTokenTask).addOnFailureListener(CytadexExecutors.COMPUTATION, new b_2(15));
    }

    public static AuthenticationInfo readAuthInfo(@NonNull CytadexAppApplication cytadexAppApplication) {
        try {
            File fileStreamPath = cytadexAppApplication.getFileStreamPath("payment_account_auth_info_v2.dat");
            // Without the file, fall back to the other stored copy.
            return fileStreamPath.exists() ? (AuthenticationInfo) EncryptedFileUtils.readEncrypted(fileStreamPath, cytadexAppApplication, AuthenticationInfo.CODER) : (AuthenticationInfo) StorageUtils.read(cytadexAppApplication, AuthenticationInfo.CODER);
        } catch (Exception e) {
            // Any read or decode error is logged and treated as having no stored info.
            Logger.error("PaymentAccountAuthManager", e, "Failed to read authentication information.");
            return null;
        }
    }

    public static boolean writeAuthInfo(@NonNull CytadexAppApplication cytadexAppApplication, @NonNull AuthenticationInfo authenticationInfo) {
        try {
            // Writes always go to the encrypted file, so once one write succeeds, readAuthInfo no
            // longer uses the fallback copy.
            EncryptedFileUtils.writeEncrypted(cytadexAppApplication.getFileStreamPath("payment_account_auth_info_v2.dat"), cytadexAppApplication, authenticationInfo, AuthenticationInfo.CODER);
            return true;
        } catch (Exception e) {
            Logger.error("PaymentAccountAuthManager", e, "Failed to write authentication information.");
            return false;
        }
    }
}
