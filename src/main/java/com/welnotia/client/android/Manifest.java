/*
 * Holds this package's custom permission names as string constants, so other code can refer to
 * them without retyping them.
 */
package com.welnotia.client.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.welnotia.client.android.permission.C2D_MESSAGE";
        public static final String MESSAGING="com.welnotia.client.android.MESSAGING";
        public static final String RECEIVE_ADM_MESSAGE="com.welnotia.client.android.permission.RECEIVE_ADM_MESSAGE";
    }
}
