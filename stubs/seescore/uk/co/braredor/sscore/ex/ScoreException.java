/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): the error
 * a load or a query of a score throws, the licence refusal among them.
 */
package uk.co.braredor.sscore.ex;

public class ScoreException extends Exception {

    public ScoreException(String message) {
        super(message);
    }
}
