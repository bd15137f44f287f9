package com.lanrotix.jojo_business;

/**
 * 常量
 */
public class C {

    //分页每页条数
    public static final int SIZE = 10;

    /**
     * Server address. The default is the backend replacement on this machine's loopback; the
     * system property "backend.url" or a test can point it elsewhere (ApiBusFactory rebuilds its
     * client when it changes).
     */
    public static String BASE_URL = System.getProperty("backend.url", "http://localhost:8089/");
}
