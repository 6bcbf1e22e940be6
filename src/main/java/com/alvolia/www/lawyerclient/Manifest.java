/*
 * Defines the JPUSH_MESSAGE permission name as a string constant for code use.
 */
package com.alvolia.www.lawyerclient;

public final class Manifest {
        public static final class permission {
                public static final String JPUSH_MESSAGE =
                        "com.alvolia.www.lawyerclient.permission.JPUSH_MESSAGE";
        }
}
