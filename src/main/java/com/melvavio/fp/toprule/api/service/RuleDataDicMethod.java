/*
 * Holds only a shared colon separator string, which is public and static.
 */
package com.melvavio.fp.toprule.api.service;

public class RuleDataDicMethod {

	 public static String seperator = ":";
}
