/*
 * Declares an empty class with no fields or methods.
 */
package com.lanrotix.jojo_business.ui.fragment.main;

public class test {
}
