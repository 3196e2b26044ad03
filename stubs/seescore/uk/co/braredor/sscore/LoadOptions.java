/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): what a load
 * is given, the licence key and whether the data must be a valid MusicXML score.
 */
package uk.co.braredor.sscore;

public class LoadOptions {
    final SScoreKey key;
    final boolean checkXml;

    public LoadOptions(SScoreKey key, boolean checkXml) {
        this.key = key;
        this.checkXml = checkXml;
    }
}
