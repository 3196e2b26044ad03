/*
 * Describes one part with an index, a float volume, an enable flag and an int instrument. It has
 * the same fields and accessors as PartBean1 and PartBean2, but it is not Serializable and keeps
 * its fields private.
 */
package com.telrotor.www.bean;

public class ScorePartBean {

    private int index;
    private float vol;

    private boolean enble;

    private int instrument;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getVol() {
        return vol;
    }

    public void setVol(float vol) {
        this.vol = vol;
    }

    public int getInstrument() {
        return instrument;
    }

    public void setInstrument(int instrument) {
        this.instrument = instrument;
    }

    public boolean isEnble() {
        return enble;
    }

    public void setEnble(boolean enble) {
        this.enble = enble;
    }
}
