/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): a licence
 * key. Only a licence issued for the SDK is a valid key; the stand-in knows of none, so it accepts
 * no key (see SScore's licence check).
 */
package uk.co.braredor.sscore;

public class SScoreKey {
}
