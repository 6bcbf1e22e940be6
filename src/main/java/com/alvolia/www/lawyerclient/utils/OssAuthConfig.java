/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvolia.www.lawyerclient.utils;

public class OssAuthConfig {

}
