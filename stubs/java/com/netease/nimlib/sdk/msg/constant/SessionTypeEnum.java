package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's SessionTypeEnum.
 */
public enum SessionTypeEnum {
    /**
     * The NIM SDK enum has more kinds, such as System and ChatRoom.
     */
    None(-1),
    P2P(0),
    Team(1);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
