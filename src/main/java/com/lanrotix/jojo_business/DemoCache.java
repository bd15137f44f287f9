package com.lanrotix.jojo_business;

/**
 * In-memory cache of the logged-in account (the user id, also the NIM account).
 */
public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * getAccount returns null before setAccount and after clear.
     */
    public static void clear() {
        account = null;
    }
}
