/*
 * A chat list entry for the com.chad.library multi-item adapter API: msgType is reported as the
 * item type, along with text, an optional job card and a sender flag. Serializing an entry also
 * writes its work object, so ChatWorkBean must stay Serializable.
 */
package com.norraro.fastjob.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ChatRoomBean implements MultiItemEntity , Serializable {
    //是用户发起的
    private boolean isuser=false;
    private int msgType;
    private String txt;
    private ChatWorkBean work;

    @Override
    public int getItemType() {
        return msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTxt() {
        return txt;
    }

    public ChatWorkBean getWork() {
        return work;
    }

    public boolean isIsuser() {
        return isuser;
    }

    public void setIsuser(boolean isuser) {
        this.isuser = isuser;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setWork(ChatWorkBean work) {
        this.work = work;
    }
}
