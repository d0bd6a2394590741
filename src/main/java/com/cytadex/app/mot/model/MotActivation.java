package com.cytadex.app.mot.model;

/**
 * A MOT activation, as the wallet holds it. The MOT screens and parsers that read its fields are
 * not in the build yet; the wallet bridge only tells it apart from other entries, so it holds
 * nothing yet.
 */
public class MotActivation {
}
