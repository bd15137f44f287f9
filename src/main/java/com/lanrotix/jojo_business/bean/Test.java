/*
 * Declares an empty class with no fields or methods.
 */
package com.lanrotix.jojo_business.bean;

public class Test {
}
