/*
 * Gson fills these fields from the reply by their names, and data stays null when the reply lacks
 * it.
 */
package com.daltenia.communitybiz.model;

/**
 * Reply of the shop server to every biz/... call. An error of "0" means success; otherwise message
 * tells why.
 */
public class BizResponse {
    public String error;
    public String message;
    public Data data;
}
