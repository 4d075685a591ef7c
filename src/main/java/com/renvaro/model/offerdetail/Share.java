package com.renvaro.model.offerdetail;

/**
 * The "share" step of an offer's process: the same keys as the keep step (title, text, amount,
 * status).
 */
public class Share extends OfferKeep {
}
