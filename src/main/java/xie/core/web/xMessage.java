/*
 * Wraps a Message model object with the object that owns it, keeping the owner as a plain
 * reference and, when it has the matching type, also as a typed xNode or xRepeat.
 */
package xie.core.web;

import xie.autogen.web.Message;

public class xMessage {
    public Message message;
    public Object parent;
    public xNode node;
    public xRepeat repeat;

    public xMessage(Message message, Object parent ){
        this.message = message;
        this.parent = parent;
        // Each typed field stays null when the parent is not of that type, including a null
        // parent, since instanceof is false for null.
        if(this.parent instanceof xNode) {
            node = (xNode) this.parent;
        }
        if(this.parent instanceof xRepeat) {
            repeat = (xRepeat) this.parent;
        }

    }

    public Object getParent() {
        return parent;
    }

    public Message getMessage() {
        return message;
    }

    public xNode getNode() {
        return node;
    }

    public xRepeat getRepeat() {
        return repeat;
    }
}
