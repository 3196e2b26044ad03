/*
 * Serializable part settings whose fields are public, so direct field writes skip the setters.
 */
package uk.co.braredor.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; renaming or adding
 * members can then break reading of earlier serialized data.
 */
public class PartBean1 implements Serializable {
    public int index;
    public float vol;

    public boolean enble;

    public int instrument;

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
