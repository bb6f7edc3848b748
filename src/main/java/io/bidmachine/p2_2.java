/*
 * Immutable value holding a name, adapter version, class path and SDK version, fixed at
 * construction and exposed only through getters; no value is checked for null or empty.
 */
package io.bidmachine;

public class p2_2 {

    private final String name;
    private final String adapterVersion;
    private final String classpath;
    private final String sdkVersion;

    public p2_2(String name, String adapterVersion, String classpath, String sdkVersion) {
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.classpath = classpath;
        this.sdkVersion = sdkVersion;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public String getClasspath() {
        return classpath;
    }

    public String getName() {
        return name;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
