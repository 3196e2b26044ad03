/*
 * Gson target for answers that carry only a detail message and nothing else.
 */
package com.juzhe.www.common.https;

/**
 * The answer of a request whose body says no more than {"detail": "..."}.
 */
public class BaseNoDataResponse {
    private String detail;
}
