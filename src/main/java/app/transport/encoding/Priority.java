package app.transport.encoding;

/**
 * Priority is used to indicate how high of delivery priority the event we want to send has.
 */
public enum Priority {

    /**
     * Ordinals follow declaration order: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
     */
    DEFAULT,

    VERY_LOW,

    HIGHEST
}
