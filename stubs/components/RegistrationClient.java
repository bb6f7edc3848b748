// Stand-in for Firebase components (com.google.firebase:firebase-components): a registrar's client.
package components;

/**
 * What a registrar registers its components for.
 */
public interface RegistrationClient {
}
