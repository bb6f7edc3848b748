package photoprivacycontract;

/**
 * The photo privacy presenter, {@link PhotoPrivacyMainContract} under the name its page uses.
 */
public interface PhotoPrivacyPresenter extends PhotoPrivacyMainContract {
}
