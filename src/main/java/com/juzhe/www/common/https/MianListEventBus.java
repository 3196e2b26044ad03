/*
 * Plain event object with one public string field, set once at construction.
 */
package com.juzhe.www.common.https;

/**
 * Posted after a score is liked or unliked; "true" in like makes the score lists reload.
 */
public class MianListEventBus {
    public String like;

    public MianListEventBus(String like) {
        this.like = like;
    }
}
