/*
 * Holds a public, reassignable static base64 public key string.
 */
package com.briroto.moai;

public class MYMConstants {
	
	public static String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

}
