package com.daltenia.communitybiz.model;

import java.io.Serializable;

/**
 * The shop's verification record. The license screens receive it as the "verify" extra.
 */
public class Verify implements Serializable {
}
