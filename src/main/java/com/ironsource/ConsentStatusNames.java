package com.ironsource;

/** Names of the consent status codes that ConsentStatusCache stores and reads back. */
public final class ConsentStatusNames {
    public static String a(int status) {
        switch (status) {
            case 2:
                return "NotRequired";
            case 3:
                return "Required";
            case 4:
                return "Obtained";
            default:
                return "Unknown";
        }
    }
}
