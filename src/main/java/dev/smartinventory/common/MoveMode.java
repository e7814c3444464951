package dev.smartinventory.common;

/** Direction/filter for the one-click move-all buttons. */
public enum MoveMode {
    /** Deposit player items into the container. */
    DEPOSIT_ALL,
    /** Deposit only matching items into the container. */
    DEPOSIT_MATCHING,
    /** Take container items into the player inventory. */
    TAKE_ALL,
    /** Take only matching items into the player inventory. */
    TAKE_MATCHING;

    /**
     * Deposit modes move player items into the container; the take modes move the other way.
     */
    public boolean isDeposit() { return this == DEPOSIT_ALL || this == DEPOSIT_MATCHING; }
    /**
     * Matching-only modes restrict the move to items of a kind already present on the receiving
     * side.
     */
    public boolean isMatchingOnly() { return this == DEPOSIT_MATCHING || this == TAKE_MATCHING; }
}
