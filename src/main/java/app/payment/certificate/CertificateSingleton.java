/*
 * Creates one shared CertificateSingleton lazily on the first getInstance call; the null check is
 * repeated inside the class lock so a caller that waited on the lock reuses the instance made
 * before it.
 */
package app.payment.certificate;

import androidx.annotation.NonNull;

public final class CertificateSingleton {

    public static CertificateSingleton instance;

    @NonNull
    public static CertificateSingleton getInstance() {
        if (instance == null) {
            synchronized (CertificateSingleton.class) {
                if (instance == null) {
                    instance = new CertificateSingleton();
                }
            }
        }
        return instance;
    }
}
