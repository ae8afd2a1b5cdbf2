/*
 * Adds a message type, text content and time to the chat room item, and lets the messageType
 * string, not the inherited int, set the item type.
 */
package com.norraro.fastjob.bean;

import java.io.Serializable;

public class ChatBean extends ChatRoomBean implements Serializable {
    private String messageType;
    private String textContent;
    private String time;

    public String getMessageType() {
        return messageType;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTime() {
        return time;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Parses messageType, so "2" gives 2, while null or non-numeric text throws
     * NumberFormatException.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(messageType);
    }
}
