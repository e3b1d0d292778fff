package app.ad.core.impl.reward;

public class RewardState {
    /** Set when the session's video grants its reward; a play error clears it. */
    public boolean rewarded;
}
