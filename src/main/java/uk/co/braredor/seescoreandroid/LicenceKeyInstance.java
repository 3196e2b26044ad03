/*
 * A constant-only holder; NewMainActivity reads SeeScoreLibKey when it builds each LoadOptions.
 */
package uk.co.braredor.seescoreandroid;

import uk.co.braredor.sscore.SScoreKey;

/**
 * Holds the SeeScore licence key that every load passes in its LoadOptions. No licence has been
 * issued for this build, so there is no key: SScore refuses every load with a ScoreException.
 */
public class LicenceKeyInstance {
    public static final SScoreKey SeeScoreLibKey = null;
}
