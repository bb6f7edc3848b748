// Stand-in for the ad SDK's AdCOM context protobuf message: a plain holder of the device fields callers set.
package com.explorestack.protobuf.adcom;

public final class Context {

    public static final class Device {

        public static final class Builder {
            private String lang;
            private String mccmnc;
            private String model;
            private String ua;
            private Connection connection;

            public Builder setLang(String value) {
                lang = value;
                return this;
            }

            public Builder setMccmnc(String value) {
                mccmnc = value;
                return this;
            }

            public Builder setModel(String value) {
                model = value;
                return this;
            }

            public Builder setUa(String value) {
                ua = value;
                return this;
            }

            public Builder setConnection(Connection value) {
                connection = value;
                return this;
            }
        }

        public static final class Connection {
            public final ConnectionType type;
            public final boolean vpn;
            public final boolean proxy;

            Connection(ConnectionType type, boolean vpn, boolean proxy) {
                this.type = type;
                this.vpn = vpn;
                this.proxy = proxy;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private ConnectionType type;
                private boolean vpn;
                private boolean proxy;

                public Builder setType(ConnectionType value) {
                    type = value;
                    return this;
                }

                public Builder setVpn(boolean value) {
                    vpn = value;
                    return this;
                }

                public Builder setProxy(boolean value) {
                    proxy = value;
                    return this;
                }

                public Connection build() {
                    return new Connection(type, vpn, proxy);
                }
            }
        }
    }

    public static final class App {

        public static final class Builder {
            private Release release;

            public Builder setRelease(Release value) {
                release = value;
                return this;
            }
        }

        public static final class Release {
            public final String type;
            public final String signatureSHA1;
            public final String signatureSHA256;

            Release(String type, String signatureSHA1, String signatureSHA256) {
                this.type = type;
                this.signatureSHA1 = signatureSHA1;
                this.signatureSHA256 = signatureSHA256;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private String type;
                private String signatureSHA1;
                private String signatureSHA256;

                public Builder setType(String value) {
                    type = value;
                    return this;
                }

                public Builder setSignatureSHA1(String value) {
                    signatureSHA1 = value;
                    return this;
                }

                public Builder setSignatureSHA256(String value) {
                    signatureSHA256 = value;
                    return this;
                }

                public Release build() {
                    return new Release(type, signatureSHA1, signatureSHA256);
                }
            }
        }
    }
}
