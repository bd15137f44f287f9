/*
 * Holds the receive-permission name as a string constant for code that references it.
 */
package com.lanrotix.jojo_business;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.lanrotix.jojo_business.permission.MIPUSH_RECEIVE";
    }
}
