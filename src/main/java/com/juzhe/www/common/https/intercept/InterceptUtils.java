/*
 * Factory for empty, mutable maps in which request parameters are gathered.
 */
package com.juzhe.www.common.https.intercept;

import java.util.HashMap;
import java.util.Map;

public class InterceptUtils {
    /**
     * A new map for each request's parameters, so that requests running at once share none.
     */
    public static Map<String, Object> getRequstMap() {
        return new HashMap<>();
    }
}
