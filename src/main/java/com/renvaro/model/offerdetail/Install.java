package com.renvaro.model.offerdetail;

/**
 * The "install" step of an offer's process: the same keys as the keep step (title, text, amount,
 * status).
 */
public class Install extends OfferKeep {
}
