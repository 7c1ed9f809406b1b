/*
 * Names the outcomes a chat line can have when tipping. TipMessageParser chooses one for each line
 * and TipReward stores it, while isSuccess and isFailure sort the outcomes into two groups and
 * leave UNRELATED in neither.
 */
package org.seldetec.awruff.tipper.hypixel

/**
 * No constant is both a success and a failure: the two tip outcomes are successes, and the three
 * rejections are failures.
 */
enum class MessageType {
    /**
     * A message not associated with a tip attempt.
     */
    UNRELATED,

    /**
     * A successful tip. A message indicates one or more players
     * were tipped, possibly together with associated rewards.
     */
    TIPS_SENT,

    /**
     * Your account has been tipped.
     */
    TIPS_RECEIVED,

    /**
     * A failed message indicating that the tipped player
     * could not be found or is not online.
     */
    TARGET_OFFLINE,

    /**
     * A failed message indicating that there is nothing to tip.
     * Rejection depends on the circumstances in which a tip attempt occurs.
     */
    NOTHING_TO_TIP,

    /**
     * A failed message indicating that a tip has failed due to rate limiting.
     */
    RATE_LIMITED;

    /**
     * @return `true` if tips were sent or received.
     */
    fun isSuccess() = this == TIPS_SENT || this == TIPS_RECEIVED

    /**
     * @return `true` if the tip attempt was rejected.
     */
    fun isFailure() = this == TARGET_OFFLINE || this == NOTHING_TO_TIP || this == RATE_LIMITED

}
