/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): the data
 * given to a load is empty, not well-formed XML, or not a MusicXML score.
 */
package uk.co.braredor.sscore.ex;

public class XMLValidationException extends ScoreException {

    public XMLValidationException(String message) {
        super(message);
    }
}
