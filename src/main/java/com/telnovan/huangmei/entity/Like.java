/*
 * Bmob record holding two private string ids, snsInfoId and userId, with no accessors.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class Like extends BmobObject {
    private String snsInfoId;
    private String userId;
}
