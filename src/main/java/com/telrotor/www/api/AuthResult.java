/*
 * Reads the Alipay auth answer map: resultStatus is copied as is, and the result string is split
 * on the ampersand to pull out result_code.
 */
package com.telrotor.www.api;

import java.util.Map;

/**
 * The answer of Alipay's AuthTask: resultStatus, and the result_code inside its result string
 * ("key=value&..."; values quoted in braces unless removeBrackets is false).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a map without result, leaves the fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String part : result.split("&")) {
            if (part.startsWith("result_code=")) {
                String value = part.substring("result_code=".length());
                // With removeBrackets, leading quotes or braces and trailing ones are stripped, so
                // "{x}" becomes x; if result_code appears twice, the last one wins.
                resultCode = removeBrackets ? value.replaceAll("^[\"{]+|[\"}]+$", "") : value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
