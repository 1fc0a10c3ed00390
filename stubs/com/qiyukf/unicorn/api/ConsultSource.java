/*
 * Stand-in for the Qiyu customer-service SDK's consult source (com.qiyukf.unicorn, not served by
 * any registry): the page a session starts from, its title and a custom text, and the robot and
 * FAQ group that answer first.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;

    public final String title;

    public final String custom;

    public long robotId;

    public long faqGroupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
