package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's MsgTypeEnum (the stand-in sends text only).
 */
public enum MsgTypeEnum {
    /**
     * The NIM SDK enum has more kinds, such as audio and custom.
     */
    text(0),
    image(1);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
