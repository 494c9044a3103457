/*
 * Gson fills this from the reply's data object, and Serializable, with its Verify, lets it pass
 * between screens as an intent extra.
 */
package com.daltenia.communitybiz.model;

import java.io.Serializable;

/**
 * The shop record of biz/shop/shop/info and biz/waimai/info. It travels to the sub-screens as a
 * Serializable extra.
 */
public class Data implements Serializable {
    public String logo;
    public String title;
    public String info;// 公告
    public String tmpl_type;// 外送类型
    public Verify verify;// 认证信息
}
