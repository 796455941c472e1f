/*
 * Holds the app's custom permission name as a string constant for code that refers to it.
 */
package com.garlelio.societe.btcnet;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.garlelio.societe.btcnet.permission.C2D_MESSAGE";
    }
}
