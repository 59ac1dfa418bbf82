// Stand-in for lib_zxing's CodeUtils.
package com.uuzuche.lib_zxing.activity;

/**
 * Only the result constants; lib_zxing's CodeUtils also decodes and creates QR images.
 */
public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
}
