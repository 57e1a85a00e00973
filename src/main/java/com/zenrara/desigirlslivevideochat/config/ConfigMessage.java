/*
 * Carries one message entry's link as filled by AppConfig.loadMessages.
 */
package com.zenrara.desigirlslivevideochat.config;

public class ConfigMessage {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setId(String id) {
    }

}
