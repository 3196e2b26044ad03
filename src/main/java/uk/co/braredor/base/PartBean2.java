/*
 * Has the same four public fields and accessors as PartBean1, but is a separate Serializable type,
 * so an instance of one cannot be cast to the other.
 */
package uk.co.braredor.base;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the runtime computes one from this class's members, so any
 * member change alters it.
 */
public class PartBean2 implements Serializable {

    public int index;
    public float vol;
    public int instrument;

    public boolean enble;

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
