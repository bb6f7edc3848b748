// Stand-in for the Firebase Installations API interface (Firebase is not served here).
package installations;

public interface InstallationsApi extends ck.InstallationIdApi {
}
