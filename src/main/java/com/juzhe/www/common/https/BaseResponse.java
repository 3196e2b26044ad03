/*
 * Gson shape of a paged answer, of which only the results page is kept and read.
 */
package com.juzhe.www.common.https;

/**
 * One page of a paged list: {"count", "next", "previous", "results"}; callers read the results.
 */
public class BaseResponse<T> {
    private T results;

    public T getResults() {
        return results;
    }
}
