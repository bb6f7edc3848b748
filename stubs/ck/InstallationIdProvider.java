// Stand-in for the Firebase Installations provider (Firebase is not served here).
package ck;

public interface InstallationIdProvider extends InstallationIdApi {
}
