/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): the
 * contents of one bar of one part, in the order the MusicXML gives them.
 */
package uk.co.braredor.sscore;

public class BarGroup {
    public final Item[] items;

    BarGroup(Item[] items) {
        this.items = items;
    }
}
