/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): the loaded
 * score. Members come as the app's callers need them.
 */
package uk.co.braredor.sscore;

public class SScore {
}
