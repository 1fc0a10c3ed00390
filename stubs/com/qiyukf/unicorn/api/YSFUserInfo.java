/*
 * Stand-in for the Qiyu customer-service SDK's user info (com.qiyukf.unicorn, not served by any
 * registry): who the visitor is (userId) and what is shown about them to the agent (data).
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;

    public String data;
}
