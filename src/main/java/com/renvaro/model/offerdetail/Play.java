package com.renvaro.model.offerdetail;

/**
 * The "play" step of an offer's process: the same keys as the keep step (title, text, amount,
 * status).
 */
public class Play extends OfferKeep {
}
