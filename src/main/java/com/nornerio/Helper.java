/*
 * Declares an empty public class with no fields or methods.
 */
package com.nornerio;

public class Helper {
}
