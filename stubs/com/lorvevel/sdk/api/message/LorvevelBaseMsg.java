// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

import com.lorvevel.sdk.api.utils.LorvevelMessageID;

/** A message from or to the headset: what it is about and its content. */
public class LorvevelBaseMsg {
    private LorvevelMessageID messageId;
    private Object msgContent;
    private boolean push;

    public LorvevelBaseMsg() {
    }

    public LorvevelBaseMsg(LorvevelMessageID messageId, Object msgContent) {
        this.messageId = messageId;
        this.msgContent = msgContent;
    }

    public LorvevelMessageID getMessageId() { return messageId; }

    public LorvevelMessageID getMsgID() { return messageId; }

    public void setMessageId(LorvevelMessageID messageId) { this.messageId = messageId; }

    public Object getMsgContent() { return msgContent; }

    public void setMsgContent(Object msgContent) { this.msgContent = msgContent; }

    /** True when the headset sent it by itself (a notification), not as an answer. */
    public boolean isPush() { return push; }

    public void setPush(boolean push) { this.push = push; }

    @Override
    public String toString() {
        return "LorvevelBaseMsg(" + messageId + ", push=" + push + ", content=" + msgContent + ")";
    }
}
